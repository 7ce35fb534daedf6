package com.telrimex.personalbroker.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dalridor.smulibary.utils.SpManager;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A form request of the older screens that carries the session headers: those put in header, and
 * the stored authorization as "Authorization".
 */
public class HeadStringRequest extends StringRequest {

    /**
     * Shared by every request and read each time one is sent, so a change applies to all later
     * requests.
     */
    public static Map<String, String> header = new HashMap<String, String>();

    private final Map<String, String> params;

    public HeadStringRequest(int method, String url, Map<String, String> params,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Copied so the Authorization added below never enters the shared map.
        Map<String, String> headers = new HashMap<String, String>(header);
        String authorization = SpManager.getInstance().getString("authorization", "");
        // A stored authorization overrides any Authorization already in header; with none stored,
        // header's own value, if any, is sent.
        if (!"".equals(authorization)) {
            headers.put("Authorization", authorization);
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> form = new HashMap<String, String>();
        // Null params give an empty map, which Volley sends as no body.
        if (params != null) {
            // Volley refuses a null value; a field not set yet goes as empty.
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return form;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The server answers UTF-8; Volley would read it as ISO-8859-1.
        return Response.success(new String(response.data, Charset.forName("UTF-8")),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
