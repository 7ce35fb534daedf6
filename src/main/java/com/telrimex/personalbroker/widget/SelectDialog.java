/*
 * Shows a message with a confirm button and an optional cancel button, built in onCreate from the
 * strings given to the constructor. A click on either button calls the matching listener method
 * and then dismisses the dialog. setGravity only changes the message's alignment and must run
 * before the dialog is first shown, because onCreate reads mGravity once. A null or empty cancel
 * string hides the cancel button and its divider, leaving only confirm.
 */
package com.telrimex.personalbroker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.DisplayUtil;

public class SelectDialog extends Dialog implements View.OnClickListener {

    private OnDialogSelectedListener mOnDialogSelectedListener;
    private int mGravity;
    private String content;
    private String confirm;
    private String cancel;
    private Context context;


    public interface OnDialogSelectedListener {
        void onCancel();
        void onConfirm();
    }

    public SelectDialog(Context context, @NonNull String content, @NonNull String confirm, String cancel, OnDialogSelectedListener listener) {
        super(context, R.style.DialogTransparent);

        // Touches outside do not close it; the back key can still cancel, and that path does not
        // call the listener.
        this.setCanceledOnTouchOutside(false);

        this.getWindow().setWindowAnimations(R.style.DialogAnim);

        this.mOnDialogSelectedListener = listener;
        this.content = content;
        this.confirm = confirm;
        this.cancel=cancel;
        this.context=context;
        mGravity = Gravity.CENTER;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mEditTextGroup = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select, null);
        // The huge minimum width makes the content stretch to the window width, and the 30dp
        // margins below then inset it on both sides.
        mEditTextGroup.setMinimumWidth(10000);
        setContentView(mEditTextGroup);

        // The cast relies on setContentView having placed the view in a FrameLayout parent.
        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) mEditTextGroup.getLayoutParams();
        mLayoutParams.leftMargin= DisplayUtil.dip2px(context,30);
        mLayoutParams.rightMargin=DisplayUtil.dip2px(context,30);
        mEditTextGroup.setLayoutParams(mLayoutParams);

        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setGravity(mGravity);
        tv_content.setText(content);

        // Only in this branch is the cancel button wired, so a hidden cancel can never reach
        // onCancel.
        if (cancel == null || "".equals(cancel)) {
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.iv_divider).setVisibility(View.GONE);
        } else {
            TextView tv_cancel = (TextView)findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(this);
            tv_cancel.setText(cancel);
        }

        TextView tv_confirm = (TextView)findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        tv_confirm.setText(confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mOnDialogSelectedListener != null) {
                    mOnDialogSelectedListener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (mOnDialogSelectedListener != null) {
                    mOnDialogSelectedListener.onConfirm();
                }
                break;
        }
        // Dismisses after either button, even when no listener is set.
        SelectDialog.this.dismiss();
    }
}
