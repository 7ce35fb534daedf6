package com.telrimex.personalbroker.ui.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.loginview.fragment.ForgetPasswordFragment;

/**
 * 修改密码: the forgot-password form for the logged-in account. The phone is the stored account and
 * cannot be changed; a code sent to it and the new password reset the password.
 */
public class ModifyPasswordFragment extends ForgetPasswordFragment {

    public static final String TAG = "ModifyPasswordFragment";

    public static final String TITLE = "修改密码";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setActivityTitle(TITLE);
        TextView phone = (TextView) view.findViewById(R.id.forget_password_phone);
        // The stored user_account fills the phone field, or an empty string if none is stored.
        phone.setText(SpManager.getInstance().with(getActivity()).getString("user_account", ""));
        // Disabled so the reset code can go only to the logged-in account's phone.
        phone.setEnabled(false);
        return view;
    }
}
