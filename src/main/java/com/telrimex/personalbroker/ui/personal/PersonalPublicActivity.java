/*
 * Hosts one of three personal screens, chosen by an int extra: password change, qualification, or
 * salary. Each goes into the same container and is shown only on first creation. The qualification
 * case also depends on the stored account category.
 */
package com.telrimex.personalbroker.ui.personal;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.personal.fragment.ModifyPasswordFragment;
import com.telrimex.personalbroker.activity.personal.fragment.QualificationBrokerFragment;
import com.telrimex.personalbroker.ui.personal.fragment.QualificationCompanyFragment;
import com.telrimex.personalbroker.ui.personal.fragment.SalaryFragment;

public class PersonalPublicActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT_INDEX = "fragment_index";

    /**
     * Callers must pass exactly one of these constants. Any other value, including the default 0
     * when the extra is missing, adds no fragment and leaves the container empty.
     */
    public static final int MODE_MODIFY_PASSWORD = 65536;
    public static final int MODE_QUALIFICATION = 65536 * 2;
    public static final int MODE_SALARY = 65536 * 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTransparent(true);
        setContentView(R.layout.activity_personal_public);

        int fragment_index = getIntent().getIntExtra(EXTRA_FRAGMENT_INDEX, 0);
        // The salary screen hides the menu; the other two keep it.
        if (fragment_index == MODE_SALARY) setShowMenu(false);
        // A recreated activity keeps its restored fragment.
        if (savedInstanceState == null) showFragment(fragment_index);
    }

    private void showFragment(int fragmentIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        switch (fragmentIndex) {
            case MODE_MODIFY_PASSWORD:
                // The container is named for the password screen but holds whichever fragment is
                // chosen.
                fragmentManager.beginTransaction().replace(R.id.modify_password_container, new ModifyPasswordFragment(), "ModifyPasswordFragment")
                        .commit();
                break;
            case MODE_QUALIFICATION:
                // Category "2" shows the company qualification screen and "1" or "3" the broker
                // one. Any other value, including an empty category, shows nothing.
                String category_id = SpManager.getInstance().with(getApplicationContext()).getString("category_id", "");
                if ("2".equals(category_id)) {
                    fragmentManager.beginTransaction().replace(R.id.modify_password_container, new QualificationCompanyFragment(), "QualificationCompanyFragment")
                            .commit();

                } else if ("1".equals(category_id) || "3".equals(category_id)) {
                    fragmentManager.beginTransaction().replace(R.id.modify_password_container, new QualificationBrokerFragment(), "QualificationBrokerFragment")
                            .commit();

                }
                break;
            case MODE_SALARY:
                fragmentManager.beginTransaction()
                        .replace(R.id.modify_password_container, new SalaryFragment(), "SalaryFragment")
                        .commit();
                break;
        }
    }
}
