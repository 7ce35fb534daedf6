/*
 * Shows one broker's record and offers its deletion. On first view creation it reads broker_id
 * from the arguments and requests the detail through BrokerApi, passing this fragment; showDetail
 * then fills the views from a TeamDetailVO, and showTags adds a chip for each marked tag. The
 * delete button opens a confirmation dialog whose confirm listener is DeleteConfirmListener.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BrokerApi;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.utils.MessageDialog;
import com.telrimex.personalbroker.widget.NewTag;
import com.telrimex.personalbroker.ui.BaseFragment;

/**
 * 经纪人详情
 */

public class BrokerDetailFragment extends BaseFragment {

    public static final String TAG = "BrokerDetailFragment";

    @BindView(R.id.broker_detail_avatar)
    SimpleDraweeView sdAvatar;
    @BindView(R.id.broker_detail_name)
    TextView tvName;
    @BindView(R.id.broker_detail_company_address)
    TextView tvAddress;
    @BindView(R.id.broker_detail_flag)
    FlexboxLayout flTagContainer;
    @BindView(R.id.broker_detail_report_num)
    TextView tvReport;
    @BindView(R.id.broker_detail_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.broker_detail_salary)
    TextView tvSalary;
    @BindView(R.id.broker_detail_delete)
    Button btnDelete;
    @BindView(R.id.broker_detail_sex)
    TextView tvSex;
    @BindView(R.id.broker_detail_phone)
    TextView tvPhone;
    @BindView(R.id.broker_detail_email)
    TextView tvEmail;
    @BindView(R.id.broker_detail_area)
    TextView tvArea;
    @BindView(R.id.broker_detail_experience)
    TextView tvExperience;

    View rootView;
    String brokerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("经纪人详情");
        // Inflating, binding, reading the id and requesting the detail happen once per fragment
        // instance; a recreated view reuses rootView without reloading.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_broker_detail,container,false);
            ButterKnife.bind(this,rootView);

            // The arguments must hold broker_id, as BrokerDetailActivity provides; with no
            // arguments at all this line throws.
            brokerId=getArguments().getString("broker_id");
            loadDetail();
        }
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    private void loadDetail(){
        RequestParams.Builder builder=new RequestParams.Builder();
        builder.add("broker_id",brokerId);
        // Nothing is returned here; showDetail is public and takes the loaded TeamDetailVO.
        BrokerApi.getBrokerDetail(getActivity(),builder.build(),this);

    }

    @OnClick(R.id.broker_detail_delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.broker_detail_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * 展示经纪人信息
     *
     * @param vo 经纪人详情数据
     */
    public void showDetail(TeamDetailVO vo) {
        //头像
        String baseUrl = vo.getBase_image_url();
        String selfPic = vo.getSelf_pic();
        // The placeholder is set first so the default avatar stays when no image URL can be built.
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdAvatar, R.mipmap.default_avatar);
        // The avatar URL is the plain concatenation baseUrl + selfPic, set only when neither part
        // is an empty string.
        if (!"".equals(baseUrl)&&!"".equals(selfPic)) {
            sdAvatar.setImageURI(Uri.parse(baseUrl + selfPic));
        }
        //经纪人名称
        tvName.setText(vo.getName());
        //经纪公司
        tvAddress.setText(vo.getOrg_name());
        //经纪人报备数量
        tvReport.setText(vo.getRecord_count());
        tvSubscribe.setText(vo.getSign_count());
        tvSalary.setText(vo.getTotal_money());
        tvSex.setText(vo.getSex());
        tvPhone.setText(vo.getPhone());
        tvEmail.setText(vo.getEmail());
        // Province, city and area are joined with no separator.
        tvArea.setText(vo.getProvince() + vo.getCity() + vo.getArea());
        tvExperience.setText(vo.getIndustry_experience());
        // 展示标签
        showTags(vo.getSelf_tag());
    }

    /**
     * 显示经纪人标签
     *
     * @param tags 逗号分隔的标签，带"@"的才显示
     */
    public void showTags(String tags) {
        // Null, empty and whitespace-only strings add nothing.
        if (tags != null && !"".equals(tags) && !"".equals(tags.trim())) {
            String[] tagList = tags.split(",");
            // Example: "a@,b,c@d" adds the chips "a" and "cd"; "b" is skipped for lacking "@", and
            // every "@" is removed from the shown text.
            for (String tag : tagList) {
                if (tag.contains("@")) {
                    NewTag tagView = new NewTag(getActivity());
                    tagView.setSelectAble(false);
                    View tagItem = tagView.generateTag(R.layout.item_personal_tag_small);
                    String text = tag.replace("@", "");
                    tagView.setText(text);
                    // Chips are appended to whatever the container already holds, so each call
                    // adds more.
                    flTagContainer.addView(tagItem);
                }
            }
        }
    }

    /**
     * 显示删除提示
     */
    private void showDeleteDialog() {
        // The dialog is configured, given DeleteConfirmListener, generated and shown in one pass
        // on every tap.
        MessageDialog confirmDialog = MessageDialog.getInstance();
        confirmDialog.initDialog(getActivity(), "经纪人删除，不可恢复。是否删除？");
        confirmDialog.setCommitClickListener(new DeleteConfirmListener(this));
        confirmDialog.generateDialog();
        confirmDialog.showMessageDialog();
    }
}
