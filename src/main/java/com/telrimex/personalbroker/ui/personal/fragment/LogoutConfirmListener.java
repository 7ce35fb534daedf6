package com.telrimex.personalbroker.ui.personal.fragment;

import android.content.DialogInterface;

import com.telrimex.personalbroker.utils.CommonUtils;

/**
 * "Yes" of the logout question: clears the session and returns to login.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final PersonalCenterFragment fragment;

    LogoutConfirmListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, before logout leaves this screen.
        dialog.dismiss();
        CommonUtils.logout(fragment.getActivity());
    }
}
