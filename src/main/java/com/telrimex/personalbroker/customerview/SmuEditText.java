/*
 * EditText with no behaviour of its own; the four constructors only forward to super so that XML
 * inflation and each style form work.
 */
package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SmuEditText extends EditText {
    public SmuEditText(Context context) {
        super(context);
    }

    public SmuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The EditText constructor that takes four arguments exists only from API 21.
     */
    public SmuEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
