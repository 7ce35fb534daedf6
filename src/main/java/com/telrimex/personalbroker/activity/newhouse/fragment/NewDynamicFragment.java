package com.telrimex.personalbroker.activity.newhouse.fragment;

/**
 * 追新动态: the same building list, each row with its latest news instead of the reporting period
 * (HousePublicActivity, tag "zhuixindongtai"; the adapter's mode "NewDynamicFragment").
 */
public class NewDynamicFragment extends NewHouseFragment {
}
