/*
 * Builds a tabbed ViewPager whose seven page views are all created up front in initViews, in the
 * same order as TITLES, with this fragment as every page's click listener. The private adapter
 * hands those prebuilt views to the pager and starts each page's data load only the first time the
 * pager asks for that page. A click on a row of any page arrives in clickView, which opens
 * PublicActivity on the customer detail fragment with the record's id and status text.
 */
package com.telrimex.personalbroker.activity.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.PublicActivity;
import com.telrimex.personalbroker.activity.customer.pager.AllRecorderPager;
import com.telrimex.personalbroker.activity.customer.pager.BaseView;
import com.telrimex.personalbroker.activity.customer.pager.InvalidClientPager;
import com.telrimex.personalbroker.activity.customer.pager.RecorderPager;
import com.telrimex.personalbroker.activity.customer.pager.RefundedPager;
import com.telrimex.personalbroker.activity.customer.pager.TurnoverPager;
import com.telrimex.personalbroker.activity.customer.pager.UnLookPager;
import com.telrimex.personalbroker.activity.customer.pager.UnTurnoverPager;
import com.telrimex.personalbroker.base.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户报备记录：按状态分页的七个列表，点击一条记录打开它的详情。
 */
public class AllRecorderFragment extends BasicFragment implements AllRecorderPager.ItemClickListener,
        RecorderPager.ItemClickListener, UnLookPager.ItemClickListener, InvalidClientPager.ItemClickListener,
        TurnoverPager.ItemClickListener, UnTurnoverPager.ItemClickListener, RefundedPager.ItemClickListener {

    public static String FRAGMENT_TAG = "AllRecorderFragment";

    /**
     * Tab titles by position: each must line up with the pager added at the same index in
     * initViews, and this array's length also sizes the adapter's loaded flags.
     */
    private static final String[] TITLES = {"全部", "已报备", "未带看", "无效", "已成交", "未成交", "已退款"};

    public List<BaseView> pagers = new ArrayList<>();
    public ViewPager viewPager;

    @Override
    protected void initViews() {
        setActionBarTitle("客户报备记录");
        setContentView(R.layout.fragment_all_recorder);
        // The order of these adds fixes each page's index and tab title, so adding, removing or
        // moving a pager needs the same change in TITLES.
        pagers.add(new AllRecorderPager(getActivity(), this));
        pagers.add(new RecorderPager(getActivity(), this));
        pagers.add(new UnLookPager(getActivity(), this));
        pagers.add(new InvalidClientPager(getActivity(), this));
        pagers.add(new TurnoverPager(getActivity(), this));
        pagers.add(new UnTurnoverPager(getActivity(), this));
        pagers.add(new RefundedPager(getActivity(), this));
        viewPager = (ViewPager) findViewById(R.id.vp_all_recorder);
        // setupWithViewPager then builds one tab per page from the adapter's getPageTitle.
        viewPager.setAdapter(new RecorderPagerAdapter());
        ((TabLayout) findViewById(R.id.tl_all_recorder)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void clickView(View v, int position, String Record_id, String record_status_chinese) {
        Intent intent = new Intent(getActivity(), PublicActivity.class);
        intent.putExtra(PublicActivity.FRAGMENT_INDEX, PublicActivity.CUSTOMER_DETAIL_FRAGMENT);
        // TAG tells the detail screen which list opened it; Record_id and record_status_chinese
        // are passed on exactly as the page reported them for the clicked row.
        intent.putExtra("TAG", FRAGMENT_TAG);
        intent.putExtra("Record_id", Record_id);
        intent.putExtra("record_status_chinese", record_status_chinese);
        startActivity(intent);
    }

    /** Each page loads its list the first time the pager creates it, once its view is in place. */
    private class RecorderPagerAdapter extends PagerAdapter {
        /**
         * One flag per page. When the pager destroys a far page and later recreates it, the flag
         * stops a second load; the view itself is kept in pagers, so its data is still there.
         */
        private final boolean[] loaded = new boolean[TITLES.length];

        @Override
        public int getCount() {
            return pagers.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseView pager = pagers.get(position);
            if (!loaded[position]) {
                loaded[position] = true;
                pager.initData();
            }
            // The same rootview is added on each instantiate; destroyItem removes it first, so it
            // never has two parents.
            container.addView(pager.rootview);
            return pager.rootview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
