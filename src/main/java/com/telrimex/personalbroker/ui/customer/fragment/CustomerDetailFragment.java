/*
 * Shows one customer's details. On the first view creation it reads a record id from the
 * arguments, inflates and binds the layout, then calls the customer API with record, category and
 * merchant ids, passing this fragment along. showDetail fills the text and image views from a
 * CustomerDetailVO, keeps the building and customer ids it needs later, then makes groups of
 * sections visible according to the customer's status. A stored category id decides whether the
 * visit button may appear. Clicks on the building area, the visit list container and the visit
 * button open a building screen, a visit list or a visit form, each given an id saved earlier.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.utils.LogUtils;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CustomerApi;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.bean.CustomerDetailVO;
import com.telrimex.personalbroker.ui.BaseFragment;
import com.telrimex.personalbroker.ui.newhouse.NewHouseDetailActivity;

public class CustomerDetailFragment extends BaseFragment {
    public static final String TAG = "CustomerDetailFragment";

    @BindView(R.id.customer_detail_name)
    TextView tvName;
    @BindView(R.id.customer_detail_status_tag)
    TextView tvTag;
    @BindView(R.id.customer_detail_phone)
    TextView tvPhone;
    @BindView(R.id.customer_detail_sex)
    TextView tvSex;
    @BindView(R.id.customer_detail_area)
    TextView tvArea;
    @BindView(R.id.customer_detail_attention)
    TextView tvAttentionBuild;
    @BindView(R.id.customer_detail_area_attention_rl)
    RelativeLayout rlAttiontionArea;
    @BindView(R.id.customer_detail_attention_build_container_ll)
    LinearLayout llAttentionContainer;
    @BindView(R.id.customer_detail_visit)
    TextView tvVisit;
    @BindView(R.id.customer_detail_visit_container_ll)
    LinearLayout llVisitContainer;
    @BindView(R.id.customer_detail_looking)
    TextView tvLooking;
    @BindView(R.id.customer_detail_looking_container_ll)
    LinearLayout llLookingContainerLl;
    @BindView(R.id.customer_buy_looking)
    TextView tvCustomerBuyLooking;
    @BindView(R.id.customer_detail_buy_certification)
    SimpleDraweeView sdBuyCertification;
    @BindView(R.id.customer_detail_buy_container_ll)
    LinearLayout llBuyContainer;
    @BindView(R.id.customer_detail_sign_build)
    TextView tvSignBuild;
    @BindView(R.id.customer_detail_sign_contract)
    TextView tvSignContractNum;
    @BindView(R.id.customer_detail_visit_sign_container_ll)
    LinearLayout llSignContainer;
    @BindView(R.id.customer_detail_salary_time)
    TextView tvSalaryTime;
    @BindView(R.id.customer_detail_salary)
    TextView tvSalary;
    @BindView(R.id.customer_detail_salary_container_ll)
    LinearLayout llSalaryContainer;
    @BindView(R.id.customer_detail_zb)
    TextView tvZb;
    @BindView(R.id.customer_detail_zb_container_ll)
    LinearLayout llZbContainer;
    @BindView(R.id.customer_detail_visit_btn)
    Button btnVisit;
    @BindView(R.id.customer_detail_protect_time_container)
    LinearLayout llProtectContainer;

    @BindView(R.id.customer_detail_protect_time)
    TextView tvProtectTime;
    /**
     * Cached root view: because onCreateView returns it when it is non-null, the layout is
     * inflated, bound and loaded only once per fragment instance.
     */
    View rootView;

    /**
     * recordId is set in onCreateView from the arguments, while buildingName and customerId are
     * set in showDetail from the loaded detail; the last two stay null until then.
     */
    String buildingName;

    String customerId;

    String recordId;

    @BindView(R.id.customer_detail_chargeback_container_ll)
    LinearLayout charegbackContainer;
    @BindView(R.id.customer_detail_chargeback_apply_time)
    TextView tvChargebackApplyTime;
    @BindView(R.id.customer_detail_chargeback_time)
    TextView tvChargeBackTime;
    @BindView(R.id.customer_detail_chargeback_money)
    TextView tvChargebackMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //告诉系统你有自己的菜单
        setHasOptionsMenu(true);
        //设置标题
        setActivityTitle("客户详情");

        if (rootView == null) {
            Bundle bundle = getArguments();
            // The record id arrives under the argument key "user_id" and falls back to the empty
            // string. It is sent as record_id and also passed on to the visit form.
            recordId = bundle.getString("user_id", "");

            rootView = inflater.inflate(R.layout.fragment_customer_detail, container, false);
            // Binding must happen before loadDetail, because loadDetail sets btnVisit's visibility
            // right away.
            ButterKnife.bind(this, rootView);

            loadDetail();
        }

        return rootView;
    }


    /**
     * Sets the visit button's initial state from the category id: "1" and "3" show it, "2" hides
     * it, and any other value leaves the layout's own setting. It then requests the customer
     * detail.
     */
    private void loadDetail() {
        //设置按钮是否显示
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");

        switch (categoryId) {
            case "1":
            case "3":
                btnVisit.setVisibility(View.VISIBLE);
                break;
            case "2":
                btnVisit.setVisibility(View.GONE);
                break;
        }

        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("record_id", recordId);
        builder.add("category_id", categoryId);
        builder.add("merchant_id", merchantId);

        CustomerApi.getCustomerDetail(getActivity(), builder.build(), this);
    }

    /**
     * Fills all the views from one detail object and applies the status-based visibility last.
     * user_id is stored twice: as tvTag's tag and as customerId, which the visit list click sends
     * on as customer_id.
     */
    public void showDetail(CustomerDetailVO detail) {
        LogUtils.d("客户详解，需确认不同状态显示不同数据信息");
        String status = detail.getStatus();
        tvName.setText(detail.getName());
        tvTag.setTag(detail.getUser_id());
        tvTag.setText(detail.getStatus_chinese());
        tvSex.setText(detail.getSex());
        tvPhone.setText(detail.getPhone());
        buildingName = detail.getBuilding_name();
        customerId = detail.getUser_id();
        //若buildingName为空，设置布局不可见
        if (buildingName != null && !"".equals(buildingName)) {
            //设置楼盘布局可见
            llAttentionContainer.setVisibility(View.VISIBLE);
        } else {
            llAttentionContainer.setVisibility(View.GONE);
        }
        //保护时间
        tvProtectTime.setText(detail.getProtection_time_remaining());
        tvArea.setText(detail.getProvince() + detail.getCity() + detail.getArea());
        tvAttentionBuild.setText(detail.getBuilding_name());
        // The building id is kept as the view's tag rather than in a field; onClick reads it back
        // and opens the building screen only when it is non-null.
        tvAttentionBuild.setTag(detail.getBuilding_id());
        tvLooking.setText(detail.getVisit_time());
        tvCustomerBuyLooking.setText(detail.getPay_money());
        //保证金截图，不为空显示，为空不显示
        if (detail.getPay_pic() != null && !"".equals(detail.getPay_pic())) {
            // Only a non-empty pay_pic URL is loaded, stretched with FIT_XY to fill the view; with
            // an empty or null value, the image view keeps its previous content.
            sdBuyCertification.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            sdBuyCertification.setImageURI(Uri.parse(detail.getPay_pic()));
        }
        tvSignBuild.setText(detail.getSign_house());
        tvSignContractNum.setText(detail.getHt_num());
        tvSalaryTime.setText(detail.getClearning_comm());
        tvSalary.setText(detail.getCommission_mo());
        tvZb.setText(detail.getZm_money());
        tvChargebackApplyTime.setText(detail.getApply_refund_date());
        tvChargeBackTime.setText(detail.getRefund_date());
        tvChargebackMoney.setText(detail.getRefund_money());

        //根据返回的status更新相关控件
        updateSections(status, SpManager.getInstance().with(getActivity()).getString("category_id", ""));
    }

    /**
     * 更新各node点区域
     */
    private void updateSections(String status, String categoryId) {
        // Each status sets only the sections it names, mostly to visible, and never resets the
        // others, so an untouched section keeps its visibility from the layout or an earlier call.
        // Status "0" and any unlisted status change nothing. For example, "7" hides the protection
        // block and shows the visit, looking, buy and sign blocks, while salary and chargeback
        // stay as they were.
        switch (status) {
            case "0":

                break;
            case "1":
                setProtectVisible(true);
                setVisitContainerVisible(true);
                setPlaceholderVisible(false);
                break;
            case "2":
                setPlaceholderVisible(true);
                // Statuses "2" and "12" hide the visit button whatever the category is. Only "8"
                // asks to show it, and even then category "2" keeps it hidden.
                setVisitButtonVisible(false);
                break;
            case "12":
                setPlaceholderVisible(false);
                setVisitButtonVisible(false);
                break;
            case "3":
                setProtectVisible(true);
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                break;
            case "7":
                setProtectVisible(false);
                setPlaceholderVisible(true);
                setVisitContainerVisible(true);
                setLookingVisible(true);
                setBuyVisible(true);
                setSignVisible(true);
                break;
            case "8":
                setSalaryVisible(true);
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                setBuyVisible(true);
                setSignVisible(true);
                // This goes through setVisitButtonVisible, which rereads the category id, so for
                // category "2" the button still ends up GONE.
                setVisitButtonVisible(true);
                break;

            case "5":
            case "9":
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                setBuyVisible(true);
                break;

            case "11":
                setProtectVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                setBuyVisible(true);
                setSignVisible(true);
                break;

            case "13":
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                setBuyVisible(true);
                setChargebackVisible(true);
                break;

            case "10":
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                setBuyVisible(true);
                setChargebackVisible(true);
                break;

            case "14":
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                break;

            case "4":
                setProtectVisible(true);
                setVisitContainerVisible(true);
                setPlaceholderVisible(true);
                setLookingVisible(true);
                break;
        }
    }

    /**
     * Like the other container setters, this maps true to VISIBLE and false to GONE, so a hidden
     * section also gives up its layout space.
     */
    private void setChargebackVisible(boolean visible) {
        if (visible) {
            charegbackContainer.setVisibility(View.VISIBLE);
        } else {
            charegbackContainer.setVisibility(View.GONE);
        }
    }

    private void setSalaryVisible(boolean visible) {
        if (visible) {
            llSalaryContainer.setVisibility(View.VISIBLE);
        } else {
            llSalaryContainer.setVisibility(View.GONE);
        }
    }

    private void setSignVisible(boolean visible) {
        if (visible) {
            llSignContainer.setVisibility(View.VISIBLE);
        } else {
            llSignContainer.setVisibility(View.GONE);
        }
    }

    private void setBuyVisible(boolean visible) {
        if (visible) {
            llBuyContainer.setVisibility(View.VISIBLE);
        } else {
            llBuyContainer.setVisibility(View.GONE);
        }
    }

    private void setLookingVisible(boolean visible) {
        if (visible) {
            llLookingContainerLl.setVisibility(View.VISIBLE);
        } else {
            llLookingContainerLl.setVisibility(View.GONE);
        }
    }

    /**
     * Rereads the category id on each call and shows the button only when visible is true and the
     * category is not "2". For example, true with "3" shows it and true with "2" hides it; a null
     * category counts as not "2", because equals is called on the literal.
     */
    private void setVisitButtonVisible(boolean visible) {
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
        if (visible && !"2".equals(categoryId)) {
            btnVisit.setVisibility(View.VISIBLE);
        } else {
            btnVisit.setVisibility(View.GONE);
        }
    }

    private void setPlaceholderVisible(boolean visible) {
        //暂不处理
    }

    private void setVisitContainerVisible(boolean visible) {
        if (visible) {
            llVisitContainer.setVisibility(View.VISIBLE);
        } else {
            llVisitContainer.setVisibility(View.GONE);
        }
    }

    private void setProtectVisible(boolean visible) {
        if (visible) {
            llProtectContainer.setVisibility(View.VISIBLE);
        } else {
            llProtectContainer.setVisibility(View.GONE);
        }
    }


    /**
     * The three ids match the clickable views in the binding class, and one switch on the view id
     * picks the action.
     */
    @OnClick({R.id.customer_detail_area_attention_rl,
            R.id.customer_detail_visit_container_ll,
            R.id.customer_detail_visit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            //点击楼盘
            case R.id.customer_detail_area_attention_rl:
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewHouseDetailActivity.class);
                // The tag stays null until showDetail has run, so a click before the detail loads
                // starts nothing.
                Object o = tvAttentionBuild.getTag();
                if (o != null) {
                    intent.putExtra("build_id", o.toString());
                    startActivity(intent);
                }
                break;
            case R.id.customer_detail_visit_container_ll:
                //到访列表
                VisitListFragment visitListFragment = new VisitListFragment();
                //此处传递userId
                Bundle visitBundle = new Bundle();
                // customerId is the detail's user_id and stays null until showDetail has run.
                visitBundle.putString("customer_id", customerId);
                visitListFragment.setArguments(visitBundle);
                // Both targets go into the same container, customer_detail_container_id, tagged
                // with their class names.
                replaceFragmentWithStack(visitListFragment, "VisitListFragment", R.id.customer_detail_container_id, true);
                break;
            case R.id.customer_detail_visit_btn:
                //到访表单
                VisitFragment visitFragment = new VisitFragment();
                //此处传递recordId
                Bundle bundle = new Bundle();
                // The visit form gets recordId under "user_id", the same key this fragment read it
                // from. So the form receives the record id, while the visit list receives the
                // customer id.
                bundle.putString("user_id", recordId);
                visitFragment.setArguments(bundle);
                replaceFragmentWithStack(visitFragment, "VisitFragment", R.id.customer_detail_container_id, true);
                break;
        }

    }
}
