/*
 * Drives the launch screen. On first view creation it shows either a saved guide image or a
 * default one, starts a query keyed by GUIDE_IMAGE_PATH_KEY, and starts a splash timer. A saved
 * image path is first checked against Fresco's disk cache, and the answer reaches the main thread
 * through the shared main-looper handler. checkAppVersion picks the next step: the guide fragment,
 * or navigateToNextPage, which opens the main or login screen from saved account values and
 * finishes the activity.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalridor.smulibary.request.GuideImageQuery;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseFragment;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;
import com.telrimex.personalbroker.utils.FrescoImagePreCache;

/**
 * 加载页
 */
public class LaunchFragment extends BaseFragment {

    public static final String TAG = "LaunchFragment";
    public static final String GUIDE_IMAGE_PATH_KEY = "guide_image_path";
    public static final int SPLASH_DELAY_MS = 3 * 1000;//延迟时间

    /**
     * Cached across onCreateView calls, so the layout is inflated, bound and initialised once per
     * fragment instance.
     */
    View rootView;
    @BindView(R.id.guide_pic)
    SimpleDraweeView guideImg;

    /**
     * Main-looper handler that carries the disk-cache results onto the UI thread, whatever thread
     * Fresco delivers them on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_launch, container, false);
            ButterKnife.bind(this, rootView);
            initSplash();
        }
        return rootView;
    }

    private void initSplash() {
        //read saved guide image path
        String imagePath = SpManager.getInstance().with(getActivity()).getString(GUIDE_IMAGE_PATH_KEY, "");
        // An empty saved path means no guide image is known, so the bundled loading image is shown
        // as the placeholder, stretched with FIT_XY.
        if ("".equals(imagePath)) {
            //use default image
            Drawable drawable = getResources().getDrawable(R.mipmap.loading);
            guideImg.getHierarchy().setPlaceholderImage(drawable, ScalingUtils.ScaleType.FIT_XY);
            guideImg.setImageURI(Uri.parse("res:///2130903061"));
        } else {
            //check whether the image is in disk cache
            Fresco.getImagePipeline().isInDiskCache(Uri.parse(imagePath)).subscribe(
                    new GuideImageSubscriber<Boolean>(imagePath),
                    new LaunchFailureHandler(this)
            );
        }
        //query image
        GuideImageQuery.query(getActivity(), GUIDE_IMAGE_PATH_KEY);
        //SplashCountDownTimer
        new SplashCountDownTimer(this, SPLASH_DELAY_MS, 2 * 1000).start();
    }

    private void navigateToNextPage() {
        SpManager spManager = SpManager.getInstance().with(getActivity());
        String merchantId = spManager.getString("merchant_id", "");
        String userAccount = spManager.getString("user_account", "");
        String authorization = spManager.getString("authorization", "");

        Intent intent = new Intent();
        // All three saved values must be non-empty to open MainActivity. For example, a saved
        // account and authorization with an empty merchant_id still opens LoginActivity.
        if (!"".equals(userAccount) && !"".equals(authorization) && !"".equals(merchantId)) {
            intent.setClass(getActivity(), MainActivity.class);
        } else {
            intent.setClass(getActivity(), LoginActivity.class);
        }
        startActivity(intent);
        // Finishing the host activity keeps the back key from returning to the launch screen.
        getActivity().finish();
    }

    private void showGuideFragment() {
        // Any failure here is only printed, so the guide may silently not appear. Examples are
        // getActivity() returning null after detach, or a commit after the activity saved its
        // state.
        try {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            GuideFragment guideFragment = new GuideFragment();
            manager.beginTransaction().replace(R.id.loading_container, guideFragment, "GuideFragment").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查APP版本号
     */
    final void checkAppVersion() {
        // The saved code is compared with AppInfo's current value. Equal goes straight on, while
        // any difference or any exception shows the guide fragment instead.
        String appVersionCode = SpManager.getInstance().with(getActivity()).getString("app_version_code", "");
        try {
            if (appVersionCode.equals(com.dalridor.smulibary.util.AppInfo.getInstance().getVersionCode())) {
                //版本号未变，直接进入下一页面
                navigateToNextPage();
            } else {
                //打开引导页面
                showGuideFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
            //打开引导页面
            showGuideFragment();
        }
    }

    /**
     * Receives Fresco's disk-cache answer for imagePath and posts the matching runnable to the
     * main-thread handler.
     */
    class GuideImageSubscriber<T> extends BaseDataSubscriber<T> {

        String imagePath = "";

        public GuideImageSubscriber(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected void onNewResultImpl(DataSource<T> dataSource) {
            // Intermediate results are ignored, so only the final Boolean is read.
            if (!dataSource.isFinished()) {
                return;
            }
            // On a miss, the missing-image runnable is posted and the image is fetched into the
            // disk cache, with this subscriber passed along to the prefetch.
            if ((Boolean) dataSource.getResult()) {
                //have file
                handler.post(new ImageReadyRunnable(this));
            } else {
                //not found
                handler.post(new ImageMissingRunnable(this));
                //fetch image stream
                FrescoImagePreCache.prefetchLoadImageToDiskCache(imagePath, this);
            }
        }

        @Override
        protected void onFailureImpl(DataSource<T> dataSource) {
            // Only logs the cause. Nothing is posted, so the screen keeps what it already shows.
            dataSource.getFailureCause().printStackTrace();
        }
    }
}
