/*
 * Hosts the new-house detail screen: it sets a transparent action bar with no menu, then places a
 * NewHouseDetailFragment in the layout's container, passing on the launching intent's build_id
 * string as the fragment's argument under the same key.
 */
package com.telrimex.personalbroker.ui.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.newhouse.fragment.NewHouseDetailFragment;

public class NewHouseDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_detail);
        setActionBarTransparent(true);
        setShowMenu(false);
        // Only on a fresh start, so the fragment the manager restores after recreation is not
        // replaced by a new one that would lose its state.
        if (savedInstanceState == null) addDetailFragment();
    }

    private void addDetailFragment() {
        FragmentManager fm = getSupportFragmentManager();
        NewHouseDetailFragment fragment = new NewHouseDetailFragment();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        String buildId = intent.getStringExtra("build_id");
        bundle.putString("build_id", buildId);
        fragment.setArguments(bundle);
        fm.beginTransaction().replace(R.id.new_house_detail_fragment_container, fragment, "NewHouseDetailFragment").commit();
    }
}
