/*
 * List adapter that shows building rows. It is declared generic, but getView casts each element to
 * BuildingVO, so the list must hold only that type. Rows are inflated once and reused through the
 * holder kept in the view's tag, and each call rebinds the id, name, price, address, commission
 * and image. A category_id value read through CommonUtils decides which parts show: with "1" the
 * commission block stays hidden, and with "2" the order button is hidden when a row is first
 * inflated.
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

import com.facebook.drawee.view.DraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.bean.BuildingVO;

import java.util.List;

public class NewHouseAdapter<T> extends BaseListAdapter<T> {

    /**
     * Set by setListener; getView passes the adapter itself, not this field, to
     * HouseClickListener.
     */
    HouseItemClickListener listener;

    public NewHouseAdapter(Context context) {
        super(context);
    }

    public NewHouseAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Inner class so it can reach the adapter's context. BaseViewHolder receives the row view
     * before the ButterKnife fields are bound.
     */
    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.new_house_img)
        DraweeView dvAvatar;
        @BindView(R.id.new_house_id)
        TextView itemHouseId;
        @BindView(R.id.item_house_name)
        TextView itemHouseName;
        @BindView(R.id.item_house_price)
        TextView itemHousePrice;
        @BindView(R.id.item_house_price_unit)
        TextView itemNewHousePriceUnit;
        @BindView(R.id.item_house_address)
        TextView itemHouseAddress;
        @BindView(R.id.item_house_salary)
        TextView itemHouseSalary;
        @BindView(R.id.new_house_salary_container)
        LinearLayout salaryContainer;
        @BindView(R.id.new_house_order)
        TextView itemNewHouseOrder;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind, because it touches salaryContainer.
            hideSalaryContainer();
        }

        public void hideSalaryContainer(){
            //隐藏佣金字样
            String categoryStr = CommonUtils.getValue(NewHouseAdapter.this.context, "category_id");
            // Category "1" hides the commission block; getView keeps it hidden.
            if("1".equals(categoryStr)){
                salaryContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if(contentView == null){
            contentView = View.inflate(context, R.layout.item_new_house, null);
            holder = new ViewHolder(contentView);
            // Checked only for newly inflated rows. A recycled row keeps whatever visibility it
            // got when it was first inflated.
            if("2".equals(CommonUtils.getValue(context, "category_id"))){
                holder.itemNewHouseOrder.setVisibility(View.GONE);
            }
        }else{
            holder = (ViewHolder) contentView.getTag();
        }
        // recycled rows must report the current position
        holder.itemNewHouseOrder.setOnClickListener(new HouseClickListener(this, position));
        // Throws ClassCastException if the list holds anything other than BuildingVO.
        BuildingVO item = (BuildingVO) list.get(position);
        holder.itemHouseId.setText(item.getId());
        holder.itemHouseName.setText(item.getName());
        String modifyResult = CommonUtils.formatPrice(item.getPrice());
        // When formatPrice yields the literal 待定, the unit label is hidden. Otherwise it is set
        // back to VISIBLE, which a recycled row needs after an earlier hide.
        if("待定".equals(modifyResult)){
            holder.itemNewHousePriceUnit.setVisibility(View.GONE);
        }else {
            holder.itemNewHousePriceUnit.setVisibility(View.VISIBLE);
        }
        holder.itemHousePrice.setText(modifyResult);
        holder.itemHouseAddress.setText(item.getAddress());
        String commissionStr = item.getCommission_mo();
        // An empty commission hides the block. A non-empty one shows it only outside category "1".
        // In category "1" this code leaves visibility alone, so the GONE set in the holder
        // constructor stays.
        if("".equals(commissionStr)){
            holder.salaryContainer.setVisibility(View.GONE);
        }else if(!"1".equals(CommonUtils.getValue(context, "category_id"))){
            holder.salaryContainer.setVisibility(View.VISIBLE);
            holder.itemHouseSalary.setText(commissionStr);
        }

        // The image is loaded only when a base URL is set and the item has a path; otherwise the
        // previous image is cleared.
        if(!"".equals(getImageBaseUrl()) && item.getImgUrl() != null){
            holder.dvAvatar.setImageURI(Uri.parse(getImageBaseUrl() + item.getImgUrl()));
        }else{
            holder.dvAvatar.setImageURI((Uri) null);
        }

        // Also stores the holder on a freshly inflated row, so later calls find it there.
        contentView.setTag(holder);
        return contentView;
    }

    public interface HouseItemClickListener{
        void onItemClick2(View view, int position);
    }

    public void setListener(HouseItemClickListener listener) {
        this.listener = listener;
    }

}
