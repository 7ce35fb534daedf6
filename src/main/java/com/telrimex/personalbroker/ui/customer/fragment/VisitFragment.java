/*
 * Lets the broker write a follow-up note for one customer and submit it through
 * CustomerApi.addVisitRecord. The view is inflated and bound, and the record id is read, only when
 * rootView is first created. onClick rejects an empty note with a toast and otherwise sends the
 * note, record id and broker id.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CustomerApi;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.ui.BaseFragment;

public class VisitFragment extends BaseFragment {
    public static final String TAG = "VisitFragment";

    @BindView(R.id.customer_visit_content) SmuEditText etContent;
    @BindView(R.id.customer_visit_commit)  Button      btnCommit;

    View rootView;

    String recordId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("跟踪记录");
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_visit, container, false);
            ButterKnife.bind(this, rootView);
            // The record id comes from the fragment arguments under "user_id", defaulting to an
            // empty string. getArguments() must be non-null here or this throws
            // NullPointerException.
            recordId = getArguments().getString("user_id", "");
        }
        return rootView;
    }

    @OnClick({R.id.customer_visit_commit})
    public void onClick() {
        Editable editableContent = etContent.getText();
        // An empty note shows a toast and sends nothing.
        if (TextUtils.isEmpty(editableContent)) {
            ToastInfo.shortToast(getActivity(), "请输入跟踪记录");
            return;
        }
        // The broker id sent is the stored merchant id.
        String brokerId = CommonUtils.getValue(getActivity(), "merchant_id");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("content", editableContent.toString());
        builder.add("record_id", recordId);
        builder.add("broker_id", brokerId);
        CustomerApi.addVisitRecord(getActivity(), builder.build(), this);

    }
}
