/*
 * Callbacks a registration form uses to request a code, submit registration and report opening the
 * agreement page.
 */
package com.telrimex.personalbroker.activity.login.view;

import android.widget.TextView;

public interface OnRegistListenter {
    void onRegist(String name, String org_name,String org_code,String password,
                  String phone,String vcode,String flag);
    void onPhoneCode(String phone, TextView view);
    void onGetH5Data();
}
