/*
 * Form screen that adds a new broker under the current merchant. initViews sets the layout, and
 * initData binds the fields, prefills the password from stored data for one category and tracks
 * the chosen sex in sexs. Submitting runs brokerAdd(), which checks name, password, sex and phone
 * in that order, then posts them with uploadFileName and the stored merchant_id. onLoadSuccess
 * handles the reply for that URL. Leaving by the back button or home item, after a successful add,
 * or after any load error always goes through returnLastToPager.
 */
package com.telrimex.personalbroker.activity.team;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.LoginFinish;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.utils.UploadAvatarUtilActivity;

import io.rong.eventbus.EventBus;

import java.util.HashMap;

public class NewBrokersZyyActivity extends UploadAvatarUtilActivity implements
        View.OnClickListener {
    static final String[] AVATAR_SELECTOR = new String[] { "拍照", "从相册选取" };
    private EditText et_newbrokers_password;
    private EditText et_newbrokers_phone;
    private EditText et_newbrokers_name;
    private Button btn_newbrokers_submint;
    private RadioGroup rg_group;
    private RadioButton tv_man;
    private RadioButton tv_falman;
    /**
     * Starts as "男" and changes only through the radio group listener in initData; its value is
     * sent as the sex field.
     */
    private String sexs = "男";
    private Button iv_newbrokers_back;
    /**
     * Public static, so one reference is shared by every instance and reachable from other
     * classes; each run of initData overwrites it, as it does the two static upload views below.
     */
    public static ImageView iv_newbrokers_icon; // 头像
    private ImageView iv_newbrokers_loading;
    public static ImageView title_upload_img;
    public static FrameLayout title_upload_frame;
    static Uri imgUri = null;
    public static final int TAKE_PHOTO = 100;
    public static final int SELECT_PHOTO = 101;
    public static final int CROP_PHOTO = 102;
    public static final String FRAGMENT_TAG = "TeamManagerFragment";

    @Override
    protected void initViews() {
        this.hideActionBar();
        setContentView(R.layout.activity_newbrokers);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These lookups depend on the layout that initViews set; findViewById returns null for ids
        // not in the current content view.
        iv_newbrokers_icon = (ImageView) findViewById(R.id.iv_newbrokers_icon);
        et_newbrokers_name = (EditText) findViewById(R.id.et_newbrokers_name);
        tv_man = (RadioButton) findViewById(R.id.tv_man);
        tv_falman = (RadioButton) findViewById(R.id.tv_falman);
        et_newbrokers_phone = (EditText) findViewById(R.id.et_newbrokers_phone);
        et_newbrokers_password = (EditText) findViewById(R.id.et_newbrokers_password);
        btn_newbrokers_submint = (Button) findViewById(R.id.btn_newbrokers_submint);
        title_upload_frame = (FrameLayout) findViewById(R.id.title_upload_frame);
        title_upload_img = (ImageView) findViewById(R.id.title_upload_img);
        // 调性别的radiobut库，
        tv_man = (RadioButton) findViewById(R.id.tv_man);
        tv_falman = (RadioButton) findViewById(R.id.tv_falman);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        // 返回按钮
        iv_newbrokers_back = (Button) findViewById(R.id.iv_newbrokers_back);

        // Clicks on the avatar, submit and back views all go to onClick, which dispatches on the
        // view id.
        iv_newbrokers_icon.setOnClickListener(this);
        btn_newbrokers_submint.setOnClickListener(this);
        iv_newbrokers_back.setOnClickListener(this);

        //设置密码的缺省
        SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
      String category_id =sharedUtils.getString("category_id");
       // The password is prefilled with org_code only when category_id equals "2"; for any other
       // value, or a missing one, the field keeps whatever the layout gives it.
       if("2".equals(category_id)){
           String org_code = sharedUtils.getString("org_code");
           et_newbrokers_password.setText(org_code);
       }


        // Maps the checked button id to a sex string; any other id, such as -1 when the group is
        // cleared, leaves sexs unchanged.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.tv_man == i) {
                    sexs = "男";
                } else if (R.id.tv_falman == i) {
                    sexs = "女";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_newbrokers_back:
            returnLastToPager();
            break;
        case R.id.iv_newbrokers_icon:
            // changeAvatar and uploadFileName are inherited from UploadAvatarUtilActivity;
            // uploadFileName is what gets sent as self_pic.
            changeAvatar();
            break;
        case R.id.btn_newbrokers_submint:
            brokerAdd();
            break;

        default:
            break;
        }

    }

    //  按钮的监听事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The home item behaves exactly like the back button.
        case android.R.id.home:
            returnLastToPager();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void returnLastToPager() {
        // Posts LoginFinish(true) on the default EventBus before finishing, so a registered
        // subscriber hears of every exit, whether the add succeeded or not.
        EventBus.getDefault().post(new LoginFinish(true));
        finish();
    }

    /*
     *调用经济人添加的请求
     */
    private void brokerAdd() {
        // 姓名 性别 电话 密码
        Editable name_e = et_newbrokers_name.getText();

        // Checks stop at the first failure. Only an empty name or empty password is reported by a
        // toast here; the password and phone checks in RegexUtils receive this activity as their
        // context.
        if (TextUtils.isEmpty(name_e)) {
            ToastInfo.shortToast(this, "请输入用户名！");
        } else {
            Editable passwd_e = et_newbrokers_password.getText();
            if (TextUtils.isEmpty(passwd_e)) {
                ToastInfo.shortToast(this, "请输入用户密码！");
            } else {
                if (RegexUtils.newPasswordCheck(passwd_e.toString(), this)) {
                    CharSequence sex_e = sexs;
                    if (TextUtils.isEmpty(sex_e)) {
                        ToastInfo.shortToast(this, "请选择性别！");
                    } else {
                        String phone = et_newbrokers_phone.getText().toString();
                        if (RegexUtils.phoneNumCheck(phone, this)) {
                            // 手机号正则匹配成功
                            AppUtil.getPersonalInfo(this,
                                    "merchant_id");
                            SharedUtils sharedUtils = new SharedUtils(this,
                                    "telrimex_broker");
                            String org_id = sharedUtils
                                    .getString("merchant_id");
                            // Example: name "张三", a password and phone that pass both checks, and
                            // the default sex lead to a request with six fields, org_id taken from
                            // the stored merchant_id.
                            brokerAdd(uploadFileName, org_id,
                                    name_e.toString(), passwd_e.toString(),
                                    phone.toString(), sex_e.toString());
                        }

                    }
                }

            }
        }

    }

    /**
     * 添加经纪人
     */
    protected void brokerAdd(String self_pic1, String org_id1, String name1,
            String passwd1, String phone1, String sex1) {
        // Keys are the parameter names of the add_broker request; the map carries the six form
        // values in no particular order.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("self_pic", self_pic1);
        hashMap.put("org_id", org_id1);
        hashMap.put("name", name1);
        hashMap.put("passwd", passwd1);
        hashMap.put("phone", phone1);
        hashMap.put("sex", sex1);
        // This URL literal must match the case label in onLoadSuccess exactly, since replies are
        // dispatched by string equality on the URL.
        requestHeadPost("https://api.broker.example/broker/add_broker.json", hashMap, null, false);
        // The dialog is shown after the request is issued and is hidden in onLoadSuccess when the
        // add_broker reply arrives.
        this.showProgressDialog("正在提交中...");
    }

    @Override
    public void onLoadSuccess(String tag, Object result, String url) {
        super.onLoadSuccess(tag, result, url);
        // Only the add_broker URL is handled; replies for any other URL fall to default and do
        // nothing beyond the superclass handling.
        String requestUrl = url;
        switch (requestUrl) {
        // 添加经纪人
        case "https://api.broker.example/broker/add_broker.json":
            this.hideProgressDialog();
            // The reply is parsed from the tag string. A result of "ok" counts as success; any
            // other or missing result shows the server's error_msg text.
            JSONObject brokerJs = JSONObject.parseObject(tag);
            String error_msg = brokerJs.getString("error_msg");
            String result1 = brokerJs.getString("result");
            if ("ok".equals(result1)) {
                ToastInfo.shortToast(this, "添加经纪人成功");
                returnLastToPager();
            } else {
                Toast.makeText(this, error_msg.toString(), Toast.LENGTH_SHORT)
                        .show();
            }
            break;

        default:
            break;
        }

    }

    @Override
    public void onLoadError(String error, String url) {
        super.onLoadError(error, url);
        // Any load error shows a generic failure toast and leaves the screen, so the entered form
        // data is discarded.
        Toast.makeText(this, "添加经纪人失败", Toast.LENGTH_SHORT).show();
        returnLastToPager();
    }
    
}
