/*
 * Shows a broker's wallet: three totals at the top and a tabbed pager of commission lists under
 * them. Creating the view posts a wallet request, and onLoadSuccess picks out its reply by the URL
 * tag, fills the totals and keeps the bank card details. The pager calls generateView for each
 * page, which builds a SalaryPagerItemView and calls loadCommonSalaryInfo. List results land in
 * loadCommonSalaryView, which appends to the adapter's list and caches it, so that later tab
 * switches redraw from the cache instead of refetching. The options menu starts a withdrawal,
 * gated on the certification status stored in preferences.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.personal.PersonalPublicActivity;
import com.telrimex.personalbroker.adapter.SalaryCommonAdapter;
import com.telrimex.personalbroker.adapter.SalaryExtraAdapter;
import com.telrimex.personalbroker.adapter.SalaryFrozenAdapter;
import com.telrimex.personalbroker.adapter.SalaryPagerAdapter;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.base.UserCertificationListener;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.bean.ExtractRecordVO;
import com.telrimex.personalbroker.bean.SalaryVO;
import com.telrimex.personalbroker.data.WalletData;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.HttpUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.NumberFormatUtil;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.SimpleHttpRequestListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * 我的钱包
 */
public class SalaryFragment extends BasicFragment implements SalaryPagerAdapter.GenerateViewListener {

    public static final String FRAGMENT_TAG = "SalaryFragment";
    /**
     * Keys handed to each SalaryPagerItemView: the settled page gets ITEM_1 and the frozen page
     * gets ITEM_3.
     */
    public static final String ITEM_1 = "item_1";
    public static final String ITEM_2 = "item_2";
    public static final String ITEM_3 = "item_3";

    /**
     * These five fields are assigned by the generated view binder, so they must stay non-private
     * and keep these resource ids.
     */
    @BindView(R.id.salary_view_tab_hose)
    TabLayout tabLayout;

    @BindView(R.id.salary_view_pager)
    ViewPager viewPager;

    @BindView(R.id.salary_info_total)
    TextView tvTotalSalary;

    @BindView(R.id.salary_info_no_exact)
    TextView tvNoExact;

    @BindView(R.id.salary_info_frozen)
    TextView tvFrozen;

    /**
     * Read from shared preferences in initView; onCreateOptionsMenu dereferences it, so initView
     * must have run first.
     */
    private String category;


    //银行卡号
    String bankCardCode = "";
    //银行地址
    String bankAddress = "";

    /**
     * Kept so that a second onCreateView returns the same view and skips the repeat request and
     * setup.
     */
    View rootView;

    SalaryPagerAdapter adapter;

    SalaryCommonAdapter salaryCommonAdapter;
    /**
     * Page views are created lazily by generateView and are null until their page is first built,
     * so cancelLoad checks each one.
     */
    SalaryPagerItemView item1;
    SalaryPagerItemView item2;
    /**
     * After loadCommonSalaryView this points at the settled adapter's own list, so it grows with
     * every append and serves as the cache.
     */
    List<CustomerVO> buildCustomerList;

    SalaryPagerItemView item3;
    SalaryFrozenAdapter salaryFrozenAdapter;
    /**
     * The same caching role as buildCustomerList, but for the frozen-commission adapter.
     */
    List<CustomerVO> frozenCustomerList;

    SalaryExtraAdapter salaryExtraAdapter;

    /**
     * The last list position passed to loadCommonSalaryInfo.
     */
    private int flag; //当前加载的列表类型

    /**
     * Parameters of the latest extract-record request; onLoadSuccess reads its flag to tell an
     * append from a refresh, so it must be set before that reply arrives.
     */
    private Map<String, String> map;
    private Map<String, String> map1;

    /**
     * comm_mo from the wallet reply: shown as the not-yet-withdrawn amount, and used as the
     * withdrawal cap in extractSalary.
     */
    String totalAmount = "";

    /**
     * money_can_apply from the wallet reply; it is the cap used when certification is checked
     * online.
     */
    String moneyCanApply = "";

    /**
     * Cache of extract records, overwritten with the adapter's contents after each
     * loadExtractRecord.
     */
    List<ExtractRecordVO> extractRecordList = new ArrayList<>();

    String[] titles = {"待提佣记录", "提佣记录", "冻结佣金记录"};

    /**
     * Titles for the two pages the pager shows, matching the two layouts left after initView drops
     * the middle one.
     */
    String[] titles2 = {"已结佣金记录", "冻结佣金记录"};


    @Override
    protected void initViews() {
        // Binding only when no content view exists keeps a repeat call from inflating and binding
        // a second time.
        setHasOptionsMenu(true);
        setActionBarTitle("我的钱包");
        if (mContentView == null) {
            setContentView(R.layout.fragment_salary);
            ButterKnife.bind(this, mContentView);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WalletData.salaryInfo(getActivity(), this);
        // The adapters must exist before initView, since the pager attached there builds pages
        // through generateView, which hands these adapters to the page views.
        salaryCommonAdapter = new SalaryCommonAdapter(getActivity());
        salaryFrozenAdapter = new SalaryFrozenAdapter(getActivity());
        salaryExtraAdapter = new SalaryExtraAdapter(getActivity());
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActionBarTitle("我的钱包");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_salary, container, false);
            ButterKnife.bind(this, rootView);

            // The wallet reply is matched in onLoadSuccess by this same URL, which serves as the
            // request tag.
            String merchant_id = AppUtil.getPersonalInfo(getActivity(), "merchant_id");
            Map<String, String> params = new HashMap<>();
            params.put("merchant_id", merchant_id);
            requestHeadPost("http://api.broker.example/broker/my_wallet.json", params, null, false);

            // The same ordering as initData: create the adapters first, then initView.
            salaryCommonAdapter = new SalaryCommonAdapter(getActivity());
            salaryFrozenAdapter = new SalaryFrozenAdapter(getActivity());
            salaryExtraAdapter = new SalaryExtraAdapter(getActivity());
            initView();
        }
        return rootView;
    }

    @Override
    public void onLoadSuccess(String body, Object data, String tag) {
        super.onLoadSuccess(body, data, tag);
        // This local shadows the field; true means the reply is a next-page append.
        boolean flag = false;
        switch (tag) {
            case "http://api.broker.example/broker/my_wallet.json":
                // The wallet summary is parsed into a SalaryVO, which fills the header totals and
                // the bank details.
                SalaryVO salaryVO = JSONObject.parseObject(body, SalaryVO.class);
                initSalaryInfo(salaryVO);
                break;

            case "http://api.broker.example/broker/list_extrack_record.json":
                // Append or refresh is decided by the flag that was sent in map: "1" appends,
                // while absent or any other value refreshes.
                String more = map.get("flag");
                flag = (more != null && "1".equals(more)) ? true : false;
                LogUtils.i("提佣记录extractRecord----->" + body);
                JSONArray dataList = JSONObject.parseObject(body).getJSONArray("list");
                // An empty list leaves the records untouched, but cancelLoad still runs so the
                // loading indicators stop.
                if (dataList.size() > 0) {
                    List<ExtractRecordVO> lists = JSONArray.parseArray(dataList.toString(), ExtractRecordVO.class);
                    loadExtractRecord(lists, flag);
                }
                cancelLoad(flag);
                break;
        }
    }

    /**
     * Posts a customer-list query and feeds the reply to the given fragment. flag is the list
     * position (0 or 2) that picks the adapter, while flag1, from the params, tells an append from
     * a refresh. Loading is cancelled before parsing, so indicators stop even for an empty list,
     * and a failure only stops the indicators.
     */
    public static void getCommonSalaryList(final Context context, Map<String, String> params,
                                           final SalaryFragment fragment, final int flag) {
        String more = params.get("flag");
        final boolean flag1 = (more != null && "1".equals(more)) ? true : false;
        HttpUtil.postAsync("/BROKER_USER/checkBroker_User_status_detail_front.json", params,
                new SimpleHttpRequestListener(context, false) {
                    @Override
                    public void success(Call call, int responseCode, Headers headers, JSONObject body) {
                        LogUtils.i("commonSalaryList--->" + body);
                        fragment.cancelLoad(flag1);
                        // The image base URL comes with each reply and is passed on, so the
                        // adapter can update its own.
                        String baseUrl = body.getString("base_image_url");
                        JSONArray dataList = body.getJSONArray("list");
                        if (dataList.size() > 0) {
                            List<CustomerVO> lists = JSONArray.parseArray(dataList.toString(), CustomerVO.class);
                            fragment.loadCommonSalaryView(lists, flag1, flag, baseUrl);
                        } else {
                            LogUtils.i("没有查询记录！");
                        }
                    }

                    @Override
                    public void onFail(Call call, int responseCode, Headers headers, String body) {
                        super.onFail(call, responseCode, headers, body);
                        fragment.cancelLoad(flag1);
                    }
                });
    }

    /**
     * 根据服务器请求回来的数据初始化佣金和银行信息
     *
     * @param bankBean 后台传来的信息
     */
    public void initSalaryInfo(SalaryVO bankBean) {
        // A null or "0" value is shown as "0", and any other string is shown as sent, e.g. "12.50"
        // stays "12.50".
        String totalSalary = bankBean.getTotal_amount();
        totalAmount = bankBean.getComm_mo();
        bankBean.getMoney_extracting();
        String frozen = bankBean.getFreeze_comm_mo(); // 冻结佣金
        moneyCanApply = bankBean.getMoney_can_apply();
        tvTotalSalary.setText((totalSalary == null || totalSalary.equals("0")) ? "0" : totalSalary);
        if (totalAmount != null && !totalAmount.equals("0")) { // 未提的佣金
            tvNoExact.setText(totalAmount);
        } else {
            tvNoExact.setText("0");
        }
        tvFrozen.setText((frozen == null || frozen.equals("0")) ? "0" : frozen);

        // Kept for extractSalary, which passes both to the apply form.
        bankAddress = bankBean.getBank_card_address();
        bankCardCode = bankBean.getBank_card_id();
    }

    private void initView() {
        // Three layouts are listed, and the one at index 1 is removed below, leaving
        // item_salary_pager_1 and item_salary_pager_3 to match the two entries of titles2.
        List<Integer> resources = new ArrayList<>();
        resources.add(R.layout.item_salary_pager_1);
        resources.add(R.layout.item_salary_pager_2);
        resources.add(R.layout.item_salary_pager_3);

        SharedUtils sharedUtils = new SharedUtils(getActivity().getApplicationContext(), "telrimex_broker");
        // category is read here and used later by onCreateOptionsMenu; an unset preference gives
        // "".
        category = sharedUtils.getString("category_id", "");

        resources.remove(1);
        adapter = new SalaryPagerAdapter(resources, titles2);
        adapter.setGenterateViewListener(this);

        viewPager.setAdapter(adapter);
        int normalColor = Color.parseColor("#B7B7B7");
        // Unselected tab text is grey, while the selected text and the indicator share the app's
        // blue.
        int selColor = getResources().getColor(R.color.mine_all_blue);
        tabLayout.setTabTextColors(normalColor, selColor);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(selColor);
        // Besides moving the tab indicator, each page change refreshes the wallet totals and the
        // selected list.
        viewPager.addOnPageChangeListener(new MyTabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Accounts whose category is "1" get no withdrawal menu item.
        if (!category.equals("1")) {
            inflater.inflate(R.menu.execute_salary, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.execute_salary) {
            extractSalary();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Branches on the stored certification status: "3" opens the apply form when both phone and
     * card code are known, "2" only shows a waiting toast, and any other status runs a
     * certification check. If that check succeeds, the form opens only when totalAmount is
     * non-empty and not "0".
     */
    private void extractSalary() {
        final SalaryExecuteApplyFragment salaryExecuteApplyFragment = new SalaryExecuteApplyFragment();
        final Bundle args = new Bundle();
        args.putString("bank_card_code", bankCardCode);
        args.putString("bank_address", bankAddress);
        SharedUtils sharedUtils = new SharedUtils(getActivity(), "telrimex_broker");
        String status = (String) sharedUtils.get("broker_certification_status");
        String phone = sharedUtils.getString("user_account", "");
        args.putString("phone_num", phone);
        if (!TextUtils.isEmpty(status) && status.equals("3")) { // 资质认证已经审核通过
            // Missing phone or card sends the user to the certification screen instead of the
            // form.
            if ("".equals(phone) || "".equals(bankCardCode)) {
                ToastInfo.shortToast(getActivity(), "个人信息不完整,,请进行资质认证");
                PersonalPublicActivity.startActivity(getActivity(), 131072);
            } else {
                wrapFragment(salaryExecuteApplyFragment, "SalaryExecuteApplyFragment", R.id.modify_password_container, true);
                // In this branch the cap passed as max_salary comes from totalAmount, while the
                // callback below uses moneyCanApply.
                double maxSalary = NumberFormatUtil.getInstance().convertToDouble(totalAmount);
                args.putDouble("max_salary", maxSalary);
                salaryExecuteApplyFragment.setArguments(args);
            }
        } else if ("2".equals(status)) {
            ToastInfo.shortToast(getActivity(), "资质认证正在审核，请耐心等待");
        } else {
            // For any other status, the outcome is decided in the listener's success and fail
            // callbacks.
            isCertification(new UserCertificationListener(getActivity()) {
                @Override
                public void success() {
                    if (!TextUtils.isEmpty(totalAmount) && !totalAmount.equals("0")) {
                        wrapFragment(salaryExecuteApplyFragment, "SalaryExecuteApplyFragment", R.id.modify_password_container, true);
                        double maxSalary = NumberFormatUtil.getInstance().convertToDouble(moneyCanApply);
                        args.putDouble("max_salary", maxSalary);
                        salaryExecuteApplyFragment.setArguments(args);
                    } else {
                        ToastInfo.shortToast(SalaryFragment.this.getActivity(), "待提佣金为0，不能提取佣金");
                    }
                }

                @Override
                public void fail() {
                    super.fail();
                    ToastInfo.shortToast(SalaryFragment.this.getActivity(), "资质认证未通过");
                }
            });
        }
    }

    /**
     * With flag true, the new page is appended to the adapter's list. Otherwise the list is
     * rebuilt from the cache when the cache has entries, and from lists when it does not. Either
     * way, the cache is then replaced with the adapter's contents, so that the two match. Example:
     * a refresh with 20 cached records and 5 new ones shows the 20 cached records.
     */
    public void loadExtractRecord(List<ExtractRecordVO> lists, boolean flag) {
        List<ExtractRecordVO> comList = salaryExtraAdapter.getList();
        if (flag) {
            comList.addAll(lists);
        } else {
            comList.clear();
            if (extractRecordList != null && extractRecordList.size() > 0) {
                comList.addAll(extractRecordList);
            } else {
                comList.addAll(lists);
            }
        }
        extractRecordList.clear();
        extractRecordList.addAll(comList);
        cancelLoad(flag);
        salaryExtraAdapter.notifyDataSetChanged();
    }

    /**
     * flag "1" asks for the next 20 records after the last cached id; with an empty cache it falls
     * back to a first-page request with flag "0".
     */
    public void loadExtractSalaryData(String flag) {
        String merchant_id = AppUtil.getPersonalInfo(getActivity(), "merchant_id");
        map = new HashMap<>();
        map.put("merchant_id", merchant_id);
        map.put("flag", flag);
        map.put("last_id", "");
        map.put("page_size", "20");
        if ("1".equals(flag)) {
            if (extractRecordList != null && extractRecordList.size() > 0) {
                // Example: with 40 cached records, last_id is taken from the 40th, at index 39.
                int index = extractRecordList.size();
                ExtractRecordVO extractRecordVO = extractRecordList.get(index - 1);
                map.put("last_id", extractRecordVO.getId());
            } else {
                map.put("flag", "0");
            }
        }
        // A refresh with a non-empty cache is served from the cache without a request.
        if (extractRecordList != null && extractRecordList.size() > 0 && !"1".equals(flag)) {
            loadExtractRecord(extractRecordList, false);
        } else {
            extractRecord(getActivity(), map);
        }
    }

    /**
     * The reply comes back in onLoadSuccess under the same URL tag, and there the append flag is
     * read from map, not from params.
     */
    public void extractRecord(Context context, Map<String, String> params) {
        String more = params.get("flag");
        boolean flag = (more != null && "1".equals(more)) ? true : false;
        requestHeadPost("http://api.broker.example/broker/list_extrack_record.json", params, null);
    }

    /**
     * Stops the loading indicator on every page built so far. A refresh (flag false) also
     * re-enables load-more, while an append leaves that setting as it is.
     */
    public void cancelLoad(boolean flag) {
        if (item1 != null) {
            if (!flag) item1.setNeedLoadMore(true);
            item1.cancelLoad();
        }

        if (item2 != null) {
            item2.cancelLoad();
            if (!flag) item2.setNeedLoadMore(true);
        }

        if (item3 != null) {
            item3.cancelLoad();
            if (!flag) item3.setNeedLoadMore(true);
        }
    }

    /**
     * Position 0 queries settled records (status "8", data_type "1") and position 2 queries frozen
     * ones (status "5,7,11,13", data_type "2"). Position 1 returns with no request, and any other
     * position sends status "" with no data_type. With a cached list, the page is first redrawn
     * from the cache, and a request goes out only when flag asks for the next page, keyed by the
     * last cached record_id. Example: 20 frozen rows with flag true sends flag "1" and the 20th
     * row's record_id.
     */
    public void loadCommonSalaryInfo(int position, boolean flag) {
        this.flag = position;
        Map<String, String> params = new HashMap<>();
        String merchant_id = AppUtil.getPersonalInfo(getActivity(), "merchant_id");
        params.put("merchant_id", merchant_id);
        params.put("flag", "0");
        params.put("page_size", "20");
        String status = "";

        boolean flag2 = true;
        switch (position) {
            case 0:
                status = "8";
                params.put("data_type", "1");
                if (buildCustomerList != null && buildCustomerList.size() > 0) {
                    // This redraw adds no rows, since loadCommonSalaryView appends only on flag
                    // true or an empty cache.
                    loadCommonSalaryView(buildCustomerList, false, position, null);
                    flag2 = false;
                    if (flag) {
                        int index = buildCustomerList.size();
                        CustomerVO customerVO = buildCustomerList.get(index - 1);
                        params.put("last_record_id", customerVO.getRecord_id());
                        params.put("flag", "1");
                        flag2 = true;
                    }
                }
                break;

            case 1: // 提佣记录
                return;
            case 2: // 冻结佣金
                status = "5,7,11,13";
                params.put("data_type", "2");
                if (frozenCustomerList != null && frozenCustomerList.size() > 0) {
                    loadCommonSalaryView(frozenCustomerList, false, position, null);
                    flag2 = false;
                    if (flag) {
                        int index = frozenCustomerList.size();
                        CustomerVO customerVO = frozenCustomerList.get(index - 1);
                        params.put("last_record_id", customerVO.getRecord_id());
                        params.put("flag", "1");
                        flag2 = true;
                    }
                }
                break;
        }
        params.put("status", status);
        if (flag2) {
            WalletData.getCommonSalaryList(getActivity(), params, this, position);
        }
    }


    @Override
    public View generateView(int layoutId, int position) {
        View view = null;
        switch (position) {
            case 0:
                if (item1 == null) {
                    item1 = new SalaryPagerItemView(getActivity(), this, R.layout.item_salary_list, salaryCommonAdapter, ITEM_1);
                }
                // Load-more stays off until cancelLoad re-enables it after a refresh completes.
                item1.setNeedLoadMore(false);
                view = item1.generateView();
                loadCommonSalaryInfo(position, false);
                break;
            case 1:
                if (item3 == null) {
                    item3 = new SalaryPagerItemView(getActivity(), this, R.layout.item_salary_list, salaryFrozenAdapter, ITEM_3);
                }
                item3.setNeedLoadMore(false);
                view = item3.generateView();
                loadCommonSalaryInfo(2, false);
                break;
            case 2:
                if (item3 == null) {
                    item3 = new SalaryPagerItemView(getActivity(), this, R.layout.item_salary_list, salaryFrozenAdapter, ITEM_3);
                }
                item3.setNeedLoadMore(false);
                view = item3.generateView();
                loadCommonSalaryInfo(position, false);
                break;
        }
        return view;
    }

    /**
     * Appends lists when flag is true or the cache is empty; otherwise the adapter keeps its rows
     * and is only redrawn. The cache field is then pointed at the adapter's list. A non-empty
     * baseUrl replaces the adapter's image base URL, while null, as passed for cached redraws,
     * keeps the old one. Positions other than 0 and 2 are ignored.
     */
    public void loadCommonSalaryView(List<CustomerVO> lists, boolean flag, int position, String baseUrl) {
        switch (position) {
            case 0:
                List<CustomerVO> comList1 = salaryCommonAdapter.getList();
                if (baseUrl != null && !"".equals(baseUrl)) {
                    salaryCommonAdapter.setBaseUrl(baseUrl);
                }
                if (flag) {
                    comList1.addAll(lists);
                } else if (buildCustomerList == null || buildCustomerList.size() <= 0) {
                    comList1.addAll(lists);
                }
                salaryCommonAdapter.notifyDataSetChanged();
                buildCustomerList = salaryCommonAdapter.getList();
                break;
            case 2:
                List<CustomerVO> comList = salaryFrozenAdapter.getList();
                if (baseUrl != null && !"".equals(baseUrl)) {
                    LogUtils.e(baseUrl + "========================================");
                    salaryFrozenAdapter.setBaseUrl(baseUrl);
                }
                if (flag) {
                    comList.addAll(lists);
                } else if (frozenCustomerList == null || frozenCustomerList.size() <= 0) {
                    comList.addAll(lists);
                }
                salaryFrozenAdapter.notifyDataSetChanged();
                frozenCustomerList = salaryFrozenAdapter.getList();
                break;
        }
    }

    /**
     * The superclass keeps the tab indicator in step with the pager; this subclass adds data
     * refreshes when a page is selected.
     */
    class MyTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
        public MyTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Every page selection re-requests the wallet totals, so the header stays current
            // while browsing lists.
            String merchant_id = AppUtil.getPersonalInfo(getActivity(), "merchant_id");
            Map<String, String> params = new HashMap<>();
            params.put("merchant_id", merchant_id);
            requestHeadPost("http://api.broker.example/broker/my_wallet.json", params, null, false);
            // The same position mapping as generateView: page 1 loads list position 2, the frozen
            // records.
            switch (position) {
                case 0://已结佣金记录
                    // item1 and item3 are dereferenced here, so their pages must already have been
                    // built by generateView before they can be selected.
                    item1.setNeedLoadMore(false);
                    loadCommonSalaryInfo(position, false);
                    break;
                case 1: // 冻结佣金记录
                    item3.setNeedLoadMore(false);
                    loadCommonSalaryInfo(2, false);
                    break;
                case 2: //冻结佣金记录
                    item3.setNeedLoadMore(false);
                    loadCommonSalaryInfo(position, false);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
