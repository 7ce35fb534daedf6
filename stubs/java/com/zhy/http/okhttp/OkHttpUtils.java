/* Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils), not served: keeps the okhttp3 client the app gives it. */
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    /**
     * Returns nothing here, whereas the library's initClient returns the OkHttpUtils instance.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }
}
