/*
 * Shows a company qualification form, fills it from a certification lookup and posts edits back.
 * initViews inflates and binds the layout, then initData shows sample images, hands the bound
 * views to fields inherited from BaseQualificationBrokerFragment and starts the lookup. Replies
 * arrive in onLoadSuccess, keyed by the request address passed as TAG. A lookup reply fills the
 * inputs and the inherited region and image path fields, while a commit reply shows a toast, locks
 * the form and finishes the activity. The commit button reads those inherited fields back when
 * building the update request, so they carry the loaded or newly picked values.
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
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CertificationVO;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Map;

public class QualificationCompanyFragment extends BaseQualificationBrokerFragment {
    public static final String FRAGMENT_TAG = "QualificationCompanyFragment";

    @BindView(R.id.qualification_company_manager_front)
    ImageView sdFront;
    @BindView(R.id.qualification_company_upload_front_img)
    ImageView ivUploadFrontImg;
    @BindView(R.id.qualification_company_upload_front_frame)
    FrameLayout flFrontFrame;

    @BindView(R.id.qualification_company_manager_reverse)
    ImageView sdReverse;
    @BindView(R.id.qualification_company_upload_reverse_img)
    ImageView ivUploadReverseImg;
    @BindView(R.id.qualification_company_upload_reverse_frame)
    FrameLayout flReverseFrame;

    @BindView(R.id.qualification_company_company_name)
    TextView tvCompanyName;
    @BindView(R.id.qualification_company_id_num)
    EditText etIdNum;
    @BindView(R.id.qualification_company_area)
    TextView tvCompanyArea;
    @BindView(R.id.qualification_company_bank_card_code)
    EditText etCompanyBankCardCode;
    @BindView(R.id.qualification_company_bank_address)
    EditText etCompanyBankAddress;
    @BindView(R.id.qualification_company_code)
    TextView tvCompanyCode;

    @BindView(R.id.qualification_company_certification)
    ImageView sdCompanyCertification;
    @BindView(R.id.qualification_company_upload_img)
    ImageView ivCompanyUploadImg;
    @BindView(R.id.qualification_company_upload_frame)
    FrameLayout ivCompanyUploadFrame;

    @BindView(R.id.qualification_company_btn_commit)
    Button btnCommit;

    @BindView(R.id.qualification_company_area_container)
    LinearLayout llAreaContainer;

    View rootView;

    @BindView(R.id.company_license_info_status)
    TextView tvLicenseInfoStatus;

    @BindView(R.id.company_certificate_info_person_status)
    TextView tvPersonStatus;

    @Override
    protected void initViews() {
        setHasOptionsMenu(true);
        setActionBarTitle("资质认证");
        // The null check limits setContentView and ButterKnife.bind to the first call, so calling
        // initViews again once mContentView holds a view neither inflates nor binds a second time.
        if (mContentView ==null){
            setContentView(R.layout.fragment_qualification_company);
            ButterKnife.bind(this, mContentView);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }


    public void initView() {
        // The bundled sample pictures stay in place until a lookup reply with stored image paths
        // replaces them in dataLoadSuccess.
        Glide.with(getActivity()).load(R.mipmap.identification_front).asBitmap().placeholder(R.mipmap.identification_front).into(sdFront);
        Glide.with(getActivity()).load(R.mipmap.identification_reverse).placeholder(R.mipmap.identification_reverse).into(sdReverse);
        Glide.with(getActivity()).load(R.mipmap.business_license).placeholder(R.mipmap.business_license).into(sdCompanyCertification);

        // Assigning the inherited view fields before initReuploadView runs gives that inherited
        // call this form's front, reverse and licence views and their re-upload icons and frames.
        ivIdentificationFront = sdFront;
        ivIdentificationReferse = sdReverse;
        ivCompanyLicence = sdCompanyCertification;
        ivIdentificationFrontReDo = ivUploadFrontImg;
        flIdentificationFront = flFrontFrame;
        ivIdentificationReversReDo = ivUploadReverseImg;
        flIdentificationRevers = flReverseFrame;
        ivCompanyReDo = ivCompanyUploadImg;
        flCompany = ivCompanyUploadFrame;

        initReuploadView();
        getCertificationData(getActivity(),this);

    }

    /**
     * Posts the stored category and merchant ids to the lookup; the reply comes back through
     * onLoadSuccess with that same address as TAG.
     */
    public void getCertificationData(Context context, BaseQualificationBrokerFragment fragment) {
        Map<String, String> map = new HashMap<>();
        //获取用户id
        String merchantId = AppUtil.getPersonalInfo(context, "merchant_id");
        String categoryId = AppUtil.getPersonalInfo(context, "category_id");
        map.put("category_id", categoryId);
        map.put("merchant_id", merchantId);
        requestHeadPost("http://api.service.example/broker/get_certification.json", map, null);
    }

    @Override
    public void onLoadSuccess(String string, Object param, String TAG) {
        super.onLoadSuccess(string, param, TAG);

        // TAG is the address given to requestHeadPost, so each case string has to match its
        // request address exactly, scheme included; a reply under any other address is left to the
        // base handler alone.
        switch (TAG) {
            case "http://api.service.example/broker/get_certification.json":
                 JSONObject jsonObject = JSONObject.parseObject(string);
                LogUtils.i("getCertificationData---->"+string);
                String status=jsonObject.getString("status");
                // A reply whose status is missing or empty is only logged, so the form keeps its
                // sample pictures and no lock is applied.
                if(status!=null&& !"".equals(status)){
                    CertificationVO certificationVO = JSONObject.parseObject(string,CertificationVO.class);
                    dataLoadSuccess(certificationVO);
                }
                break;

            case "https://api.service.example/broker/update_certification.json":
                certificationCommitSuccess();
                break;
        }
    }

    @Override
    public void dataLoadSuccess(CertificationVO vo){
        // Moves the cursor to the end of the loaded ID number so typing continues after it.
        etIdNum.setText(vo.getId_number());
        etIdNum.setSelection(etIdNum.getText().length());
        tvCompanyName.setText(vo.getOrg_name());
        tvCompanyCode.setText(vo.getOrg_code());
        // Province, city and area are joined with no separator, and by Java string concatenation a
        // null part appears as the text null.
        tvCompanyArea.setText(vo.getProvince() + vo.getCity() + vo.getArea());

        etCompanyBankCardCode.setText(vo.getBank_card_id());
        etCompanyBankAddress.setText(vo.getBank_card_address());

        String chineseStatus = vo.getStatus_chinese();
        String status = vo.getStatus();

        // The status tags appear only for a non-empty display status; code 3 also gives both tags
        // the pass background, and every other code keeps the default background.
        if(chineseStatus!=null&& !"".equals(chineseStatus)) {
            tvPersonStatus.setVisibility(View.VISIBLE);
            tvPersonStatus.setText(chineseStatus);
            tvLicenseInfoStatus.setText(chineseStatus);
            if (status!=null&&"3".equals(status)) {
                tvPersonStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.certificate_pass_tag_bg));
                tvLicenseInfoStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.certificate_pass_tag_bg));
            }
        }

        // Keeping the loaded region parts lets an unchanged form post them back in
        // uploadCertificationInfo.
        provinceName=vo.getProvince();
        cityName=vo.getCity();
        countyName=vo.getArea();

        String baseUrl=vo.getBase_image_url();
        String ivFront = vo.getId_pic_f();
        String ivReverse = vo.getId_pic_b();
        String ivCompany=vo.getOrg_pic();

        // Each picture loads only when the base address and its own path are both non-empty, and
        // only the relative path is kept for the commit request; for example base b/ with front
        // path p.jpg loads b/p.jpg and stores p.jpg.
        if(baseUrl!=null&& !"".equals(baseUrl)){
            if(ivFront!=null&& !"".equals(ivFront)){
                Glide.with(getActivity()).load(Uri.parse(baseUrl+ivFront)).placeholder(R.mipmap.identification_front).into(sdFront);
                identificationFrontPath =ivFront;
            }
            if(ivReverse!=null&& !"".equals(ivReverse)){
                Glide.with(getActivity()).load(Uri.parse(baseUrl+ivReverse)).placeholder(R.mipmap.identification_reverse).into(sdReverse);
                identificationReversPath =ivReverse;
            }
            if(ivCompany!=null&& !"".equals(ivCompany)){
                Glide.with(getActivity()).load(Uri.parse(baseUrl+ivCompany)).placeholder(R.mipmap.business_license).into(sdCompanyCertification);
                licensePath=ivCompany;
            }
        }

        // Passing false keeps the status tag text set above instead of replacing it with the
        // pending-review text.
        viewInvilide(status,false);
    }


    /**
     * Codes -1, 1 and any other value, null included, leave the commit button visible and the
     * inputs as they are; 2 and 3 hide the button and disable the ID, bank, area and image views.
     * No branch re-enables a view, so a locked form stays locked for this fragment instance.
     */
    public void viewInvilide(String status, boolean btnClick) {
        boolean isClick = true;
        switch (status == null ? "" : status) {
            case "-1":
            case "1":
                btnCommit.setVisibility(View.VISIBLE);
                isClick = true;
                break;

            case "2":
            case "3":
                btnCommit.setVisibility(View.INVISIBLE);
                isClick = false;
                break;

            default:
                btnCommit.setVisibility(View.VISIBLE);
                isClick = true;
                break;
        }

        if (!isClick) {
            etIdNum.setEnabled(false);
            etCompanyBankAddress.setEnabled(false);
            etCompanyBankCardCode.setEnabled(false);
            tvCompanyArea.setEnabled(false);
            llAreaContainer.setEnabled(false);

            btnCommit.setEnabled(false);
            btnCommit.setVisibility(View.INVISIBLE);

            sdFront.setEnabled(false);
            sdReverse.setEnabled(false);
            sdCompanyCertification.setEnabled(false);
        }

        // btnClick is true only from certificationCommitSuccess, which uses it to show the
        // pending-review text at once.
        if (btnClick) {
            tvPersonStatus.setVisibility(View.VISIBLE);
            tvPersonStatus.setText("待审核");
        }

    }


    /**
     * No input is checked before sending, so empty boxes go out as empty strings and the inherited
     * region and path fields go out holding whatever the lookup or the pickers last stored.
     */
    public void uploadCertificationInfo() {
        String idNum = etIdNum.getText().toString();
        String bankCode = etCompanyBankCardCode.getText().toString();
        String bandAddress = etCompanyBankAddress.getText().toString();
        String categoryId = AppUtil.getPersonalInfo(getActivity(), "category_id");
        String merchantId = AppUtil.getPersonalInfo(getActivity(), "merchant_id");

        Map<String, String> map = new HashMap<>();
        map.put("id_number", idNum);
        map.put("bank_card_id", bankCode);
        map.put("bank_card_address", bandAddress);
        map.put("category_id", categoryId);
        map.put("province", provinceName);
        map.put("city", cityName);
        map.put("area", countyName);
        map.put("id_pic_f", identificationFrontPath);
        map.put("id_pic_b", identificationReversPath);
        map.put("org_pic", licensePath);
        map.put("merchant_id", merchantId);
        requestHeadPost("https://api.service.example/broker/update_certification.json", map, null);

    }

    @Override
    public void certificationCommitSuccess() {
        ToastInfo.shortToast(getActivity(), "信息提交成功！");
        // Locks the form as status 2 before the activity finishes.
        viewInvilide("2", true);
        getActivity().finish();
    }


    @OnClick({R.id.qualification_company_manager_front, R.id.qualification_company_manager_reverse, R.id.qualification_company_certification, R.id.qualification_company_area, R.id.qualification_company_area_container, R.id.qualification_company_btn_commit})
    public void onClick(View v) {
        // Each image click calls changeAvatar and sets clickImg to its own code, 200 for the
        // front, 300 for the reverse and 400 for the licence; the area label and its container
        // both open the city picker bound to the area label.
        switch (v.getId()) {
            case R.id.qualification_company_manager_front:
                changeAvatar();
                clickImg = 200;
                break;

            case R.id.qualification_company_manager_reverse:
                clickImg = 300;
                changeAvatar();
                break;

            case R.id.qualification_company_area:
            case R.id.qualification_company_area_container:
                selectCity(tvCompanyArea);
                break;

            case R.id.qualification_company_certification:
                clickImg = 400;
                changeAvatar();
                break;

            case R.id.qualification_company_btn_commit:
                uploadCertificationInfo();
                break;
        }
    }
}
