/*
 * Lets subclasses handle only responses whose JSON body has result "ok". Any other result shows
 * the body's error_msg in a short toast, and success is not called.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Headers;

/*只处理成功回调*/
public abstract class SimpleHttpRequestListener extends HttpResponseListener {

    Context context;

    public SimpleHttpRequestListener(Context context) {
        // Passes false for the flag to the superclass.
        this(context, false);
    }

    public SimpleHttpRequestListener(Context context, boolean flag) {
        super(context, flag);
        this.context=context;
    }

    /**
     * The body is parsed once to read result, and again for the object handed to success, so the
     * subclass receives its own fresh JSONObject.
     */
    @Override
    public void onSuccess(Call call, int statusCode, Headers headers, String response) {
        JSONObject jsonObject = JSONObject.parseObject(response);
        String result=jsonObject.getString("result");
        if("ok".equals(result)){
            success(call,statusCode,headers,JSONObject.parseObject(response));
        }else{
            String error_msg=jsonObject.getString("error_msg");
            ToastInfo.shortToast(context,error_msg);
        }
    }

    public abstract void success(Call call, int statusCode, Headers headers, JSONObject jsonObject);


}
