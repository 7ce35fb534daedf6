/*
 * Drives agent self-registration: it hosts the registration pager and acts as its
 * OnRegistListenter, turning form callbacks into POST requests and reacting to the responses by
 * tag. A verification-code request stores the caller's TextView so that a successful send can
 * start a countdown on it. A registration request stores the phone and password so that a
 * successful register can post a login with the same credentials right away. A successful login
 * saves the returned broker fields to shared preferences, replaces the shared Authorization
 * header, opens MainActivity and closes this screen. Responses are matched on tags equal to the
 * request URLs, so those strings must stay identical in requests and cases.
 */
package com.telrimex.personalbroker.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telrimex.personalbroker.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.login.view.OnRegistListenter;
import com.telrimex.personalbroker.activity.login.view.RegistAgentTabView;
import com.telrimex.personalbroker.adapter.RegistPagerAdapter;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.BrokerInfoBean;
import com.telrimex.personalbroker.utils.HeadStringRequest;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.PhonePasswordTimer;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BasicActivity implements OnRegistListenter {
    private ViewPager vpRegist;
    private RegistPagerAdapter adapter;
    public static int PREVIOUS_INDEX = 0;
    private Button iv_regist_back;
    private String phone;
    private String passwd;
    private TextView btnCompanyPhoneCodeGet;

    @Override
    protected void initViews() {
        new RegistAgentTabView().setOnRegistListener(this);
        setContentView(R.layout.activity_regist);
        hideActionBar();
        // Both flags let the layout extend under the status and navigation bars, since the action
        // bar is hidden above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        vpRegist = (ViewPager)findViewById(R.id.regist_view_pager);
        iv_regist_back = (Button)findViewById(R.id.iv_regist_back);
        iv_regist_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new RegistPagerAdapter(this, this);
        vpRegist.setAdapter(adapter);
    }


    @Override
    public void onRegist(String name, String org_name, String org_code, String password, String phone, String vcode, String flag) {
        this.phone = phone;
        passwd = password;
        HashMap<String, String> params = new HashMap<>(6);
        params.put("name", name);
        params.put("org_name", org_name);
        params.put("password", password);

        // org_code是机构代码
        params.put("org_code", org_code);
        
        params.put("phone", phone);
        params.put("vcode", vcode);
        // RegistAgentTabView passes org_name as an empty string and flag as "3".
        params.put("flag", flag);
        // No bean class is given, so the register case below reads the raw response string rather
        // than data.
        requestHeadPost("https://api.broker.example/broker/register.json", params, null, false);
    }


    @Override
    public void onPhoneCode(String phone, TextView textView) {
        // The view is kept until the code request succeeds so the countdown can be attached to it;
        // each call replaces the previously stored view.
        btnCompanyPhoneCodeGet = textView;
        HashMap<String, String> params = new HashMap<>(2);
        params.put("phone",phone);
        // Code requests always send flag 1, while registration sends whatever flag the form
        // supplies.
        params.put("flag", 1 + "");
        LogUtils.i(phone);
        requestHeadPost("https://api.broker.example/broker/get_vcode.json", params, null, false);
    }

    @Override
    public void onGetH5Data() {

    }

    @Override
    public void onLoadError(String error, String tag) {
        super.onLoadError(error, tag);
        // Only a failed code request gets a message here; register and login failures are left to
        // the base class.
        switch (tag) {
            case "https://api.broker.example/broker/get_vcode.json":
                ToastInfo.shortToast(this,"验证码发送失败，请重试！");
                break;
        }
    }

    @Override
    public void onLoadSuccess(String response, Object data, String tag) {
        super.onLoadSuccess(response, data, tag);

        // Each tag equals the URL given to requestHeadPost, so every case must keep that exact
        // string.
        switch (tag) {
            // 获取验证码接口
            case "https://api.broker.example/broker/get_vcode.json":
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when "result" or "error_msg" is missing; the
                    // catch only prints it, so the user sees no message in that case.
                    String result = obj.getString("result");
                    if ("ok".equals(result)) {
                        ToastInfo.shortToast(this,"验证码发送成功！");
                        // Guards against a success arriving when no TextView has been stored yet.
                        if (btnCompanyPhoneCodeGet != null) {
                            btnCompanyPhoneCodeGet.setSelected(true);
                            // The view is marked selected before the timer runs; ticks start at 0
                            // ms and repeat every 1000 ms on a background Timer thread.
                            new Timer().schedule(new PhonePasswordTimer(btnCompanyPhoneCodeGet),0,1000);
                        }
                    } else {
                        ToastInfo.shortToast(this,obj.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case "https://api.broker.example/broker/register.json"://注册接口
                try {
                    JSONObject obj = new JSONObject(response);
                    String result = obj.getString("result");
                    if ("ok".equals(result)) {
                        Map<String, String> params = new HashMap<>(2);
                        params.put("phone", phone);
                        params.put("password", passwd);
                        // Logs in with the phone and password cached by onRegist and asks for the
                        // response as BrokerInfoBean, so the login case can cast data.
                        requestHeadPost("https://api.broker.example/broker/login.json", params, BrokerInfoBean.class, false);
                    } else {
                        String errMsg = obj.getString("error_msg");
                        ToastInfo.shortToast(this,errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "https://api.broker.example/broker/login.json": //登录接口
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("result");
                    LogUtils.i(result);
                    // Any result other than "ok" shows nothing and leaves the user on this screen.
                    if ("ok".equals(result)) {
                        // The cast depends on the login request above passing
                        // BrokerInfoBean.class.
                        BrokerInfoBean bean = (BrokerInfoBean) data;
                        SharedUtils share = new SharedUtils(this, "telrimex_broker");

                        share.put("category_id", bean.getCategory_id());
                        share.put("broker_name", bean.getBroker_name());
                        share.put("org_code", bean.getOrg_code());
                        share.put("authorization", bean.getAuthorization());
                        share.put("merchant_id", bean.getMerchant_id());
                        share.put("token", bean.getToken());
                        share.put("user_token_id", bean.getUser_token_id());
                        // user_account stores the phone cached at registration, not a value taken
                        // from the bean.
                        share.put("user_account", phone);
                        // HeadStringRequest.header is static, so replacing Authorization here
                        // changes the header that every later request through it carries.
                        HeadStringRequest.header.remove("Authorization");
                        HeadStringRequest.header.put("Authorization", bean.getAuthorization());
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the registration screen from the back stack, so
                        // pressing back in MainActivity does not return here.
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
