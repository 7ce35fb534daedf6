package com.dalridor.smulibary;

import com.telrimex.personalbroker.R;

/**
 * The library's resource ids (its R class); the library's resources live in the app's res.
 */
public final class SmuResources {
    private SmuResources() {
    }

    /**
     * Named in lower case like R's nested class, so references read the same way.
     */
    public static final class string {
        public static final int hello_blank_fragment = R.string.hello_blank_fragment;
    }
}
