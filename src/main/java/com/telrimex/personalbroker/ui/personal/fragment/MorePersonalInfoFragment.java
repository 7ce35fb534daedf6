/*
 * Shows and edits a user's profile. onCreateView inflates and binds the layout once.
 * loadPersonalInfo then either binds the TeamDetailVO passed in the arguments or requests it
 * through PersonalApi. bindTeamDetail fills the views and the province, city and area values. Sex,
 * region, tags and avatar are changed through a popup, a picker, a separate tag fragment and a
 * photo dialog. A chosen photo passes through PhotoCorpActivity for cropping, is shown locally and
 * is uploaded. The commit menu item sends the edited fields through submitInfo, and
 * handleEmailUpdate copies values from a map back into personalInfo and returns it to the host
 * activity as its result.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.PersonalApi;
import com.telrimex.personalbroker.app.BaseApplication;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.FileUploadUtil;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.customerview.TakeOrSelectPhotoView;
import com.telrimex.personalbroker.widget.NewTag;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;
import com.telrimex.personalbroker.ui.personal.PersonalMoreInfoActivity;

import http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for more detailed personal info
 * 查看更多个人信息
 */
public class MorePersonalInfoFragment extends BasePersonalFragment {

    @BindView(R.id.more_info_personal_avatar)
    SimpleDraweeView sdAvatar;

    @BindView(R.id.more_info_personal_name)
    TextView tvName;

    @BindView(R.id.more_info_personal_company)
    TextView tvCompany;

    @BindView(R.id.more_info_personal_sex)
    TextView tvSex;

    @BindView(R.id.more_info_personal_phone)
    TextView tvPhone;

    /**
     * The email, area and experience fields are EditTexts, so submitInfo reads back whatever text
     * the user has typed into them.
     */
    @BindView(R.id.more_info_personal_email)
    EditText tvEmail;

    @BindView(R.id.more_info_personal_area)
    EditText tvArea;

    @BindView(R.id.more_info_personal_experience)
    EditText tvExperience;

    @BindView(R.id.more_info_personal_ID)
    TextView tvPersonalId;

    /**
     * Holds one tag view per displayed label. It is emptied and refilled on every bindTeamDetail
     * call.
     */
    @BindView(R.id.more_info_personal_tag_container)
    FlexboxLayout flContainer;

    @BindView(R.id.more_info_personal_tag_rl)
    RelativeLayout rlTagContainer;

    @BindView(R.id.more_info_personal_sex_rl)
    RelativeLayout rlSexContainer;

    @BindView(R.id.more_info_personal_area_rl)
    RelativeLayout rlAreaContainer;

    /**
     * This overlay and the animated ivUpload inside it are made visible when an avatar upload
     * starts.
     */
    @BindView(R.id.personal_info_upload_frame)
    FrameLayout lluploadFrame;

    @BindView(R.id.personal_info_upload_img)
    ImageView ivUpload;

    /**
     * Hidden when the stored category_id is "3".
     */
    @BindView(R.id.personal_info_company_container)
    LinearLayout companyContainer;

    /**
     * Built on the first avatar click and then reused.
     */
    AlertDialog avatarDialog;

    /**
     * Also sent as the fragment_tag argument when opening PersonalTagFragment.
     */
    public static final String TAG = "MorePersonalInfoFragment";

    public static final String AVATAR_PATH = "/avatar";                // 上传的头像目录
    /**
     * Null until bindTeamDetail runs. submitInfo and handleEmailUpdate dereference it, and the tag
     * row passes it on.
     */
    TeamDetailVO personalInfo;
    /**
     * Path of the cropped image returned by PhotoCorpActivity, which is then shown and uploaded.
     */
    String avatarPath = "";
    /**
     * Static, so its value is shared by every instance and survives the fragment being recreated.
     * It is the image handed to the crop activity.
     */
    static String cropImage = "";                                       // 待裁剪图片路径
    /**
     * Loaded on the first upload. clearViewAnimation also uses it to tell whether any animation
     * was ever started.
     */
    Animation loadingAnimation;

    /**
     * Kept distinct from request codes 100 and 101, so onActivityResult can tell a crop result
     * from a photo result.
     */
    public static final int CROP_REQUEST_CODE = 102;
    ListPopupWindow sexPopup;
    String placeholderText = "";
    boolean uploading = false;                                          // 正在上传头像到图片服务器

    /**
     * Cached across onCreateView calls, so the fragment's views outlive one view-creation pass.
     */
    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed so onCreateOptionsMenu is called and the commit item appears.
        setHasOptionsMenu(true);
        setActivityTitle("个人信息");

        // Only the first call inflates, binds and loads. Later calls, such as returning from the
        // tag fragment, return the cached view with its edits intact and no new fetch.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_more_personal_info, container, false);
            ButterKnife.bind(this, rootView);
            Bundle bundle = getArguments();
            // getArguments must not be null. A missing "personal_info" key yields null here, which
            // sends loadPersonalInfo down the fetch path.
            Object personalInfo = bundle.getSerializable("personal_info");
            loadPersonalInfo(personalInfo);
        }

        return rootView;

    }


    public void loadPersonalInfo(Object personalInfo) {
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");

        // This check runs before either branch, so the company row is hidden whether the data is
        // passed in or fetched.
        if ("3".equals(categoryId)) {
            companyContainer.setVisibility(View.GONE);
        }
        // instanceof is already false for null, so any non-TeamDetailVO value, null included,
        // leads to the request below.
        if (personalInfo != null && personalInfo instanceof TeamDetailVO) {
            TeamDetailVO teamDetailVO = (TeamDetailVO) personalInfo;
            bindTeamDetail(teamDetailVO);
        } else {
            String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
            String categoryId1 = CommonUtils.getValue(getActivity(), "category_id");
            RequestParams req = new RequestParams.Builder()
                    .add("merchant_id", merchantId)
                    .add("category_id",categoryId1).build();
            // The request carries the stored merchant_id and category_id and passes this fragment
            // along. The views keep their inflated contents until bindTeamDetail runs.
            PersonalApi.fetchPersonalInfo(getActivity(), req, this);
        }
    }

    @Override
    public void bindTeamDetail(TeamDetailVO personalInfo) {

        this.personalInfo = personalInfo;
        String url = personalInfo.getBase_image_url(); // 图片前缀
        String imagePath = personalInfo.getSelf_pic();  // headImg  a/b/c.jpg
        // The placeholder is set first, so the default avatar stays visible when no image URL is
        // applied.
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdAvatar, R.mipmap.default_avatar);
        // The URL is a plain concatenation with no separator added. For example, a prefix P and
        // the path a/b/c.jpg give P followed by a/b/c.jpg, so the prefix must end with its own
        // separator.
        if (!"".equals(url) && !"".equals(imagePath)) {
            sdAvatar.setImageURI(Uri.parse(url + imagePath));
        }
        tvName.setText(personalInfo.getName());
        tvSex.setText(personalInfo.getSex());
        // The phone number comes from the stored user_account value, not from personalInfo.
        tvPhone.setText(CommonUtils.getValue(getActivity(), "user_account"));
        tvEmail.setText(personalInfo.getEmail());
        tvCompany.setText(personalInfo.getOrg_name());
        // The three parts are joined with single spaces: "P", "C" and "A" display as "P C A". They
        // are also cached in province, city and area, which submitInfo sends.
        tvArea.setText(personalInfo.getProvince() + " " + personalInfo.getCity() + " " + personalInfo.getArea());
        province = personalInfo.getProvince();
        city = personalInfo.getCity();
        area = personalInfo.getArea();
        tvExperience.setText(personalInfo.getIndustry_experience());
        tvPersonalId.setText(personalInfo.getBroker_code());
        // Emptying the container first keeps a repeated bind from adding the tags twice.
        flContainer.removeAllViews();
        addTagViews(personalInfo.getSelf_tag());
    }

    @Override
    public void handleEmailUpdate(Map<String, String> data) {
        // Requires personalInfo to be already bound and the host to be PersonalMoreInfoActivity,
        // or the cast below throws. Absent keys become "" rather than null. The views are not
        // refreshed here.
        String sex = data.get("sex");                                      // 性别
        String email = data.get("email");                                  // 邮箱
        String experience = data.get("industry_experience");               // 行业经验
        String province = data.get("province");                            // 省级
        String city = data.get("city");                                    // 市级
        String area = data.get("area");                                    // 区级

        this.personalInfo.setSex(sex == null ? "" : sex);
        this.personalInfo.setEmail(email == null ? "" : email);
        this.personalInfo.setIndustry_experience(experience == null ? "" : experience);
        this.personalInfo.setProvince(province == null ? "" : province);
        this.personalInfo.setCity(city == null ? "" : city);
        this.personalInfo.setArea(area == null ? "" : area);

        PersonalMoreInfoActivity activity = (PersonalMoreInfoActivity) this.getActivity();
        Intent intent = activity.getIntent();
        // The updated object goes into the host activity's own intent with RESULT_OK, so whoever
        // started that activity receives it under "personal_info" when it finishes.
        intent.putExtra("personal_info", this.personalInfo);

        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 向{@link FlexboxLayout}中添加{@link NewTag}标签
     *
     * @param labels 以逗号分隔的标签
     */
    public void addTagViews(String labels) {
        // The trim check alone also covers the empty string, so null, empty and whitespace-only
        // input all add nothing.
        if (labels == null || "".equals(labels) || "".equals(labels.trim())) return;

        String[] tagLabels = labels.split(",");
        for (String label : tagLabels) {
            // For example, "a@x,b,@c" produces two tags, "ax" and "c", because "b" has no '@' and
            // every '@' is removed from the shown text.
            if (label.contains("@")) {                            // 只显示带@的标签
                NewTag tagView = new NewTag(getActivity());
                tagView.setSelectAble(false);
                View tagItem = tagView.generateTag();
                tagView.setText(label.replace("@", ""));

                flContainer.addView(tagItem);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.commit_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the commit item, so it is not handled again further up.
        if (item.getItemId() == R.id.commit_menu) {
            submitInfo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 提交数据到服务器
     */
    private void submitInfo() {
        String sex = tvSex.getText().toString();                            // 性别
        Editable email = tvEmail.getText();                                 // 邮箱
        // An invalid email stops here, and nothing is sent.
        if(!RegexUtils.emailCheck(getActivity(),email.toString())) return;

        // 省市区有一项未选择时全部清空
        if ("".equals(province) || "".equals(city) || "".equals(area)) {
            // For example, province "P", city "C" and area "" are all sent as "", so a partial
            // region never reaches the server.
            province = "";
            city = "";
            area = "";
        }
        String experience = tvExperience.getText().toString();          // 行业经验
        Map<String, String> param = new HashMap<>();
        param.put("sex", sex);
        param.put("email", email.toString());
        param.put("industry_experience", experience);
        param.put("province", province);
        param.put("city", city);
        param.put("area", area);
        // self_pic is taken from personalInfo, not from avatarPath.
        param.put("self_pic", personalInfo.getSelf_pic());
        // This fragment is passed along with the parameters.
        PersonalApi.updatePersonalInfo(getActivity(), param, this);

    }

    /**
     * 显示性别{@link ListPopupWindow}
     *
     * @param view 弹窗锚点
     */
    private void showSexPopup(View view) {
        // The popup is created once. Its anchor and width are fixed by the first call, and every
        // later call passes rlSexContainer anyway.
        if (sexPopup == null) {
            int screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            sexPopup = createSexPopup(view, BaseApplication.genderOptions, screenWidth);
            sexPopup.setOnItemClickListener(new SexPopupItemListener(this));
        }

        // The isShowing check keeps a second click from calling show on a popup that is already
        // open.
        if (!sexPopup.isShowing()) {
            sexPopup.show();
        }
    }

    /**
     * 创建性别选项的{@link ListPopupWindow}
     *
     * @param anchor 弹窗锚点
     * @param items 选项
     * @param maxWidth 屏幕宽度
     * @return 弹窗
     */
    private ListPopupWindow createSexPopup(View anchor, String[] items, int maxWidth) {
        // For a 1080-pixel screen: width is 360, the offset is 180 and the popup is 720 wide. It
        // spans 180 to 900, centred when the anchor starts at the left screen edge.
        int width = maxWidth / 3;
        ListPopupWindow popup = new ListPopupWindow(getActivity());
        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_single_text, R.id.single_popup_item_text, items);
        popup.setAdapter(adapter);
        popup.setHorizontalOffset(width / 2);
        popup.setWidth(width * 2);
        popup.setAnchorView(anchor);
        // Modal, so a touch outside dismisses the popup instead of reaching the views beneath it.
        popup.setModal(true);
        return popup;
    }

    /**
     * 清除{@code view}绑定的动画
     *
     * @param view 要清除动画的控件
     */
    public void clearViewAnimation(View view) {
        // Does nothing until uploadAvatar has loaded the animation at least once.
        if (loadingAnimation != null) {
            view.clearAnimation();
        }
    }

    /**
     * 上传头像到图片服务器
     *
     * @param imagePath 本地图片路径
     */
    private void uploadAvatar(String imagePath) {
        if (loadingAnimation == null) {
            // The linear interpolator keeps the loading animation at a constant rate on every
            // repeat.
            loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_progress);
            loadingAnimation.setInterpolator(new LinearInterpolator());
        }

        // The overlay is shown and the animation started before the upload call, so they are
        // visible while it runs.
        lluploadFrame.setVisibility(View.VISIBLE);
        ivUpload.startAnimation(loadingAnimation);

        uploading = true;
        try {
            // The callback is built with this fragment.
            FileUploadUtil.uploadFile("4", imagePath, new UploadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            boolean startCrop = true;
            switch (requestCode) {
                // For code 100, the crop starts from cropImage as it already stands.
                case 100:
                    startCrop = true;
                    break;
                case 101:
                    startCrop = true;
                    // For code 101, the image path is read from the returned intent before the
                    // crop is launched.
                    cropImage = getPathFromIntent(data);
                    break;
                case CROP_REQUEST_CODE:
                    Intent intent = data;
                    avatarPath = intent.getStringExtra(PhotoCorpActivity.CROP_RESULT_PATH);
                    DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdAvatar, R.mipmap.default_avatar);
                    sdAvatar.setImageURI(Uri.parse("file://" + avatarPath));
                    uploadAvatar(avatarPath);
                    startCrop = false;
                    break;
                default:
                    startCrop = false;
                    break;
            }
            if (startCrop) {
                Intent intent = new Intent(getActivity(), PhotoCorpActivity.class);
                intent.putExtra("crop_image", cropImage);
                // Launched with CROP_REQUEST_CODE, so the cropped result comes back into the
                // CROP_REQUEST_CODE case above.
                startActivityForResult(intent, CROP_REQUEST_CODE);
            }
        }
    }

    /**
     * 显示选择头像的对话框
     */
    private void showAvatarDialog() {
        // The dialog is built once with the avatar directory path and this fragment, then reused
        // on later clicks.
        if (avatarDialog == null) {
            TakeOrSelectPhotoView avatarPickerDialog = TakeOrSelectPhotoView.getInstance();
            avatarPickerDialog.initTakeOrSelectPhotoView(getActivity(), this);
            avatarPickerDialog.addItemClickListener(new AvatarDialogListener(this));
            avatarDialog = avatarPickerDialog.createPhotoView(AVATAR_PATH);
        }
        if (!avatarDialog.isShowing()) {
            avatarDialog.show();
        }
    }

    /**
     * The area row and field open the region picker; the sex row and field both anchor the popup to
     * the sex row.
     */
    @OnClick({R.id.more_info_personal_avatar, R.id.more_info_personal_sex, R.id.more_info_personal_area,
            R.id.more_info_personal_tag_rl, R.id.more_info_personal_sex_rl, R.id.more_info_personal_area_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_info_personal_area_rl:
            case R.id.more_info_personal_area:

                // The region picker is given tvArea, so a tap on the row or on the field opens the
                // same picker.
                showSelectDialog(tvArea);
                break;
            case R.id.more_info_personal_avatar:                            // 更改头像
                showAvatarDialog();
                break;

            case R.id.more_info_personal_sex_rl:
            case R.id.more_info_personal_sex:
                showSexPopup(rlSexContainer);
                break;
            case R.id.more_info_personal_tag_rl:
                // The tag fragment replaces this one in more_info_container. It receives
                // personalInfo, which is still null if the fetch has not yet bound any data.
                Fragment fragment = new PersonalTagFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("personal_info", personalInfo);
                bundle.putString("fragment_tag", TAG);
                fragment.setArguments(bundle);
                replaceFragment(fragment, "PersonalTagFragment", R.id.more_info_container);
                break;
        }
    }

}
