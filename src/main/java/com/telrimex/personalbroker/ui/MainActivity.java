package com.telrimex.personalbroker.ui;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.util.MainTab;
import com.telrimex.personalbroker.api.SessionRegistrar;
import com.telrimex.personalbroker.service.MessageCountService;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;
import com.telrimex.personalbroker.ui.personal.PersonalPublicActivity;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.Timer;

public class MainActivity extends BaseActivity {

    public static final String FINISH_ACTIVITY_EXTRA = "finish_activity";
    public static final String LAUNCH_LOGIN = "launcher_activity_login";
    public static final String LAUNCH_CERTIFICATION = "launcher_activity_certification";
    /**
     * Static and shared across instances; set false by BaseListFragment when a listener-driven
     * refresh starts.
     */
    public static boolean refreshEnabled = true;
    /** The broker's position that the older screens send; "" until a location is known. */
    public static String COORDINATEX = "", COORDINATEY = "";
    /**
     * Starts at -1 so the first back press only warns; ExitTask runs after 2000 ms.
     */
    static int backPressCount = -1;
    ServiceConnection serviceConnection;
    MessageCountService messageService;

    @BindView(R.id.main_tab_host)
    FrameLayout mainTabHost;

    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    @BindView(R.id.main_bottom_container)
    TextView tvBottomContainer; 

    View messageCountView;
    TextView messageCountText;

    public MainActivity() {
        // The connection is made in the constructor so the same instance is passed to bind and
        // unbind.
        serviceConnection = new MessageServiceConnection(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //注解
        ButterKnife.bind(this);

        initTabs(); //初始化tabs
        SessionRegistrar.register(this);
        bindService(new Intent(this, MessageCountService.class), serviceConnection, BIND_AUTO_CREATE);


        tvBottomContainer.setOnTouchListener(new BottomTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base teardown using the connection bound in onCreate.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getStringExtra(FINISH_ACTIVITY_EXTRA);
        // Reuses the incoming intent, with its extras, to start login, then closes this activity.
        if (LAUNCH_LOGIN.equals(action)) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
        } else if (LAUNCH_CERTIFICATION.equals(action)) {
            mTabHost.setCurrentTabByTag(getResources().getString(R.string.tab_personal_center));
            Intent certificationIntent = new Intent(this, PersonalPublicActivity.class);

            certificationIntent.putExtra(PersonalPublicActivity.EXTRA_FRAGMENT_INDEX, PersonalPublicActivity.MODE_QUALIFICATION);

            startActivity(certificationIntent);
        }
    }

    public AutoCompleteTextView createSearchBar() {
        View customView = View.inflate(this, R.layout.main_custom_action_bar, null);
        customView.setOnKeyListener(new SearchKeyListener(this));
        AutoCompleteTextView searchView = (AutoCompleteTextView) customView.findViewById(R.id.main_title_search);
        applyActionBar(false, customView);
        return searchView;
    }

    private void initTabs() {
        MainTab[] tabs = MainTab.values();
        // Looked up again after binding and then set up with the fragment manager and
        // R.id.main_tab_host before any tab is added.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_host);
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setBackgroundColor(getResources().getColor(R.color.theme_color_white_transparent));

        //经纪人分类
        String managerCategoryId = SpManager.getInstance().with(this).getString("category_id", "1");

        for (final MainTab maintab : tabs) {
            // Tabs whose category is 2 are shown only when the stored broker category is "2"; the
            // default "1" hides them.
            if ("2".equals(managerCategoryId) || maintab.getCategory() != 2){

                View indicator = LayoutInflater.from(getApplicationContext()). inflate(R.layout.tab_indicator, null);
                TextView title = (TextView) indicator.findViewById(R.id.tab_title);
                title.setText(getResources().getText(maintab.getTitleRes()));

                ImageView icon = (ImageView) indicator.findViewById(R.id.tab_icon);
                icon.setBackgroundResource(maintab.getIconRes());

                mTabHost.addTab(mTabHost.newTabSpec(getString(maintab.getTitleRes()))
                        .setIndicator(indicator), maintab.getTabClass(), null);
            }
        }
        // Run after all tabs are added, since the badge goes on whichever tab ends up last.
        initMessageBadge();
    }

    private void initMessageBadge() {
        TabWidget tabWidget = mTabHost.getTabWidget(); //也继承自视图ViewGroup
        int tabCount = tabWidget.getTabCount();
        // Throws if no tab was added, since tabCount - 1 is then -1.
        tabWidget.getChildTabViewAt(tabCount - 1); //最后一个导航标签
        FrameLayout tabContainer = (FrameLayout) tabWidget.getChildTabViewAt(tabCount - 1).findViewById(R.id.tab_container);

        messageCountView = View.inflate(this, R.layout.item_message_count, null);
        messageCountText = (TextView) messageCountView.findViewById(R.id.message_count);

        tabContainer.addView(messageCountView);
    }

    public void updateMessageCount(int count) {
        LogUtils.d("count--------------------" + count);
        if (count > 0) {
            messageCountView.setVisibility(View.VISIBLE); //显示
            messageCountText.setVisibility(View.VISIBLE);

            String countText;
            // Counts above 9 show as "9+" to fit the badge; zero or negative hides it.
            if (count > 9) {
                countText = "9+";
            } else {
                countText = "" + count;
            }
            messageCountText.setText(countText);
        } else{
            messageCountText.setVisibility(View.VISIBLE);
            messageCountView.setVisibility(View.GONE); //隐藏
        }
    }

    @Override
    public void onBackPressed() {
        // A second press before ExitTask runs ends the process outright.
        if (backPressCount>=0) {
            super.onBackPressed();
            finish();
            System.exit(0);
        } else {
            backPressCount++;
            ToastInfo.shortToast(this, "双击退出应用！");
            Timer timer = new Timer();
            timer.schedule(new ExitTask(this), 2000);
        }
    }
}
