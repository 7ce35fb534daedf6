/*
 * Base class for the customer list pagers. The constructor inflates a shared layout and keeps its
 * FrameLayout in fl_baseachievement, and each subclass fills that frame in initData, which must be
 * called after construction. Network requests and their callbacks come from BaseHttpRequest.
 */
package com.telrimex.personalbroker.activity.customer.pager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BaseHttpRequest;

public abstract class BaseView extends BaseHttpRequest {


    private Context context;
    public View rootview;//根视图
    public FrameLayout fl_baseachievement;
    public BaseView(Context activity){
        super(activity);
        this.context=activity;
        rootview=initView();
    }
    private View initView(){
       View view=View.inflate(context, R.layout.activity_baseview,null);
        fl_baseachievement= (FrameLayout) view.findViewById(R.id.fl_baseview);
        return view;
    }
    public abstract void initData();//页面初始化数据
}
