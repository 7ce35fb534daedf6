package com.telrimex.personalbroker.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration (robolectric.properties): replaces Robolectric's TabHost and TabSpec shadows,
 * which keep tab specs in lists and add no indicator views, so that TabHost runs its real code as
 * on a device (addTab puts each indicator into the TabWidget, getChildTabViewAt finds it).
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /** TabSpec with no shadowed methods: setIndicator and setContent do their real work. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
