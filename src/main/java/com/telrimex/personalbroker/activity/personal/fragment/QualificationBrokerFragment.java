/*
 * Shows and submits a broker's qualification form: a bank card number, a bank address, an ID
 * number, and front and reverse ID photos. initViews inflates and binds the layout once, then
 * initView hands the photo and re-upload views to the base class and posts a request for existing
 * certification data. onLoadSuccess routes replies by request URL. Existing data fills the form
 * through dataLoadSuccess, whose status decides whether the page stays editable, and a successful
 * update locks the page and closes the activity. Photo taps set clickImg and call changeAvatar,
 * while the commit button validates the form and posts it through updateRegistInfo.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CertificationVO;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Map;

public class QualificationBrokerFragment extends BaseQualificationBrokerFragment {

    public final static String FRAGMENT_TAG = "QualificationBrokerFragment";


    @BindView(R.id.qualification_broker_bank_card_code)
    EditText etBankCardCode;

    @BindView(R.id.qualification_broker_bank_address)
    EditText etBankAddress;

    @BindView(R.id.qualification_broker_id)
    EditText etIdentification;

    @BindView(R.id.qualification_broker_upload_front_img)
    ImageView ivFrontImg;

    @BindView(R.id.qualification_broker_upload_reverse_img)
    ImageView ivReverseImg;

    @BindView(R.id.qualification_broker_upload_front_frame)
    FrameLayout flFrontFrame;

    @BindView(R.id.qualification_broker_upload_reverse_frame)
    FrameLayout flReverseFrame;

    @BindView(R.id.certificate_info_person_status)
    TextView tvPersonStatus;

    @BindView(R.id.qualification_broker_front)
    ImageView sdBrokerFront;

    @BindView(R.id.qualification_broker_reverse)
    ImageView sdBrokerReverse;

    @BindView(R.id.qualification_broker_btn_commit)
    Button btnCommit;

    @BindView(R.id.personal_broker_container)
    LinearLayout llPersonalContainer;


    View rootView;

    @Override
    protected void initViews() {
        setHasOptionsMenu(true);
        setActionBarTitle("资质认证");

        // The layout is inflated and bound only when no content view exists yet, so later calls
        // reuse the existing view and its bindings.
        if (mContentView == null) {
            setContentView(R.layout.fragment_qualification_broker);
            ButterKnife.bind(this, mContentView);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        // category_id is read through CommonUtils. The value "1" hides the personal container, and
        // any other value, including a missing one, shows it.
        String cate = CommonUtils.getValue(getActivity(), "category_id");
        if ("1".equals(cate)) {
            llPersonalContainer.setVisibility(View.GONE);
        } else {
            llPersonalContainer.setVisibility(View.VISIBLE);
        }

        // 图片显示
        Glide.with(getActivity()).load(R.mipmap.identification_front).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.identification_front).into(sdBrokerFront);
        Glide.with(getActivity()).load(R.mipmap.identification_reverse).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.identification_reverse).into(sdBrokerReverse);
        // 身份证照片显示控件
        ivIdentificationFront = sdBrokerFront;
        ivIdentificationReferse = sdBrokerReverse;
        // 重新选择图片the view
        ivIdentificationFrontReDo = ivFrontImg;
        flIdentificationFront = flFrontFrame;
        ivIdentificationReversReDo = ivReverseImg;
        flIdentificationRevers = flReverseFrame;
        initReuploadView();
        getCertificationData(getActivity(), this);


    }

    /**
     * 获取审核数据
     *
     * @param mcontext
     */
    public void getCertificationData(Context mcontext, BaseQualificationBrokerFragment baseFragment) {
        // Posts the stored category and merchant ids. The reply arrives in onLoadSuccess, which
        // matches it by this same URL.
        Map<String, String> map = new HashMap<>();
        String merchantId = CommonUtils.getValue(mcontext, "merchant_id");
        String categoryId = CommonUtils.getValue(mcontext, "category_id");
        map.put("category_id", categoryId);
        map.put("merchant_id", merchantId);
        requestHeadPost("https://api.broker.example/broker/get_certification.json", map, null);
    }

    @Override
    public void onLoadSuccess(String body, Object data, String tag) {
        // The base handler runs first for every reply. The tag is then compared with the two
        // request URLs, and a reply under any other tag is ignored here.
        super.onLoadSuccess(body, data, tag);

        switch (tag) {
            case "https://api.broker.example/broker/get_certification.json":
                JSONObject jsonbody = JSONObject.parseObject(body);
                String status = jsonbody.getString("status");
                // 首次登录,没有资质认证信息
                if (status == null || "".equals(status)) {
                    return;
                } else {// 有认证信息 依据status 填充数据
                    // The whole body is mapped onto CertificationVO, so the certification fields
                    // are read from the top level of the reply, beside status.
                    CertificationVO certificationVO = JSONObject.parseObject(jsonbody.toString(), CertificationVO.class);
                    dataLoadSuccess(certificationVO);
                }
                break;
            case "https://api.broker.example/broker/update_certification.json":
                certificationCommitSuccess();
                break;
        }
    }

    /**
     * 商家信息提交
     */
    public void updateRegistInfo() {
        Map<String, String> map = new HashMap<>();

        String bankCardCode = etBankCardCode.getText().toString();
        String address = etBankAddress.getText().toString();
        // Validation runs only on non-empty input. An empty card number or ID number is sent as an
        // empty string, while a non-empty value that fails its check stops the submit with nothing
        // posted.
        if (!"".equals(bankCardCode) &&
                !RegexUtils.bankCardCodeCheck(bankCardCode, getActivity())) {
            return;
        }

        String identification = etIdentification.getText().toString();
        if (!"".equals(identification) &&
                !RegexUtils.identificationCheck(getActivity(), identification)) {
            return;
        }

        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
        map.put("bank_card_address", address);
        map.put("bank_card_id", bankCardCode);
        map.put("id_number", identification);
        // The photo paths are whatever the inherited fields hold, for example the relative paths
        // kept by dataLoadSuccess, so unchanged photos are resubmitted with the same paths.
        map.put("id_pic_f", identificationFrontPath);
        map.put("id_pic_b", identificationReversPath);
        map.put("category_id", categoryId);
        map.put("merchant_id", merchantId);

        requestHeadPost("https://api.broker.example/broker/update_certification.json", map, null);
    }

    /**
     * 页面控件无效
     */
    public void pageInvalid(boolean isShowStatus) {
        etBankAddress.setEnabled(false);
        etBankCardCode.setEnabled(false);
        etIdentification.setEnabled(false);
        sdBrokerFront.setEnabled(false);
        sdBrokerReverse.setEnabled(false);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the page locks.
        btnCommit.setVisibility(View.INVISIBLE);
        if (isShowStatus) {
            tvPersonStatus.setVisibility(View.VISIBLE);
            tvPersonStatus.setText("待审核");
        }
    }


    @Override
    public void dataLoadSuccess(CertificationVO certificationVO) {
        etBankCardCode.setText(certificationVO.getBank_card_id());
        etBankAddress.setText(certificationVO.getBank_card_address());
        provinceName = certificationVO.getProvince();
        cityName = certificationVO.getCity();
        countyName = certificationVO.getArea();


        // Images load only when both the base URL and the relative path are non-empty. The URL is
        // their plain concatenation, so base "img/" with path "f1.jpg" loads "img/f1.jpg".
        String baseUrl = certificationVO.getBase_image_url();
        //身份证照片显示控件
        String frontImg = certificationVO.getId_pic_f();
        String reverseImg = certificationVO.getId_pic_b();
        if (baseUrl != null && !"".equals(baseUrl)) {
            if (frontImg != null && !"".equals(frontImg)) {
                Glide.with(getActivity())
                        .load(Uri.parse(baseUrl + frontImg))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.identification_front).into(sdBrokerFront);
                // Only the relative path is kept, and that is what updateRegistInfo later sends
                // back.
                identificationFrontPath = frontImg;
            }
            if (reverseImg != null && !"".equals(reverseImg)) {
                Glide.with(getActivity())
                        .load(Uri.parse(baseUrl + reverseImg))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.identification_reverse).into(sdBrokerReverse);
                identificationReversPath = reverseImg;
            }
        }

        etIdentification.setText(certificationVO.getId_number());

        tvPersonStatus.setText(certificationVO.getStatus_chinese());
        tvPersonStatus.setVisibility(View.VISIBLE);

        /* -1 和 1 可重新提交；3 先换标签背景，再与 2 一样锁定页面 */
        switch (certificationVO.getStatus() == null ? "" : certificationVO.getStatus()) {
            case "-1":
            case "1":
                btnCommit.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvPersonStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.certificate_pass_tag_bg));
            case "2":
                // Passing false keeps the server's status text set above instead of overwriting it
                // with the pending label.
                pageInvalid(false);

                btnCommit.setVisibility(View.INVISIBLE);
                break;
            default:
                btnCommit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void certificationCommitSuccess() {
        ToastInfo.shortToast(getActivity(), "信息提交成功！");
        // The page is locked with the pending label before the activity finishes, so it shows the
        // submitted state while it is still on screen.
        pageInvalid(true);
        getActivity().finish();
    }

    @OnClick({R.id.qualification_broker_front, R.id.qualification_broker_reverse, R.id.qualification_broker_btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qualification_broker_front:
                changeAvatar();
                // clickImg records which photo was tapped, 200 for the front and 300 for the
                // reverse, alongside the changeAvatar call.
                clickImg = 200;
                break;
            case R.id.qualification_broker_reverse:
                clickImg = 300;
                changeAvatar();
                break;
            case R.id.qualification_broker_btn_commit:
                // Submitting goes through updateRegistInfo, whose validation may stop it before
                // any request is sent.
                updateRegistInfo();
                break;
        }
    }
}
