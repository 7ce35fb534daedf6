/*
 * Hosts one fragment in a shared container, chosen from the launching intent. The int extra
 * FRAGMENT_INDEX picks the case, and for NEW_HOUSE_FRAGMENT the "tag" string extra chooses between
 * NewDynamicFragment and NewHouseFragment. initViews sets the layout before loadFragment runs, so
 * the container view exists when the transaction commits.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.newhouse.fragment.NewDynamicFragment;
import com.telrimex.personalbroker.activity.newhouse.fragment.NewHouseFragment;
import com.telrimex.personalbroker.base.BasicActivity;

public class HousePublicActivity extends BasicActivity{
    public static final String FRAGMENT_INDEX = "fragment_index";
    public static final int NEW_HOUSE_FRAGMENT = 0x30000;
    public static final String TAG = "tag";
    @Override
    protected void initViews() {
        initActionBar(true,null);
        setContentView(R.layout.activity_house_public);
        if (getIntent()!=null){
            // A missing extra gives 0, which matches no case in loadFragment, so the container
            // stays empty.
            int index = getIntent().getIntExtra(FRAGMENT_INDEX, 0);
            // A recreated activity keeps its restored fragment.
            if (getSupportFragmentManager().findFragmentById(R.id.rl_house_public_container) == null) loadFragment(index);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    private void loadFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        switch (index){
            case NEW_HOUSE_FRAGMENT:
                // Reads the same key that TAG holds. Only the exact string "zhuixindongtai"
                // selects NewDynamicFragment; null or any other value falls back to
                // NewHouseFragment.
                String tag = getIntent().getStringExtra("tag");
                if ("zhuixindongtai".equals(tag)){
                    // replace swaps out whatever the container holds, and the tag string lets the
                    // fragment be found again by tag.
                    fm.beginTransaction().replace(R.id.rl_house_public_container,new NewDynamicFragment(),"NewDynamicFragment").commit();
                }else{
                    fm.beginTransaction().replace(R.id.rl_house_public_container,new NewHouseFragment(),"NewHouseFragment").commit();
                }
                break;
        }
    }
}
