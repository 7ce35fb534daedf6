/*
 * Shows toasts with the app's own layout. Each static helper inflates toast_text, puts the text in
 * toast_message_id, and shows a new Toast with the given duration.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrimex.personalbroker.R;

public class ToastInfo extends Toast {
    Context context;
    /**
     * The stored context is separate from the static helpers, which each use the context passed to
     * them.
     */
    public ToastInfo(Context context){
        super(context);
        this.context=context;
    }

    //友好的提醒
    public static void longToast( Context context,String str){
        selfToast(context,str,Toast.LENGTH_LONG);
    }

    /**
     * Only this helper catches exceptions. Errors from inflating or showing in longToast and
     * defToast reach the caller.
     */
    public static void shortToast( Context context,String str){
        try {
            selfToast(context, str, Toast.LENGTH_SHORT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The duration value goes straight to setDuration, as Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     * would.
     */
    public static void defToast( Context context,String str,int i){
        selfToast(context, str, i);
    }

    public static void selfToast( Context context,String str,int style) {
        //获取用自定义Toast的样式
        View layoutView = LayoutInflater.from(context).inflate(R.layout.toast_text, null);
        //获取Toast中的TextView组件
        TextView message = (TextView) layoutView.findViewById(R.id.toast_message_id);
        //为TextView赋值
        message.setText(str);
        //创建Toast
        Toast toastStart = new Toast(context);
        toastStart.setView(layoutView);
        toastStart.setDuration(style);
        toastStart.show();
    }
}
