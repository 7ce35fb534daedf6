package com.telrimex.personalbroker.util;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.customer.fragment.CustomerManagerFragment;
import com.telrimex.personalbroker.ui.newhouse.fragment.NewHouseFragment;
import com.telrimex.personalbroker.ui.personal.fragment.PersonalCenterFragment;
import com.telrimex.personalbroker.ui.team.fragment.TeamManagerFragment;

/**
 * MainActivity's tabs, in order; the last one carries the unread-message badge. A tab whose
 * category is 2 shows only for company accounts. Each area adds its tab when its fragment builds.
 */
public enum MainTab {
    /**
     * Declaration order is the tab order. Moving a constant moves its tab, and whichever ends up
     * last takes the badge.
     */
    NEW_HOUSE(R.string.tab_new_house, R.drawable.tab_new_house, NewHouseFragment.class, 0),
    CUSTOMER(R.string.tab_customer, R.drawable.tab_icon_customer, CustomerManagerFragment.class, 0),
    TEAM(R.string.tab_team, R.drawable.tab_team, TeamManagerFragment.class, 2),
    PERSONAL_CENTER(R.string.tab_personal_center, R.drawable.tab_personal_selector, PersonalCenterFragment.class, 0);

    private final int titleRes;
    private final int iconRes;
    private final Class<?> tabClass;
    /**
     * 0 shows the tab for every account; 2 limits it to company accounts.
     */
    private final int category;

    MainTab(int titleRes, int iconRes, Class<?> tabClass, int category) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.tabClass = tabClass;
        this.category = category;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<?> getTabClass() {
        return tabClass;
    }

    public int getCategory() {
        return category;
    }
}
