/*
 * Posts the broker's customer requests through ApiClient and hands each reply, already converted
 * in the handler's convert step, to the fragment or adapter that asked. Most replies carry their
 * rows under "list", read by listOf; paged lists share PageHandler, which fills a BaseListAdapter
 * and clears the fragment's loading state whatever the outcome. The record list endpoint serves
 * both the paged list and the search suggestions, the suggestions being reshaped into
 * AutoCompleteVO rows.
 */
package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.BaseListAdapter;
import com.telrimex.personalbroker.bean.AutoCompleteVO;
import com.telrimex.personalbroker.bean.CustomerConditionVO;
import com.telrimex.personalbroker.bean.CustomerDetailVO;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.bean.VisitRecordVO;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.ui.customer.fragment.CustomerDetailFragment;
import com.telrimex.personalbroker.ui.customer.fragment.CustomerManagerFragment;
import com.telrimex.personalbroker.ui.customer.fragment.ReportCustomerFragment;
import com.telrimex.personalbroker.ui.customer.fragment.VisitFragment;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import http.RequestParams;

/**
 * Customer records of the logged-in broker: status choices, paged list and suggestions, detail,
 * visit records, reporting a new customer.
 */
public final class CustomerApi {

    /**
     * Shared by the paged list and the search box; the two differ only in the params the caller
     * passes and in how the rows are used.
     */
    static final String RECORDS = "/broker_user/list_user_record.json";

    private CustomerApi() {
    }

    /** The status choices of the list's filter, handed to the fragment's title. */
    public static void fetchCustomerConditions(Context context, RequestParams params, final CustomerManagerFragment fragment) {
        ApiClient.post("/broker_user/list_record_status.json", params, new BaseHttpHandler<List<CustomerConditionVO>>(context) {
            @Override
            protected List<CustomerConditionVO> convert(JSONObject body) {
                // convert runs in deliver before onSuccess, so the fragment gets a ready list; a
                // reply without list gives an empty one.
                return listOf(body, CustomerConditionVO.class);
            }

            @Override
            public void onSuccess(List<CustomerConditionVO> result) {
                fragment.setConditions(result);
            }
        });
    }

    /** One page of customer records: reload replaces the adapter's rows, otherwise the page is appended. */
    public static void fetchCustomers(Context context, RequestParams params, BaseListAdapter<CustomerVO> adapter,
                                      boolean reload, BaseListFragment fragment) {
        // reload decides whether this page replaces or extends the rows; the fragment's loading
        // state ends even when the request fails.
        ApiClient.post(RECORDS, params, new PageHandler<>(context, CustomerVO.class, adapter, reload, fragment));
    }

    /** Up to pageSize names for the search box. */
    public static void searchCustomers(Context context, RequestParams params, final AutoCompleteAdapter adapter) {
        ApiClient.post(RECORDS, params, new BaseHttpHandler<List<AutoCompleteVO>>(context) {
            @Override
            protected List<AutoCompleteVO> convert(JSONObject body) {
                List<AutoCompleteVO> names = new ArrayList<>();
                for (CustomerVO vo : listOf(body, CustomerVO.class)) {
                    // Each record becomes a suggestion with its record id, name and phone, in the
                    // reply's order.
                    names.add(new AutoCompleteVO().setId(vo.getRecord_id()).setName(vo.getUser_name()).setPhone(vo.getPhone()));
                }
                return names;
            }

            @Override
            public void onSuccess(List<AutoCompleteVO> result) {
                // Cleared only on success, so a failed search keeps the previous suggestions
                // showing.
                adapter.clearList();
                adapter.getList().addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static void getCustomerDetail(Context context, RequestParams params, final CustomerDetailFragment fragment) {
        ApiClient.post("/broker_user/detail_user_record.json", params, new BaseHttpHandler<CustomerDetailVO>(context) {
            @Override
            protected CustomerDetailVO convert(JSONObject body) {
                // The whole reply body is mapped onto the detail object, not a nested key.
                return body.toJavaObject(CustomerDetailVO.class);
            }

            @Override
            public void onSuccess(CustomerDetailVO result) {
                fragment.showDetail(result);
            }
        });
    }

    /** A page of one customer's visit records; flag "0" replaces the rows, "1" appends. */
    public static void loadVisitRecords(Context context, Map<String, String> params, BaseListAdapter<VisitRecordVO> adapter,
                                        BaseListFragment fragment) {
        // Only flag "0" counts as a reload; "1", any other value or no flag at all appends to the
        // current rows.
        ApiClient.post("/broker_user/list_visit_record.json", params,
                new PageHandler<>(context, VisitRecordVO.class, adapter, "0".equals(params.get("flag")), fragment));
    }

    /** Stores a visit record; on success the form is closed, back to the detail. */
    public static void addVisitRecord(final Context context, RequestParams params, final VisitFragment fragment) {
        ApiClient.post("/broker_user/add_visit_record.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject result) {
                ToastInfo.shortToast(context, "提交成功");
                // Popping the back stack removes the visit form and shows the detail again; a
                // failed submit leaves the form open for another try.
                fragment.getFragmentManager().popBackStack();
            }
        });
    }

    /** Reports a new customer; on success the form is cleared and the host tells its caller to reload. */
    public static void reportCustomer(final Context context, RequestParams params, final ReportCustomerFragment fragment) {
        ApiClient.post("/broker_user/report_user_record.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject result) {
                ToastInfo.shortToast(context, "报备成功");
                fragment.resetForm();
                Activity activity = fragment.getActivity();
                // A fragment already detached from its activity skips setting the result.
                if (activity != null) {
                    // The activity is not finished: it is marked RESULT_OK with KEY_NEED_RELOAD
                    // set for its caller to read once it is left, while the cleared form stays
                    // open for the next report.
                    activity.setResult(Activity.RESULT_OK,
                            new Intent().putExtra(CustomerManagerFragment.KEY_NEED_RELOAD, true));
                }
            }
        });
    }

    /**
     * Maps the reply's list array to type; a missing array gives a new empty list, so callers can
     * addAll without a null check.
     */
    static <T> List<T> listOf(JSONObject body, Class<T> type) {
        JSONArray list = body.getJSONArray("list");
        return list == null ? new ArrayList<T>() : list.toJavaList(type);
    }

    /** Fills a list adapter with one page and always ends the fragment's refresh / load-more state. */
    static final class PageHandler<T> extends BaseHttpHandler<List<T>> {
        private final Class<T> type;
        private final BaseListAdapter<T> adapter;
        private final boolean reload;
        private final BaseListFragment fragment;

        PageHandler(Context context, Class<T> type, BaseListAdapter<T> adapter, boolean reload, BaseListFragment fragment) {
            super(context);
            this.type = type;
            this.adapter = adapter;
            this.reload = reload;
            this.fragment = fragment;
        }

        @Override
        protected List<T> convert(JSONObject body) {
            return listOf(body, type);
        }

        @Override
        public void onSuccess(List<T> result) {
            // The old rows are cleared only once the page has arrived, so a failed reload keeps
            // showing them.
            if (reload) {
                adapter.getList().clear();
            }
            adapter.getList().addAll(result);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish() {
            // super first dismisses any loading dialog, then the fragment's refresh or load-more
            // spinner is stopped; deliver calls this after success and failure alike.
            super.onFinish();
            fragment.finishLoading();
        }
    }
}
