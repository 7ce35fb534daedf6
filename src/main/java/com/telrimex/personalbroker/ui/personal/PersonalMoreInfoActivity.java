/*
 * Hosts one more-info fragment, chosen by the account category stored in shared preferences. The
 * personal_info extra from the launching intent is passed to it as an argument. The fragment is
 * added only on first creation; after recreation the fragment manager restores the existing one.
 */
package com.telrimex.personalbroker.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.personal.fragment.MoreCompanyInfoFragment;
import com.telrimex.personalbroker.ui.personal.fragment.MorePersonalInfoFragment;

public class PersonalMoreInfoActivity extends BaseActivity {

    public static final String EXTRA_PERSONAL_INFO = "personal_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_more_info);
        setActionBarTransparent(true);
        setShowMenu(false);
        // Skipping this on restore prevents a second copy of the fragment from being placed over
        // the restored one.
        if (savedInstanceState == null) showInfoFragment();
    }
    private void showInfoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = null;
        String tag = "";

        String category_id = SpManager.getInstance().with(this).getString("category_id", "");
        Bundle bundle = new Bundle();
        // The key matches EXTRA_PERSONAL_INFO, so the fragment reads the object under the same
        // name the caller used.
        bundle.putSerializable("personal_info",getIntent().getSerializableExtra("personal_info"));
        // Category "2" gets the company screen. Any other value, including the empty default when
        // nothing is stored, gets the personal screen.
        if("2".equals(category_id)){
            f = new MoreCompanyInfoFragment();
            tag = "MoreCompanyInfoFragment";
        }else{
            f = new MorePersonalInfoFragment();
            tag = "MorePersonalInfoFragment";
        }
        f.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.more_info_container, f, tag).commit();
    }

}
