/*
 * Shows and edits a company qualification form. On the first onCreateView it inflates the layout,
 * binds the views, sets placeholder pictures, hands the picture and loading views to inherited
 * fields and requests the saved certification. showCertification fills the inputs and the
 * inherited area and picture-name fields, then calls applyStatus, which locks the form for status
 * "2" or "3". Clicks open the image dialog with a pendingSlot value, open the area selector, or
 * call submitInfo, which sends the inputs together with the stored values. onDataReady shows a
 * success toast and locks the form as status "2".
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CertificationApi;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.bean.CertificationVO;

import java.util.HashMap;
import java.util.Map;

public class QualificationCompanyFragment extends BaseQualificationBrokerFragment {
    public static final String TAG = "QualificationCompanyFragment";

    /**
     * Caches the inflated layout across onCreateView calls.
     */
    View rootView;

    @BindView(R.id.qualification_company_id_num)
    SmuEditText etIdNum;

    @BindView(R.id.qualification_company_manager_front)
    SimpleDraweeView sdFront;
    @BindView(R.id.qualification_company_upload_front_img)
    ImageView ivUploadFrontImg;
    @BindView(R.id.qualification_company_upload_front_frame)
    FrameLayout flFrontFrame;

    @BindView(R.id.qualification_company_manager_reverse)
    SimpleDraweeView sdReverse;
    @BindView(R.id.qualification_company_upload_reverse_img)
    ImageView ivUploadReverseImg;
    @BindView(R.id.qualification_company_upload_reverse_frame)
    FrameLayout flReverseFrame;

    @BindView(R.id.company_certificate_info_person_status)
    TextView tvPersonStatus;

    @BindView(R.id.qualification_company_company_name)
    TextView tvCompanyName;
    @BindView(R.id.qualification_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.qualification_company_area) TextView tvCompanyArea;
    @BindView(R.id.qualification_company_bank_card_code)
    SmuEditText etCompanyBankCardCode;
    @BindView(R.id.qualification_company_bank_address)
    SmuEditText etCompanyBankAddress;

    @BindView(R.id.qualification_company_certification)
    SimpleDraweeView sdCompanyCertification;

    @BindView(R.id.qualification_company_upload_img)
    ImageView ivCompanyUploadImg;
    @BindView(R.id.qualification_company_upload_frame)
    FrameLayout ivCompanyUploadFrame;
    @BindView(R.id.company_license_info_status)
    TextView tvLicenseInfoStatus;

    @BindView(R.id.qualification_company_btn_commit)
    Button btnCommit;

    @BindView(R.id.qualification_company_area_container) LinearLayout llAreaContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The options menu and title are set on every call, even when the cached view is reused.
        setHasOptionsMenu(true);
        setActivityTitle("资质认证");

        // Inflating, binding and the certification request happen only while rootView is null.
        // Later calls return the same view without rebinding or fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_qualification_company, container, false);
            ButterKnife.bind(this, rootView);

            initImages();
        }
        return rootView;
    }

    public void initImages() {
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdFront, R.mipmap.identification_front, ScalingUtils.ScaleType.FIT_XY);
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdReverse, R.mipmap.identification_reverse, ScalingUtils.ScaleType.FIT_XY);
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdCompanyCertification, R.mipmap.business_license, ScalingUtils.ScaleType.FIT_XY);

        // Points the inherited picture slots at this layout's views: sdPhotoHandheld gets the
        // business-licence view sdCompanyCertification.
        sdPhotoFront = sdFront;
        sdPhotoBack = sdReverse;
        sdPhotoHandheld = sdCompanyCertification;

        // Each loading image and frame pair is matched to the picture at the same position: first
        // to front, second to reverse, third to certification.
        ivLoadingFirst = ivUploadFrontImg;
        flLoadingFirst = flFrontFrame;

        ivLoadingSecond = ivUploadReverseImg;
        flLoadingSecond = flReverseFrame;

        ivLoadingThird = ivCompanyUploadImg;
        flLoadingThird = ivCompanyUploadFrame;

        bindClickListeners();

        // The request passes this fragment as its receiver, and it is sent only after all
        // inherited slots are assigned.
        CertificationApi.getCertification(getActivity(), this);
    }

    @Override
    public void showCertification(CertificationVO certification) {
        etIdNum.setText(certification.getId_number());

        tvCompanyName.setText(certification.getOrg_name());
        tvCompanyCode.setText(certification.getOrg_code());
        // The area is a plain concatenation with no separator: province "A", city "B" and area "C"
        // show as "ABC".
        tvCompanyArea.setText(certification.getProvince() + certification.getCity() + certification.getArea());

        etCompanyBankCardCode.setText(certification.getBank_card_id());
        etCompanyBankAddress.setText(certification.getBank_card_address());

        String chinese_status = certification.getStatus_chinese();
        String status = certification.getStatus();
        // Both status tags are shown only when the status text is non-empty; otherwise they keep
        // their layout visibility.
        if (chinese_status != null && !"".equals(chinese_status)) {
            tvPersonStatus.setVisibility(View.VISIBLE);
            tvLicenseInfoStatus.setVisibility(View.VISIBLE);
            tvPersonStatus.setText(chinese_status);
            tvLicenseInfoStatus.setText(chinese_status);
            // Only status "3" gets the pass background. Any other status leaves the tags' current
            // background.
            if (status != null && "3".equals(status)) {
                tvPersonStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.certificate_pass_tag_bg));
                tvLicenseInfoStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.certificate_pass_tag_bg));
            }
        }

        // These are kept in inherited fields so that submitInfo sends the loaded area even when
        // the user never opens the selector.
        province = certification.getProvince();
        city = certification.getCity();
        area = certification.getArea();

        String base_image_url = certification.getBase_image_url();
        String id_pic_f = certification.getId_pic_f();
        String id_pic_b = certification.getId_pic_b();
        String org_pic = certification.getOrg_pic();
        // Each picture URL is the base URL plus the stored name, so base "p/" and id_pic_f "f.jpg"
        // give "p/f.jpg". The name is also kept for submitInfo. With an empty base URL, no picture
        // is shown and no name is stored.
        if (base_image_url != null && !"".equals(base_image_url)) {
            if (id_pic_f != null && !"".equals(id_pic_f)) {
                sdFront.setImageURI(Uri.parse(base_image_url + id_pic_f));
                qualificationNumber = id_pic_f;
            }
            if (id_pic_b != null && !"".equals(id_pic_b)) {
                sdReverse.setImageURI(Uri.parse(base_image_url + id_pic_b));
                qualificationName = id_pic_b;
            }
            if (org_pic != null && !"".equals(org_pic)) {
                sdCompanyCertification.setImageURI(Uri.parse(base_image_url + org_pic));
                qualificationType = org_pic;
            }
        }

        // submit is false, so the person tag keeps the text sent by the server.
        applyStatus(status, false);
    }

    /**
     * A null status is treated as "". Statuses "2" and "3" hide the commit button and lock the
     * form. "1", "-1" and any other value show the button. This method only ever disables views;
     * no branch re-enables a view that an earlier call disabled.
     */
    public void applyStatus(String status, boolean submit) {
        // 提交之后的状态为 2(待审核)
        boolean disableFunction = true;
        switch (status == null ? "" : status) {
            case "3":
            case "2":   // 已通过、待审核，隐藏提交按钮并禁止编辑
                disableFunction = true;
                btnCommit.setVisibility(View.INVISIBLE);
                break;
            case "1":
            case "-1":
                disableFunction = false;
                btnCommit.setVisibility(View.VISIBLE);
                break;
            default:
                disableFunction = false;
                btnCommit.setVisibility(View.VISIBLE);
                break;
        }
        // Locks the three inputs, both area controls and the three pictures, and makes commit both
        // disabled and invisible.
        if (disableFunction) {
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
        // On a submit, only the person tag is overwritten with the pending text; the licence tag
        // keeps its old text.
        if (submit) {
            tvPersonStatus.setVisibility(View.VISIBLE);
            tvPersonStatus.setText("待审核");
        }
    }

    /**
     * Builds the request from the current input text and the inherited fields. Province, city,
     * area and the picture names are null unless showCertification or other code set them, and
     * HashMap stores those nulls as values.
     */
    public void submitInfo() {
        String idNum = etIdNum.getText().toString();
        String bankCardCode = etCompanyBankCardCode.getText().toString();
        String bankAddress = etCompanyBankAddress.getText().toString();

        // category_id and merchant_id are read from CommonUtils by key, not from the form.
        String category_id = CommonUtils.getValue(getActivity(), "category_id");
        String merchant_id = CommonUtils.getValue(getActivity(), "merchant_id");

        Map<String, String> map = new HashMap<>();
        map.put("id_number", idNum);
        map.put("bank_card_id", bankCardCode);
        map.put("bank_card_address", bankAddress);
        map.put("category_id", category_id);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("id_pic_f", qualificationNumber);
        map.put("id_pic_b", qualificationName);
        map.put("org_pic", qualificationType);
        map.put("merchant_id", merchant_id);
        CertificationApi.submitCertification(getActivity(), map, this);
    }

    /**
     * Shows the success toast and applies status "2" with submit true, which locks the form and
     * marks the person tag as pending.
     */
    @Override
    public void onDataReady() {
        ToastInfo.shortToast(getActivity(), "信息提交成功！");
        applyStatus("2", true);
    }

    @OnClick({R.id.qualification_company_manager_front, R.id.qualification_company_manager_reverse,
            R.id.qualification_company_area,
            R.id.qualification_company_certification, R.id.qualification_company_btn_commit,
            R.id.qualification_company_area_container})
    public void onClick(View v) {
        // Front, reverse and certification each set their own pendingSlot value (200, 300, 400)
        // and open showAvatarDialog. The area label and its container both open showSelectDialog
        // on tvCompanyArea.
        switch (v.getId()) {
            case R.id.qualification_company_manager_front:
                showAvatarDialog();
                pendingSlot = 200;
                break;
            case R.id.qualification_company_manager_reverse:
                pendingSlot = 300;
                showAvatarDialog();
                break;
            case R.id.qualification_company_area_container:
            case R.id.qualification_company_area: {
                showSelectDialog(tvCompanyArea);
                break;
            }
            case R.id.qualification_company_certification:
                pendingSlot = 400;
                showAvatarDialog();
                break;
            case R.id.qualification_company_btn_commit:
                // Commit sends the current field values straight to submitInfo, with no checks in
                // this method.
                submitInfo();
                break;
            default:
                break;
        }
    }
}
