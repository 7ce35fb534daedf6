package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.view.View;

/**
 * A page of a tabbed pager that builds its own view (the registration tabs).
 */
public interface TabView {

    View createView(Context context);
}
