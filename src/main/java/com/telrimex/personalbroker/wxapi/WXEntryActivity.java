package com.telrimex.personalbroker.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * **************************************
 * <p>
 * Description 微信登录实现
 * <p>
 * **************************************
 */
public class WXEntryActivity extends WXCallbackActivity {
}
