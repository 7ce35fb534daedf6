/*
 * Shows a swipeable guide made of four full-page images. Each image becomes an ImageView page in a
 * ViewPager through GuileViewPagerAdapter. The adapter's click callback opens LoginActivity unless
 * the launching intent carries the extra "about" equal to "1", and it then closes the guide in
 * either case. A page-change listener is attached to the pager.
 */
package com.telrimex.personalbroker.activity.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.GuileViewPagerAdapter;
import com.telrimex.personalbroker.utils.DensityUtil;

import java.util.ArrayList;

public class GuildeActivity extends Activity {

    private ViewPager vp_guidle;
    private boolean isAbout = false;
    private ArrayList<ImageView> list;
    private LinearLayout ll_poing_group;
    private ImageView loginBtn;
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;
    private float leftMargin;
    /**
     * 小红点的宽度
     */
    private int widthDpi;
    private ImageView iv_red;
    private GuileViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guilde);
        initview();
    }

    private void initview() {
        vp_guidle = (ViewPager) findViewById(R.id.vp_guidle);
        ll_poing_group = (LinearLayout) findViewById(R.id.ll_poing_group);

        // 10 dp converted to pixels for the current screen.
        widthDpi = DensityUtil.dip2px(this, 10.0F);

        // Page order follows this array, so leadpagea is page 0 and leadpagedx is page 3.
        int[] ids = {R.drawable.leadpagea, R.drawable.leadpagebx, R.drawable.leadpagecx, R.drawable.leadpagedx};

        //准备数据源
        list = new ArrayList<>();
        //准备图片对象
        for (int i = 0; i < ids.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(ids[i]);
            list.add(iv);


        }

        //准备adapter
        adapter = new GuileViewPagerAdapter(this,list, new GuileViewPagerAdapter.ClickViewPagerLinsener() {
            @Override
            public void onClick(View view) {
                // A missing extra counts the same as any value other than "1": login is opened.
                // With "1", the guide just closes and returns to whatever started it.
                String about = getIntent().getStringExtra("about");
                if (about == null || !about.equals("1")) {
                    startActivity(new Intent(GuildeActivity.this, LoginActivity.class));
                }
                // Runs on both branches, so the guide never stays on the back stack after the
                // click.
                finish();
            }
        });

        // 添加适配器
        vp_guidle.setAdapter(adapter);

        // 监听联动
        vp_guidle.addOnPageChangeListener(new ViewPagerOnPageChangeListener());
    }

    class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // For the four pages, this matches position 3.
            if (position == list.size() - 1) {

            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onGlobalLayout() {
            //这是一个固定的方法  回调，在视图树的状态改变或者视图树中视图的可视状态改变的时候调用
        }
    }
}
