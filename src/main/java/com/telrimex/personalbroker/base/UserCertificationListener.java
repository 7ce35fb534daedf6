/*
 * Holds a context and result callbacks for the certification check; fail does nothing unless
 * overridden.
 */
package com.telrimex.personalbroker.base;

import android.content.Context;

/**
 * 用户认证结果回调
 */
public abstract class UserCertificationListener {
    Context context;

    public UserCertificationListener(Context context)
    {
        this.context = context;
    }

    public abstract void success();

    public void fail()
    {
    }
}
