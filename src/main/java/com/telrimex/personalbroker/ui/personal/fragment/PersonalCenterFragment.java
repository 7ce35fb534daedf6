/*
 * Shows the user's personal center: a profile header, three counters, tag chips and a list of
 * settings rows that lead to other screens or dialogs. The first onCreateView inflates and binds
 * the layout and starts a CacheSizeTask, whose result returns through showCacheSize and the
 * handler. Every onCreateView then requests the team detail and the message count and refreshes
 * the message badge. A TeamDetailVO passed to bindTeamDetail fills the header according to the
 * stored category_id and is kept in teamDetail for the more-info screen. All bound clicks converge
 * on OnClick, which dispatches by view id, and results from the more-info and message screens come
 * back through onActivityResult.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalridor.smulibary.util.CacheSizeTask;
import com.dalridor.smulibary.util.HttpManager;
import com.dalridor.smulibary.utils.MoneyUtil;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.PersonalApi;
import com.telrimex.personalbroker.api.SessionRegistrar;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.bean.MessageVO;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.widget.NewTag;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.personal.MessageActivity;
import com.telrimex.personalbroker.ui.personal.PersonalMoreInfoActivity;
import com.telrimex.personalbroker.ui.personal.PersonalPublicActivity;

import http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements CacheSizeTask.Callback so the task started in onCreateView can report the size
 * through showCacheSize.
 */
public class PersonalCenterFragment extends BasePersonalFragment implements CacheSizeTask.Callback {
    public static final String TAG = "PersonalCenterFragment";
    /**
     * Bundle key that carries the size string from showCacheSize to the handler.
     */
    public static final String CACHE_SIZE_KEY = "CACHE_SIZE";

    /**
     * Request code for PersonalMoreInfoActivity. Support-library fragments accept only request
     * codes that fit in 16 bits, and 40000 is below 65536.
     */
    public static final int REQUEST_CODE_PERSONAL_INFO = 40000;
    /**
     * Cached inflated layout. Once it is set, later onCreateView calls return it without inflating
     * or binding again.
     */
    View rootView;
    /**
     * The detail last passed to bindTeamDetail or returned by the more-info screen. It is null
     * until one of those sets it, and openMoreInfo sends it as an extra.
     */
    TeamDetailVO teamDetail;
    /**
     * The only message code the handler acts on; it ignores any other what value.
     */
    public static final int MSG_UPDATE_CACHE_SIZE = 0X01;
    public static final int MSG_WHAT_TWO = 2;
    public static final int MSG_WHAT_THREE = 3;
    /**
     * Request code for MessageActivity. onActivityResult compares against the literal 4, so the
     * two must change together.
     */
    public static final int REQUEST_CODE_MESSAGE = 4;

    @BindView(R.id.personal_avatar)
    SimpleDraweeView dvAvatar;

    @BindView(R.id.personal_name)
    TextView tvName;

    @BindView(R.id.personal_info_title_container)
    RelativeLayout rlTitleContainer;

    @BindView(R.id.personal_company_address)
    TextView tvCompanyAddress;

    @BindView(R.id.personal_info_report_num)
    TextView tvReportNum;

    @BindView(R.id.personal_info_subscribe)
    TextView tvSubscribe;

    @BindView(R.id.personal_info_salary)
    TextView tvSalary;

    @BindView(R.id.personal_info_certification_rl)
    RelativeLayout rlCertification;

    @BindView(R.id.personal_info_wallet_rl)
    RelativeLayout rlWallet;

    @BindView(R.id.personal_info_message_rl)
    RelativeLayout rlMessage;

    @BindView(R.id.personal_info_password_rl)
    RelativeLayout rlPassword;

    @BindView(R.id.personal_info_argeement_rl)
    RelativeLayout rlAgreement;

    @BindView(R.id.personal_info_clear_cache_rl)
    RelativeLayout rlClearCache;

    @BindView(R.id.personal_info_clear_cache)
    TextView tvClearCache;

    @BindView(R.id.personal_info_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.personal_info_argeement)
    TextView tvPersonalInfoArgeement;
    @BindView(R.id.personal_logout_btn)
    Button btnLogout;

    @BindView(R.id.personal_flag)
    FlexboxLayout flFlagContainer;

    @BindView(R.id.personal_info_report_ll)
    LinearLayout llReport;
    @BindView(R.id.personal_info_subscribe_ll)
    LinearLayout llSubscribe;

    @BindView(R.id.personal_info_salary_ll)
    LinearLayout llSalary;

    @BindView(R.id.personal_info_wallet_container)
    FrameLayout flWalletContainer;

    @BindView(R.id.personal_info_check_update_rl)
    RelativeLayout rlUpdateContainer;

    @BindView(R.id.personal_info_check_update_tv)
    TextView tvUpdate;

    @BindView(R.id.personal_more_info_arrow)
    ImageView personalMoreInfoArrow;

    @BindView(R.id.personal_info_certification)
    ImageView personalInfoCertification;

    @BindView(R.id.personal_info_certification_right)
    ImageView personalInfoCertificationRight;

    @BindView(R.id.personal_info_wallet)
    ImageView personalInfoWallet;

    @BindView(R.id.personal_info_wallet_right)
    ImageView personalInfoWalletRight;

    @BindView(R.id.personal_info_message)
    ImageView personalInfoMessage;

    @BindView(R.id.personal_info_message_right)
    ImageView personalInfoMessageRight;

    @BindView(R.id.tv_text)
    TextView tvText;

    @BindView(R.id.message_count)
    TextView messageCount;

    @BindView(R.id.personal_info_password)
    ImageView personalInfoPassword;

    @BindView(R.id.personal_info_password_right)
    ImageView personalInfoPasswordRight;

    @BindView(R.id.personal_info_agreement)
    ImageView personalInfoAgreement;

    @BindView(R.id.personal_info_agreement_right)
    ImageView personalInfoAgreementRight;

    @BindView(R.id.personal_info_check_update)
    ImageView personalInfoCheckUpdate;

    @BindView(R.id.personal_info_check_update_right)
    ImageView personalInfoCheckUpdateRight;

    @BindView(R.id.personal_info_delete)
    ImageView personalInfoDelete;

    @BindView(R.id.personal_info_delete_right)
    ImageView personalInfoDeleteRight;

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the fragment. Each message carries the target TextView in obj and the text in its
     * data Bundle, so the handler needs no view field of its own.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_CACHE_SIZE:
                    TextView tv = (TextView) msg.obj;
                    if (msg.getData() != null) {
                        // If the key is missing, getString returns null and the text is cleared.
                        tv.setText(msg.getData().getString(CACHE_SIZE_KEY));
                    }
                    break;
            }
        }
    };
    private ArrayList<MessageVO> messages;

    /**
     * Runs on each view creation. The cast requires the host activity to be a MainActivity; any
     * other host throws a ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).hideActionBar();
        // Inflation, binding and the cache-size task happen only the first time. The loads below
        // run on every call, so each new view creation refreshes the data.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
            ButterKnife.bind(this, rootView);
            CacheSizeTask task = new CacheSizeTask(getActivity());
            task.setCallback(this);
            // The callback is set before execute, so the task has somewhere to report from the
            // start. The size it computes arrives in showCacheSize.
            task.execute("getCache");

        }
        loadTeamDetail();
        loadSmsCount(getActivity());
        refreshMessageBadge();
        return rootView;
    }

    /**
     * The count that refreshMessageBadge compares against. This class only reads it.
     */
    int storedIdCount;

    public void refreshMessageBadge() {
        // The stored ids are kept as one comma-separated string under "ids", and are empty when
        // none are stored.
        String lastIds = SpManager.getInstance().getString("ids", "");
        String[] split = lastIds.split(",");
        // String.split drops trailing empty parts but keeps one element for empty input. So "a,b,"
        // counts 2, and "" counts 1, not 0.
        int curCount = split.length;
        // The badge stays visible while the stored message ids differ from the fetched count
        if (curCount == storedIdCount) {
            messageCount.setVisibility(View.GONE);
        } else {
            messageCount.setVisibility(View.VISIBLE);
        }
    }

    public void loadSmsCount(Context context) {
        // merchant_id is read from CommonUtils storage and is the only request parameter.
        String merchantId = CommonUtils.getValue(context, "merchant_id");
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", merchantId);
        HttpManager.getInstance().init(context);
        // The reply is handled by a SmsCountCallback that is given this fragment and the context.
        HttpManager.post("/station/getSmsCount.json", params, false, new SmsCountCallback(this, context));
    }

    public void loadTeamDetail() {
        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
        // Both ids come from the same store as in loadSmsCount and are sent in one request.
        RequestParams params = new RequestParams.Builder().put("merchant_id", merchantId)
                .put("category_id", categoryId)
                .build();
        // Passes this fragment as the listener; bindTeamDetail is its override that takes a
        // TeamDetailVO.
        PersonalApi.fetchPersonalInfo(this.getActivity(), params, this);
    }

    @Override
    public void bindTeamDetail(TeamDetailVO detailVO) {
        teamDetail = detailVO;
        // The placeholder is set before any URL, so the default avatar shows while the image loads
        // or when there is no image path.
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), dvAvatar, R.mipmap.default_avatar);

        String baseImageUrl = detailVO.getBase_image_url();
        String selfPic = detailVO.getSelf_pic();
        // The image URL is the base URL followed directly by the picture path: base "B/" and path
        // "p.jpg" give "B/p.jpg". It is set only when both parts are non-empty; otherwise the
        // placeholder stays.
        if (!"".equals(baseImageUrl) && !"".equals(selfPic)) {
            dvAvatar.setImageURI(Uri.parse(baseImageUrl + selfPic));
        }
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
        // The locally stored category, not a field of detailVO, decides the layout. "1" shows the
        // name and organisation and hides salary and wallet. "2" shows the organisation as the
        // title and the location below it. "3" shows the name with the wallet. Any other value
        // leaves these views unchanged.
        switch (categoryId) {
            case "1":
                tvName.setText(detailVO.getName());
                tvCompanyAddress.setText(detailVO.getOrg_name());
                llSalary.setVisibility(View.GONE);
                flWalletContainer.setVisibility(View.GONE);
                break;
            case "2":
                flWalletContainer.setVisibility(View.VISIBLE);
                tvName.setText(detailVO.getOrg_name());
                // An empty province hides the address line. Otherwise province, city and area are
                // joined with no separators, so "A", "B", "C" gives "ABC".
                if ("".equals(detailVO.getProvince())) {
                    tvCompanyAddress.setVisibility(View.GONE);
                } else {
                    tvCompanyAddress.setText(detailVO.getProvince() + detailVO.getCity() + detailVO.getArea());
                }
                break;
            case "3":
                flWalletContainer.setVisibility(View.VISIBLE);
                tvName.setText(detailVO.getName());
                break;
            default:
                break;
        }
        // The counters are filled for every category, including "1", where the salary row is
        // hidden.
        tvReportNum.setText(detailVO.getRecord_count());
        tvSubscribe.setText(detailVO.getSign_count());
        tvSalary.setText(detailVO.getTotal_money());
        showSelfTags(detailVO.getSelf_tag());
    }

    public void showSelfTags(String self_tag) {
        // Null, empty or whitespace-only input returns before removeAllViews runs, so tags from an
        // earlier call stay on screen.
        if (self_tag == null || "".equals(self_tag) || "".equals(self_tag.trim())) {
            return;
        }
        String[] split = self_tag.split(",");
        int length = split.length;
        String flag;
        flFlagContainer.removeAllViews();
        for (int i = 0; i < length; i++) {
            flag = split[i];
            // Only entries containing "@" become tags, and every "@" is removed from the label. So
            // "a@,b,@c" yields the tags "a" and "c", and "b" is skipped.
            if (flag.contains("@")) {
                NewTag textView = new NewTag(getActivity());
                textView.setSelectAble(false);
                View view = textView.generateTag(R.layout.item_personal_tag_small);
                textView.setText(flag.replace("@", ""));
                flFlagContainer.addView(view);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Any other result leaves teamDetail and
        // MainActivity's count untouched.
        if (Activity.RESULT_OK == resultCode) {
            // Only teamDetail changes here. The header views keep their text until bindTeamDetail
            // runs again.
            if (requestCode == REQUEST_CODE_PERSONAL_INFO && data != null) {
                Serializable serializable = data.getSerializableExtra("personal_info");
                if (serializable != null && serializable instanceof TeamDetailVO) {
                    teamDetail = (TeamDetailVO) serializable;
                }
            } else if (requestCode == 4) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).updateMessageCount(0);
                }
            }
        }
    }

    /**
     * Every id in this list gets a debounced listener that forwards to this method. Ids without a
     * case below, such as the report, subscribe and salary containers, fall to the default branch
     * and do nothing.
     */
    @OnClick({R.id.personal_info_title_container,
            R.id.personal_avatar,
            R.id.personal_name,
            R.id.personal_info_certification_rl,
            R.id.personal_info_wallet_rl,
            R.id.personal_info_message_rl,
            R.id.personal_info_password_rl,
            R.id.personal_info_argeement_rl,
            R.id.personal_info_argeement,
            R.id.personal_info_check_update_tv,
            R.id.personal_info_clear_cache_rl,
            R.id.personal_info_check_update_rl,
            R.id.personal_logout_btn,
            R.id.personal_info_report_ll,
            R.id.personal_info_subscribe_ll,
            R.id.personal_info_salary_ll})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.personal_info_title_container:
            case R.id.personal_avatar:
            case R.id.personal_name:
                openMoreInfo();
                break;
            case R.id.personal_info_clear_cache_rl:
            case R.id.personal_info_clear_cache:
                confirmClearCache();
                break;
            case R.id.personal_info_check_update_rl:
            case R.id.personal_info_check_update_tv:
                CommonUtils.checkUpdate(getActivity(), true);
                break;
            case R.id.personal_info_certification_rl:
                // The mode is passed as "fragment_index" and selects the page shown by
                // PersonalPublicActivity. The same applies to the other openPublicPage calls.
                openPublicPage(PersonalPublicActivity.MODE_QUALIFICATION);
                break;
            case R.id.personal_info_wallet_rl:
                // Resets MoneyUtil, then stores the salary exactly as it is displayed, before the
                // salary page opens.
                MoneyUtil.init();
                MoneyUtil.setAmount(tvSalary.getText().toString());
                openPublicPage(PersonalPublicActivity.MODE_SALARY);
                break;
            case R.id.personal_info_message_rl:
                // Hides the badge as soon as the message screen opens. onActivityResult later
                // clears MainActivity's count if that screen returns RESULT_OK.
                messageCount.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                // This fragment starts the request, so the result comes back to its
                // onActivityResult under code 4.
                startActivityForResult(intent, REQUEST_CODE_MESSAGE);
                break;
            case R.id.personal_info_password_rl:
                openPublicPage(PersonalPublicActivity.MODE_MODIFY_PASSWORD);
                break;
            case R.id.personal_info_argeement_rl:
            case R.id.personal_info_argeement:
                // Opens a web page through SessionRegistrar, passing the key "userUrl" and the
                // page title.
                SessionRegistrar.openWebPage(getActivity(), "userUrl","用户协议");

                break;
            case R.id.personal_logout_btn:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCacheSize(String size) {
        // Hands the size to the handler instead of setting the text directly. The TextView is then
        // updated on the handler's thread, whichever thread the task calls back on.
        Message msg = handler.obtainMessage();
        msg.what = MSG_UPDATE_CACHE_SIZE;
        // The target view travels in obj, so the handler reads no fragment field.
        msg.obj = tvCacheSize;
        Bundle bundle = new Bundle();
        bundle.putString(CACHE_SIZE_KEY, size);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Started for a result under code 40000, so a detail returned under "personal_info" reaches
     * onActivityResult.
     */
    private void openMoreInfo() {
        Intent intent = new Intent(getActivity(), PersonalMoreInfoActivity.class);
        intent.putExtra("personal_info", teamDetail);
        startActivityForResult(intent, REQUEST_CODE_PERSONAL_INFO);
    }

    /**
     * The positive button hands the work to a LogoutConfirmListener that receives this fragment;
     * the negative button only dismisses the dialog.
     */
    private void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("")
                .setMessage("是否退出当前前帐号？")
                .setPositiveButton("是", new LogoutConfirmListener(this))
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * The positive button passes this fragment to a ClearCacheConfirmListener; the negative button
     * only dismisses the dialog.
     */
    private void confirmClearCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否清空缓存?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new ClearCacheConfirmListener(this)).create().show();
    }

    /**
     * Started with plain startActivity, so these pages return no result to onActivityResult.
     */
    private void openPublicPage(int which) {
        Intent intent = new Intent(getActivity(), PersonalPublicActivity.class);
        intent.putExtra(PersonalPublicActivity.EXTRA_FRAGMENT_INDEX, which);
        startActivity(intent);
    }

}
