/*
 * Fills list rows from CustomerVO records for the frozen-reward salary screen, on top of
 * SalaryListAdapter's context and list. getView reuses a row's ViewHolder through the view tag. It
 * sets a placeholder image and loads the building image from baseUrl plus the record's image path.
 * It then copies the record's text fields into the row and shows or hides the broker line from the
 * category_id stored under "telrimex_broker". baseUrl starts empty, so remote images load only
 * after setBaseUrl is called.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.utils.SharedUtils;

/**
 * 薪资管理-冻结奖励
 */
public class SalaryFrozenAdapter extends SalaryListAdapter<CustomerVO> {
    String baseUrl = "";

    public SalaryFrozenAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when there is no view to recycle; a recycled view carries
        // its holder in the tag set below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_salary_pager_3, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerVO customerVO = list.get(position);

        String buildImg = customerVO.getBuilding_img();
        // The placeholder is applied on every bind. The remote image is requested only when
        // baseUrl and the image path are both non-null and non-empty, for example base "img/" with
        // "a.jpg" loads "img/a.jpg".
        DraweeViewDecorate.getInstance().setPlaceHolderImg(context, holder.buildImage, R.mipmap.default_img);
        if (baseUrl != null && !"".equals(baseUrl) && buildImg != null && !"".equals(buildImg)) {
            holder.buildImage.setImageURI(Uri.parse(baseUrl + buildImg));
        }
        holder.tvBuildName.setText(customerVO.getSign_house());
        holder.tvBuildResource.setText(customerVO.getSign_house());
        holder.tvCusName.setText(customerVO.getUser_name());
        holder.tvTime.setText(customerVO.getUpdate_time());
        String money = customerVO.getCommission();
        holder.tvMoney.setText(money);
        holder.tvStatus.setText(customerVO.getStatus());

        // The category is read from shared preferences on every row, with "" as the default.
        String categoryId = new SharedUtils(context, "telrimex_broker").getString("category_id", "");
        // Category "2" fills and shows the broker line, and "1" or "3" hides it. Any other value,
        // including the empty default, leaves the visibility as the recycled row had it.
        if ("2".equals(categoryId)) {
            holder.tvBrokerName.setText(customerVO.getBroker());
            holder.llBrokerName.setVisibility(View.VISIBLE);
        } else if ("3".equals(categoryId) || "1".equals(categoryId)) {
            holder.llBrokerName.setVisibility(View.GONE);
        }
        convertView.setTag(holder);

        return convertView;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public SalaryFrozenAdapter setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated view binder, and ids must
     * match item_salary_pager_3.
     */
    class ViewHolder {
        @BindView(R.id.salary_item_house_img_3)
        SimpleDraweeView buildImage;
        @BindView(R.id.salary_item_customer_name_3)
        TextView tvCusName;
        @BindView(R.id.salary_item_status_3)
        TextView tvStatus;
        @BindView(R.id.salary_item_build_name_3)
        TextView tvBuildName;
        @BindView(R.id.salary_item_build_source_3)
        TextView tvBuildResource;
        @BindView(R.id.salary_item_time_3)
        TextView tvTime;
        @BindView(R.id.salary_item_money_3)
        TextView tvMoney;
        @BindView(R.id.salary_item_name_3)
        TextView tvBrokerName;
        @BindView(R.id.salary_item_ll_3)
        LinearLayout llBrokerName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
