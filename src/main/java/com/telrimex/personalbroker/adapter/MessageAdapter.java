/*
 * Shows message notices as item_message rows, each with an icon for read state and the message
 * content as its title.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.MessageVO;

import java.util.List;

/**
 * 消息公告适配器
 */
public class MessageAdapter<T> extends BaseListAdapter<T> {
    private List<MessageVO> messageVOs;
    private String unRead = "0";
    private String Read = "1";
    public MessageAdapter(Context context, List<MessageVO> list) {
        // The list goes to BaseListAdapter cast to the generic type, while messageVOs keeps it
        // typed as MessageVO for getView.
        super(context, (List<T>) list);
        this.messageVOs = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.item_msg_img);
            holder.title = (TextView) convertView.findViewById(R.id.item_msg_title);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MessageVO vo = messageVOs.get(position);
        // Only a status equal to "0" counts as unread and gets the msg icon; any other value, "1"
        // or otherwise, gets msg_open. Both branches set the icon so a recycled row never keeps
        // the old one.
        if(vo.getStatus().equals(unRead)){
            holder.img.setImageResource(R.drawable.msg);
        }else{
            holder.img.setImageResource(R.drawable.msg_open);
        }
        holder.title.setText(messageVOs.get(position).getContent());
        return convertView;
    }


    static class ViewHolder {
        ImageView img;
        TextView title;
    }

}
