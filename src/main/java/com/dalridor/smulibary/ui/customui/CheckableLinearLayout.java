/*
 * LinearLayout that implements Checkable, so background or child selectors can react to
 * state_checked. setChecked and toggle update one flag, refresh the drawable state and notify an
 * optional listener.
 */
package com.dalridor.smulibary.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 用于订单
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    OnCheckedChangeListener listener;
    private boolean checked = false;
    /**
     * Merged into the drawable state only while the layout is checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked,};

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean check) {
        // Only a real change refreshes the drawable state and fires the listener, so setting the
        // same value twice notifies once.
        if (check != checked){
            checked = check;
            refreshDrawableState();
            if(listener != null){
                listener.onCheckedChanged(check);
            }
        }

    }

    public CheckableLinearLayout setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(boolean isChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for the single checked state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()){
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }
}
