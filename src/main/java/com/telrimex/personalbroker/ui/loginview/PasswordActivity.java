/*
 * Hosts either the register screen or the forget-password screen in one container. The choice
 * comes from the int extra EXTRA_TO_FRAGMENT, set by callers such as LoginActivity.
 */
package com.telrimex.personalbroker.ui.loginview;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.BaseFragment;
import com.telrimex.personalbroker.ui.loginview.fragment.ForgetPasswordFragment;
import com.telrimex.personalbroker.ui.loginview.fragment.RegistFragment;

public class PasswordActivity extends BaseActivity {

    /**
     * Values for EXTRA_TO_FRAGMENT; showFragment matches on them.
     */
    public static final int FRAGMENT_REGISTER = 0;
    public static final int FRAGMENT_FORGET_PASSWORD = 1;

    public static final String EXTRA_TO_FRAGMENT = "to_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; keep it there when changing the setup order.
        setActionBarTransparent(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password);

        // When the extra is missing the value is -1, which matches no case, so the container stays
        // empty. On a restore the fragment manager brings back the earlier fragment, so nothing is
        // added then.
        int toFragment = getIntent().getIntExtra(EXTRA_TO_FRAGMENT, -1);
        if (savedInstanceState == null) showFragment(toFragment);
    }

    /**
     * The fragment is chosen by index and put in with replace under its tag. With an unknown index
     * fragment stays null and no transaction runs.
     */
    private void showFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        BaseFragment fragment = null;
        String tag = "";
        switch (index) {
            case FRAGMENT_FORGET_PASSWORD:
                fragment = new ForgetPasswordFragment();
                tag = ForgetPasswordFragment.TAG;
                break;
            case FRAGMENT_REGISTER:
                fragment = new RegistFragment();
                tag = "RegistFragment";
                break;
            default:
                break;
        }
        if (fragment != null) {
            manager.beginTransaction()
                    .replace(R.id.password_view_container, fragment, tag)
                    .commit();
        }
    }
}
