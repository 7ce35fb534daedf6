/*
 * EditText subclass with no added behavior. Its four constructors pass their arguments straight to
 * the matching EditText constructors, so it can be created in code or inflated from XML with any
 * style attribute or style resource.
 */
package com.dalridor.smulibary.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SmuEditText extends EditText{

    public SmuEditText(Context context) {
        super(context);
    }

    public SmuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmuEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
