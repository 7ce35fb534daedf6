/*
 * Collects a new broker's name, password, sex, phone, optional email and avatar, and submits them
 * through BrokerApi.addBroker. The avatar runs from the picker dialog through onActivityResult to
 * PhotoCorpActivity for cropping, and the cropped file is shown and uploaded at once, with
 * uploading and selfPic holding that upload's state. Sex comes from a popup list, and the commit
 * button either submits directly or, while an upload is still marked in progress, asks for
 * confirmation first.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.FileUploadUtil;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BrokerApi;
import com.telrimex.personalbroker.app.BaseApplication;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.customerview.TakeOrSelectPhotoView;
import com.telrimex.personalbroker.utils.MessageDialog;
import com.telrimex.personalbroker.ui.BaseFragment;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;

/**
 * 添加经纪人
 */

public class BrokerAddFragment extends BaseFragment {

    public static final String TAG = "BrokerAddFragment";
    public static final String PERSONAL_INFO_KEY ="personal_info_fragment";
    /**
     * Request code for the crop screen; onActivityResult treats it as the last step and does not
     * forward again.
     */
    public static final int REQUEST_CROP = 102;
    public static final String AVATAR_PATH = "/avatar";

    @BindView(R.id.broker_add_name)
    SmuEditText etName;
    @BindView(R.id.broker_add_passwd)
    SmuEditText etPasswd;
    @BindView(R.id.broker_add_phone)
    SmuEditText etPhone;
    @BindView(R.id.broker_add_email)
    SmuEditText etEmail;
    @BindView(R.id.customer_report_sex_name)
    TextView tvSex;
    @BindView(R.id.broker_add_upload_frame)
    FrameLayout lluploadFrame;
    @BindView(R.id.broker_add_upload_img)
    ImageView ivUpload;
    @BindView(R.id.broker_add_commit)
    Button btnCommit;
    @BindView(R.id.broker_add_avatar)
    SimpleDraweeView sdAvatar;
    @BindView(R.id.broker_add_sex_container)
    RelativeLayout rlContainer;

    View rootView;
    /**
     * Local file of the cropped avatar; empty until a crop result arrives, and reused by resetForm
     * and by the upload-frame retry.
     */
    String avatarPath = "";
    /**
     * Static, so the last picked image path is shared by every instance of this fragment.
     */
    static String cropImagePath="";
    /**
     * Sent as self_pic on submit; resetForm clears it back to empty.
     */
    String selfPic ="";
    /**
     * Set when an upload starts; while true, committing asks for confirmation first.
     */
    boolean uploading = false;
    Animation loadingAnimation;
    ListPopupWindow popupWindow;
    AlertDialog avatarDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The view is inflated, bound and initialised only once and then reused when the
        // fragment's view is recreated, so typed values persist; the title is set every time.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_broker_add,container,false);
            ButterKnife.bind(this,rootView);
            initData();
        }
        setActivityTitle("新增经纪人");
        return rootView;
    }

    public void initData() {
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdAvatar, R.mipmap.default_avatar, null);
        // The password field is seeded with the stored org_code value, which the user can
        // overwrite.
        String code= CommonUtils.getValue(getActivity(), "org_code");
        etPasswd.setText(code);
    }

    public void resetForm() {
        selfPic ="";
        uploading = false;
        // Shows the last cropped file again rather than clearing the avatar, because avatarPath
        // itself is kept.
        sdAvatar.setImageURI(Uri.parse("file://" + avatarPath));
        etName.setText("");
        tvSex.setText("");
        etPhone.setText("");
        etEmail.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Results 100 and 101 lead on to the crop screen, while the crop result and any other
            // code stop here.
            boolean forward = true;
            switch (requestCode) {
                case 100:
                    break;
                case 101:
                    // For example, a 101 result sets cropImagePath from the intent and the forward
                    // block then launches PhotoCorpActivity with it; a 100 result forwards the
                    // previous cropImagePath unchanged.
                    cropImagePath= getPathFromIntent(data);
                    break;
                case REQUEST_CROP:
                    forward = false;
                    avatarPath = data.getStringExtra
                            (PhotoCorpActivity.CROP_RESULT_PATH);
                    // The placeholder is reset before the new file URI is set, and the same path
                    // is then uploaded right away.
                    DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdAvatar, R.mipmap.default_avatar);
                    sdAvatar.setImageURI(Uri.parse("file://" + avatarPath));
                    uploadAvatar(avatarPath);
                    break;
                default:
                    forward = false;
                    break;
            }
            if (forward) {
                Intent goCrop = new Intent(getActivity(), PhotoCorpActivity.class);
                goCrop.putExtra("crop_image", cropImagePath);
                startActivityForResult(goCrop, REQUEST_CROP);
            }
        }

    }

    /**
     * 上传个人头像
     *
     * @param path 头像路径
     */
    private void uploadAvatar(String path) {
        // Loaded once and reused; the linear interpolator keeps the animation's pace constant.
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_progress);
            LinearInterpolator lir = new LinearInterpolator();
            loadingAnimation.setInterpolator(lir);
        }

        lluploadFrame.setVisibility(View.VISIBLE);
        ivUpload.startAnimation(loadingAnimation);
        uploading = true;
        // Exceptions thrown while starting the upload are only printed, so uploading stays true
        // and the overlay keeps animating.
        try {
            FileUploadUtil.uploadFile("4", path, new AvatarUploadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止头像上传动画
     *
     * @param view 头像框
     */
    public void stopLoading(View view) {
        // Clears only when the animation was ever created, and it acts on the view passed in
        // rather than on ivUpload.
        if (loadingAnimation != null) {
            view.clearAnimation();
        }
    }

    /**
     * 显示图像选择对话框
     */
    private void showAvatarPicker() {
        // Built once, registering this fragment and an AvatarPickListener with the picker, then
        // reused on later taps.
        if (avatarDialog == null) {
            TakeOrSelectPhotoView picker = TakeOrSelectPhotoView.getInstance();
            picker.initTakeOrSelectPhotoView(getActivity(), this);
            picker.addItemClickListener(new AvatarPickListener(this));
            avatarDialog = picker.createPhotoView(AVATAR_PATH);
        }
        if (!avatarDialog.isShowing()) {
            avatarDialog.show();
        }
    }

    /**
     * 构建ListPopupWindow控件
     *
     * @param anchorView 显示在控件附近
     * @param options    待显示的选项
     * @param width      屏幕宽度
     * @return 构建出的ListPopupWindow
     */
    private ListPopupWindow buildPopupWindow(View anchorView, String[] options, int width) {
        // Example: a 1080-pixel width gives 360 here, so the list is 720 wide and shifted 180 to
        // the right of the anchor.
        int adapterWidth = width / 3;
        ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        listPopupWindow.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_single_text, R.id.single_popup_item_text, options));
        listPopupWindow.setHorizontalOffset(adapterWidth / 2);
        listPopupWindow.setWidth(adapterWidth * 2);
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setModal(true);
        return listPopupWindow;
    }

    /**
     * 展示选择性别选项
     */
    private void showSexPopup(View anchorView) {
        // Built on first use with the anchor passed then; later calls reuse it and ignore any new
        // anchor.
        if (popupWindow == null) {
            int screenwidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            popupWindow = buildPopupWindow(anchorView, BaseApplication.genderOptions, screenwidth);
            popupWindow.setOnItemClickListener(new SexItemClickListener(this));
        }
        if (!popupWindow.isShowing()) {
            popupWindow.show();
        }
    }

    /**
     * 提交表单
     */
    final void submit() {
        // Checks run in order and stop at the first failure: name, password present, password
        // rule, sex chosen, phone rule, then email only when one was typed.
        Editable name =etName.getText();
        if (TextUtils.isEmpty(name)) {
            ToastInfo.shortToast(getActivity(), "请输入用户名！");
            return;
        }
        Editable passwd = etPasswd.getText();
        if (TextUtils.isEmpty(passwd)) {
            ToastInfo.shortToast(getActivity(), "请输入用户密码！");
            return;
        }
        // The RegexUtils checks return false on failure, and this method returns without a toast
        // of its own.
        if (!RegexUtils.newPasswordCheck(passwd.toString(),getActivity())) {
            return;
        }
        CharSequence sex = tvSex.getText();
        if (TextUtils.isEmpty(sex)) {
            ToastInfo.shortToast(getActivity(), "请选择性别！");
            return;
        }
        String phone = etPhone.getText().toString();
        if (!RegexUtils.phoneNumCheck(phone,getActivity())) {
            return;
        }
        CharSequence email = etEmail.getText();
        // An empty email is allowed and still sent, as an empty string.
        if (!TextUtils.isEmpty(email)) {
            if (!RegexUtils.emailCheck(getActivity(), email.toString())) {
                return;
            }
        }

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("self_pic", selfPic);
        // The organisation id comes from the stored merchant_id value, not from org_code.
        builder.add("org_id", CommonUtils.getValue(getActivity(), "merchant_id"));
        builder.add("email", email.toString());
        builder.add("name", name.toString());
        builder.add("passwd", passwd.toString());
        builder.add("phone", phone.toString());
        builder.add("sex", sex.toString());
        BrokerApi.addBroker(getActivity(), builder.build(), this);
    }

    @OnClick({R.id.broker_add_avatar, R.id.broker_add_upload_frame, R.id.broker_add_sex_container, R.id.broker_add_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.broker_add_avatar:
                showAvatarPicker();
                break;
            case R.id.broker_add_upload_frame:
                // Re-sends the current avatarPath, which is still empty if no crop has completed.
                uploadAvatar(avatarPath);
                break;
            case R.id.broker_add_sex_container:
                showSexPopup(view);
                break;
            case R.id.broker_add_commit:
                // While an upload is marked in progress, submitting waits on a yes/no dialog whose
                // confirm listener is SubmitConfirmListener.
                if (uploading) {
                    MessageDialog confirmDialog = MessageDialog.getInstance();
                    confirmDialog.initDialog(getActivity(),"是","否", "图片正在处理中，是否继续提交！");
                    confirmDialog.generateDialog();
                    confirmDialog.setCommitClickListener(new SubmitConfirmListener(this));
                    confirmDialog.showMessageDialog();
                } else {
                    submit();
                }
                break;
        }
    }
}
