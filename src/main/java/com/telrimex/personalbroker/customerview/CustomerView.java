/*
 * Contract for objects that build a View, with or without a Context supplied.
 */
package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.view.View;

public interface CustomerView {

    View generateView(Context context);

    View generateView();
}
