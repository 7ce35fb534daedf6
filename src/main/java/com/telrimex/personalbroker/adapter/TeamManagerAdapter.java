/*
 * List adapter that shows one TeamVO member per row: name, phone, report count, signed count and
 * an avatar. Rows are inflated only when no recycled view is passed in, and the ViewHolder travels
 * in the row's tag between calls.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.bean.TeamVO;

import java.util.List;

public class TeamManagerAdapter extends BaseListAdapter<TeamVO> {

    public TeamManagerAdapter(Context context, List<TeamVO> items) {
        super(context, items);
    }

    public TeamManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_team_manager, null);
            holder = new ViewHolder(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeamVO item = list.get(position);
        String urlStr = item.getSelf_pic();
        // A blank self_pic, including one of only spaces after trimming, shows a fixed resource
        // image.
        if("".equals(urlStr.trim())){
            holder.avatar.setImageURI(Uri.parse("res:///2130903044"));
        }else {
            // The placeholder is set before the load starts, and the image URI is imageBaseUrl
            // followed by the item's path.
            DraweeViewDecorate.getInstance().setPlaceHolderImg(context, holder.avatar, R.mipmap.default_avatar);
            holder.avatar.setImageURI(Uri.parse(imageBaseUrl + urlStr));
        }
        // The broker id is kept as the tag of the id view, not displayed as text.
        holder.tvId.setTag(item.getBroker_id());
        holder.tvName.setText(item.getName());
        holder.tvPhone.setText(item.getPhone());
        holder.tvReportNum.setText(item.getRecord_count());
        holder.tvSignNum.setText(item.getSign_count());
        // Storing the holder on every call also covers a row that was just inflated.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * ButterKnife fills these fields in the constructor; tvId is typed as a plain View because it
     * only carries a tag.
     */
    class ViewHolder{
        @BindView(R.id.team_manager_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.team_manager_name)
        TextView tvName;
        @BindView(R.id.team_manager_phone)
        TextView tvPhone;
        @BindView(R.id.team_manager_report_num)
        TextView tvReportNum;
        @BindView(R.id.team_manager_id)
        View tvId;
        @BindView(R.id.team_manager_signed_num)
        TextView tvSignNum;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
