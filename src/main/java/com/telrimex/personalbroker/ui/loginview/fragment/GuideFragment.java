/*
 * Intro pager that shows the GUIDE_IMAGES pages and leaves for the login screen on a left swipe at
 * the last page. The page adapter's selection listener, the page change listener and the touch
 * listener each get this fragment. navigateToLoginOnSwipe reads currentPage and the start and end
 * touch coordinates kept in fields. Leaving saves the app version code in SpManager.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalridor.smulibary.util.AppInfo;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.GuidePagerAdapter;
import com.telrimex.personalbroker.ui.BaseFragment;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;

public class GuideFragment extends BaseFragment {

    public static final String TAG = "GuideFragment";

    /**
     * One entry per pager page. navigateToLoginOnSwipe uses the array's length to find the last
     * page, index 2.
     */
    public static final String[] GUIDE_IMAGES = new String[]{
            "res:///2130903040",
            "res:///2130903041",
            "res:///2130903043"
    };

    @BindView(R.id.guide_view_pager) ViewPager mGuideViewPager;

    GuidePagerAdapter adapter;
    /**
     * Shared state: the current page index and one swipe's start and end points, all read by
     * navigateToLoginOnSwipe.
     */
    int currentPage;
    View rootView;
    float startX, startY, endX, endY;

    public GuideFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager and its listeners are set up only with the first inflation, so they are not
        // attached twice when the view is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guide, container, false);
            ButterKnife.bind(this, rootView);
            initPager();
        }
        return rootView;
    }

    private void initPager() {
        adapter = new GuidePagerAdapter(getActivity(), GUIDE_IMAGES);
        adapter.setListener(new GuidePageSelectedListener(this));
        mGuideViewPager.setAdapter(adapter);
        mGuideViewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        mGuideViewPager.setOnTouchListener(new GuideTouchListener(this));
    }

    /**
     * 检查是否滑动
     * */
    public void navigateToLoginOnSwipe() {
        // Reacts only on the last page, and only to a mostly horizontal move to the left longer
        // than 100. For example start (500, 400) and end (350, 420) give moveX -150 and moveY 20,
        // so it navigates. A move with moveX -80 does not.
        if (currentPage == GUIDE_IMAGES.length - 1) {
            float moveX = endX - startX;
            float moveY = endY - startY;
            if (moveX < 0 && Math.abs(moveX) > Math.abs(moveY)
                        && Math.abs(moveX) > 100) {
                // Opens LoginActivity and finishes the host activity. The current version code is
                // then stored under app_version_code.
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                SpManager.getInstance().with(getActivity())
                        .putString("app_version_code", AppInfo.getInstance().getVersionCode());
            }
        }
    }
}
