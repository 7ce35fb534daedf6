/*
 * Renders CustomerVO entries from the inherited context and list as salary rows. getView reuses a
 * ButterKnife-bound holder kept in the row's tag and resets the building image to a placeholder.
 * It then loads baseUrl plus the item's image path and fills the name, time, building, commission
 * and status text. It reads category_id from the "telrimex_broker" shared preferences on every
 * bind to decide whether the broker name is shown. setBaseUrl returns the adapter so calls can be
 * chained.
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

public class SalaryCommonAdapter extends SalaryListAdapter<CustomerVO> {
    /**
     * Starts empty, so no image is loaded until setBaseUrl supplies a base.
     */
    String baseUrl = "";
    public SalaryCommonAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_salary_pager_1, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CustomerVO customerVO = list.get(position);
        String buildImg = customerVO.getBuilding_img();

        // The placeholder is applied before the URL check, so rows without an image path, or with
        // no base URL, show the default image.
        DraweeViewDecorate.getInstance().setPlaceHolderImg(context, holder.buildImage, R.mipmap.default_img);
        // The URL is plain concatenation, so a base of "img/" and a path of "a.jpg" load
        // "img/a.jpg".
        if (baseUrl != null && !"".equals(baseUrl) && buildImg != null && !"".equals(buildImg)) {
            holder.buildImage.setImageURI(Uri.parse(baseUrl + buildImg));
        }

        holder.tvBuildName.setText(customerVO.getSign_house());
        holder.tvBuildeMoney.setText(customerVO.getCommission());
        holder.tvCusName.setText(customerVO.getUser_name());
        holder.tvTime.setText(customerVO.getUpdate_time());

        // The preference is re-read for every row and defaults to "" when it is unset.
        String categoryId = new SharedUtils(context, "telrimex_broker").getString("category_id", "");
        //类型2显示带看人字段，类型1和3隐藏
        if ("2".equals(categoryId)) {
            holder.tvBrokerName.setText(customerVO.getBroker());
            holder.llBrokerName.setVisibility(View.VISIBLE);
        } else if ("3".equals(categoryId) || "1".equals(categoryId)) {
            holder.llBrokerName.setVisibility(View.GONE);
        }

        String money = customerVO.getCommission();
        // With no commission the money text is cleared, so a recycled row does not keep its previous
        // amount; otherwise e.g. "12" shows as "+12元".
        if (money != null && !"".equals(money)) {
            holder.tvMoney.setText("+" + money + "元");
        } else {
            holder.tvMoney.setText("");
        }

        // Status is set last. The holder is stored in the tag on every bind, including for
        // recycled views.
        holder.tvStatus.setText(customerVO.getStatus());
        convertView.setTag(holder);
        return convertView;
    }



    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.salary_item_house_img)
        SimpleDraweeView buildImage;

        @BindView(R.id.salary_item_customer_name)
        TextView tvCusName;

        @BindView(R.id.salary_item_status)
        TextView tvStatus;

        @BindView(R.id.salary_item_build_name)
        TextView tvBuildName;

        @BindView(R.id.salary_item_build_source)
        TextView tvBuildeMoney;

        @BindView(R.id.salary_item_time)
        TextView tvTime;

        @BindView(R.id.salary_item_money)
        TextView tvMoney;

        @BindView(R.id.salary_item_name)
        TextView tvBrokerName;

        @BindView(R.id.salary_item_name_ll)
        LinearLayout llBrokerName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Only image loading depends on this value. Rows already shown update on their next bind.
     */
    public SalaryCommonAdapter setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }
}
