/*
 * Drives the salary overview screen: a summary of totals fetched through SalaryApi, and a
 * three-tab pager of pending, withdrawn and frozen commission records. SalaryPagerAdapter asks
 * this fragment for each page through getPageView, which builds a SalaryListPage once per tab and
 * triggers loadPage. Tab 1 instead loads through loadExtractRecords when it is selected. Loaded
 * lists are cached in commonCustomers, frozenCustomers and extractRecords, so revisiting a tab
 * redraws from the cache; only an add-more request asks the server for the next page, keyed by the
 * last cached record's id. The options menu opens the withdrawal form with the bank info cached by
 * showSalary.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalridor.smulibary.utils.MoneyUtil;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.SalaryCommonAdapter;
import com.telrimex.personalbroker.adapter.SalaryExtraAdapter;
import com.telrimex.personalbroker.adapter.SalaryFrozenAdapter;
import com.telrimex.personalbroker.adapter.SalaryPagerAdapter;
import com.telrimex.personalbroker.api.SalaryApi;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.bean.ExtractRecordVO;
import com.telrimex.personalbroker.bean.SalaryVO;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 薪金管理
 */

public class SalaryFragment extends BaseFragment implements SalaryPagerAdapter.PageViewProvider {
    public final static String TAG = "SalaryFragment";
    @BindView(R.id.salary_view_tab_hose)
    TabLayout tabLayout;
    @BindView(R.id.salary_view_pager)
    ViewPager viewPager;
    @BindView(R.id.salary_info_total)
    TextView tvTotalSalary;
    @BindView(R.id.salary_info_no_exact)
    TextView tvNoExact;
    @BindView(R.id.salary_info_exacting)
    TextView tvExacting;
    @BindView(R.id.salary_info_frozen)
    TextView tvFrozen;

    /**
     * Pages are created lazily in getPageView, so these stay null until the adapter first asks for
     * each tab.
     */
    SalaryListPage commonPage;
    SalaryListPage extraPage;
    SalaryListPage frozenPage;
    SalaryPagerAdapter pagerAdapter;
    View rootView;
    public static final String ITEM_TAG_1 = "item_1";//待提佣记录
    public static final String ITEM_TAG_2 = "item_2";//提佣记录
    public static final String ITEM_TAG_3 = "item_3";//冻结佣金记录

    //薪金页面listView数据adapter
    SalaryCommonAdapter commonAdapter;
    SalaryFrozenAdapter frozenAdapter;
    SalaryExtraAdapter extraAdapter;

    List<CustomerVO> commonCustomers;//待提佣记录数据
    List<CustomerVO> frozenCustomers;//冻结佣金记录数据

    /**
     * Filled by showSalary; they stay empty strings until then, and openExecuteApply treats an
     * empty card id as incomplete info.
     */
    String bankCardId = "";
    String bankAddress = "";
    String validSalary = "";
    List<ExtractRecordVO> extractRecords = new ArrayList<ExtractRecordVO>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("　　待提佣记录");
        // Inflation, binding, the summary request, adapter creation and pager setup happen only on
        // the first call. Later calls return the same view, so the cached lists and adapters
        // survive view recreation.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_salary,container,false);
            ButterKnife.bind(this, rootView);
            // The fragment passes itself along with the request; the bank fields used by
            // openExecuteApply stay empty until showSalary runs.
            SalaryApi.requestSalaryInfo(getActivity(),this);
            // Adapters are created before initPager because getPageView hands them to the pages it
            // builds.
            commonAdapter = new SalaryCommonAdapter(getActivity());
            frozenAdapter = new SalaryFrozenAdapter(getActivity());
            extraAdapter = new SalaryExtraAdapter(getActivity());
            initPager();
        }
        return rootView;
    }

    public void showSalary(SalaryVO vo){
        // validSalary, bankAddress and bankCardId are kept for openExecuteApply, which forwards
        // them to the withdrawal form.
        validSalary = vo.getMoney_valiable_extract();
        tvTotalSalary.setText(vo.getTotal_amount());
        tvNoExact.setText(validSalary);
        tvExacting.setText(vo.getMoney_extracting());
        tvFrozen.setText(vo.getFreeze_comm_mo());
        bankAddress = vo.getBank_card_address();
        bankCardId = vo.getBank_card_id();

    }


    /**
     * Titles are in tab order and also become the activity title in
     * PageChangeListener.onPageSelected.
     */
    String[] pageTitles = new String[]{"待提佣记录", "提佣记录", "冻结佣金记录"};
    private void initPager(){
        List<Integer> pageRes = new ArrayList<Integer>();
        pageRes.add(R.layout.item_salary_pager_1);
        pageRes.add(R.layout.item_salary_pager_2);
        pageRes.add(R.layout.item_salary_pager_3);
        pagerAdapter = new SalaryPagerAdapter(pageRes, pageTitles);
        pagerAdapter.setPageViewProvider(this);
        viewPager.setAdapter(pagerAdapter);
        int indicatorColor = getResources().getColor(R.color.themeColor);
        int unSelectColor = Color.parseColor("#B7B7B7");

        tabLayout.setTabTextColors(unSelectColor, indicatorColor);
        // setupWithViewPager builds the tabs from the adapter's titles; the extra listener adds
        // title changes and per-tab loading on selection.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(tabLayout));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.execute_salary, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean wasSelected;
        int id= item.getItemId();
        // Consumes the withdrawal menu item; other items fall through to the base handling.
        if (id == R.id.execute_salary) {
            openExecuteApply();
            wasSelected = true;
        } else {
            wasSelected = super.onOptionsItemSelected(item);
        }
        return wasSelected;
    }

    /**
     * 点击提交申请
     */
    private void openExecuteApply(){
        SalaryExecuteApplyFragment executeApplyFragment = new SalaryExecuteApplyFragment();
        Bundle args = new Bundle();
        args.putString(SalaryExecuteApplyFragment.BANK_CARD_CODE_KEY,bankCardId);
        args.putString(SalaryExecuteApplyFragment.BANK_ADDRESS_KEY, bankAddress);
        String phoneNum = SpManager.getInstance().with(getActivity()).getString("user_account", "");//获取登录的账号
        args.putString(SalaryExecuteApplyFragment.PHONE_NUM_KEY, phoneNum);
        // The available amount text is parsed into a double and becomes the cap enforced by the
        // withdrawal form.
        args.putDouble(SalaryExecuteApplyFragment.MAX_SALARY_KEY, MoneyUtil.getInstance().parseMoney(validSalary));

        executeApplyFragment.setArguments(args);
        // Navigation needs both a logged-in account and a bank card id. The bank address is not
        // checked here; the form fetches bank info itself when it arrives blank.
        if("".equals(phoneNum)||"".equals(bankCardId)){
            ToastInfo.shortToast(getActivity(), "个人信息不完整！");
        }else{
            replaceFragmentWithStack(executeApplyFragment, SalaryExecuteApplyFragment.TAG, R.id.modify_password_container, true);
            // The zero-total notice is shown after the form has already been pushed, so it informs
            // the user but does not block navigation.
            int totalCount = MoneyUtil.parseInteger(tvTotalSalary.getText().toString());
            if (totalCount == 0) {
                ToastInfo.shortToast(getActivity(), "个人佣金为0，不能提取佣金");
            }
        }
    }

    /**
     * 展示提佣信息
     * @param mRecords 待提佣信息
     * @param isAddMore 是否是下拉加载 true - 是，false - 否
     */
    public void showExtractRecords(List<ExtractRecordVO>mRecords, boolean isAddMore) {
        // Worked case: the first fetch returns 20 records while extractRecords is empty, so the
        // adapter list gets those 20 and extractRecords mirrors them. A later call without
        // add-more and with the cache filled rebuilds from extractRecords and ignores mRecords.
        List<ExtractRecordVO> records = extraAdapter.getList();
        if (isAddMore) {
            records.addAll(mRecords);
        }else {
            records.clear();
            if (extractRecords != null && extractRecords.size() > 0) {
                records.addAll(extractRecords);
            }else{
                records.addAll(mRecords);
            }
        }

        extraAdapter.notifyDataSetChanged();
        // The cache is refreshed from the adapter list after every call, so the next add-more
        // request takes its last_id from the record now at the bottom.
        extractRecords.clear();
        extractRecords.addAll(records);
        refreshPages(isAddMore);
    }

    /**
     * 加载薪金提佣记录
     * @param flag flag （0 - 首次获取， 1 - 下拉加载更多）
     */
    public void loadExtractRecords(String flag){
        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
        Map<String,String> params = new HashMap<String,String>();
        params.put("merchant_id", merchantId);
        params.put("flag", flag);
        params.put("last_id", "");
        params.put("page_size","20");
       // For add-more, last_id is the id of the last cached record; with 20 cached records it is
       // the 20th record's id. With nothing cached the request falls back to flag "0", a
       // first-page fetch.
       if("1".equals(flag)){
           if(extractRecords != null && extractRecords.size() > 0) {
               int size = extractRecords.size();
               ExtractRecordVO extractRecordVO = extractRecords.get(size - 1);
               params.put("last_id", extractRecordVO.getId());
           }else{
               params.put("flag", "0");
           }
        }

        // A first-load call with records already cached redraws from the cache without a network
        // request; add-more always goes to the server.
        if(extractRecords != null && extractRecords.size() > 0 && !"1".equals(flag)){
            showExtractRecords(extractRecords, false);
        }else {
            SalaryApi.requestExtractRecords(getActivity(), params, this);
        }
    }


    /**
     * 刷新所有页面的记录
     */
    public void refreshPages(boolean addMore) {
        // Without add-more every built page is marked loaded; with add-more each page only gets
        // stopLoading. Pages not yet built are skipped.
        if(commonPage != null){

            if(!addMore){
                commonPage.setDataLoaded(true);
            }
            commonPage.stopLoading();
        }
        if(extraPage != null ) {
            extraPage.stopLoading();
            if(!addMore){
                extraPage.setDataLoaded(true);
            }
        }
        if(frozenPage != null ){
            frozenPage.stopLoading();
            if(!addMore) {
                frozenPage.setDataLoaded(true);
            }
        }
    }

    /**
     * 加载所有页面的记录
     * @param pageIndex 页面页标
     */
    public void  loadPage(int pageIndex, boolean isAddMore){
        // isGet starts true, so a tab with nothing cached always requests its first page with flag
        // "0".
        String status = "";
        boolean isGet = true;
        Map<String,String>params = new HashMap<String,String>();
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
        params.put("category_id", categoryId);
        params.put("merchant_id", merchantId);
        params.put("flag", "0");
        params.put("page_size","20");
        switch (pageIndex){
            case 0://待提佣记录
                status = "8";
                // With records cached, the cache is redrawn and no request is sent, unless
                // add-more asks for the page after the last cached record_id with flag "1".
                if(commonCustomers != null && commonCustomers.size() > 0){
                    isGet = false;
                    updateCustomers(commonCustomers,false, pageIndex, null);
                    if(isAddMore) {
                        isGet = true;
                        int size = commonCustomers.size();
                        CustomerVO customerVO = commonCustomers.get(size - 1);
                        params.put("last_record_id", customerVO.getRecord_id());
                        params.put("flag", "1");
                    }
                }
                break;
            case 1://提佣记录
                // Tab 1 has its own loader, loadExtractRecords, so nothing is requested here.
                return;
            case 2://冻结佣金
                status = "5,7,11,13";
                if(frozenCustomers != null && frozenCustomers.size() > 0){
                    isGet = false;
                    updateCustomers(frozenCustomers,false, pageIndex, null);
                    if(isAddMore){
                        isGet = true;
                        int count = frozenCustomers.size();
                        CustomerVO customerVO = frozenCustomers.get(count - 1);
                        params.put("last_record_id", customerVO.getRecord_id());
                        params.put("flag", "1");
                    }
                }
                break;
        }
        // Each request carries the tab's status value set in the switch above.
        params.put("status", status);
        if(isGet) {
            SalaryApi.requestSalaryRecords(getActivity(), params, this, pageIndex);
        }
    }
    /**
     * Merges records into the adapter for page 0 or 2. Other page indexes are ignored. userCount
     * (the image base url) is applied only when it is non-empty.
     */
    public void updateCustomers(List<CustomerVO> customerVOs, boolean isAddMore, int pageIndex, String userCount){
        // When called with isAddMore false and records already cached, the adapter list is left as
        // it is and only redrawn; loadPage uses this path to show the cache.
        List<CustomerVO> customers;
        switch (pageIndex) {
            case 0:
                customers = commonAdapter.getList();
                if (userCount != null && !"".equals(userCount)) {
                    commonAdapter.setBaseUrl(userCount);
                }
                if (isAddMore) {
                    customers.addAll(customerVOs);
                }else {
                    if(commonCustomers != null && commonCustomers.size() > 0){
                        ;
                    }else{
                        customers.addAll(customerVOs);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                // The cache is read back from the adapter after merging, so loadPage's emptiness
                // check and last_record_id reflect what is displayed.
                commonCustomers = commonAdapter.getList();
                break;
            case 2:
                customers = frozenAdapter.getList();
                if (userCount != null && !"".equals(userCount)) {
                    frozenAdapter.setBaseUrl(userCount);
                }
                if (isAddMore) {
                    customers.addAll(customerVOs);
                }else{
                    if(frozenCustomers != null && frozenCustomers.size() > 0){
                        ;
                    }else{
                        customers.addAll(customerVOs);
                    }
                }
                frozenAdapter.notifyDataSetChanged();
                frozenCustomers = frozenAdapter.getList();
                break;
        }
    }
    @Override
    public View getPageView(int position, int pageIndex) {
        View pageView = null;
        switch (pageIndex){
            case 0:
                if(commonPage == null) {
                    commonPage = new SalaryListPage(getActivity(), this, R.layout.item_salary_list, commonAdapter, ITEM_TAG_1);
                }
                commonPage.setDataLoaded(false);
                pageView = commonPage.getView();
                loadPage(0,false);
                break;
            case 1:
                if(extraPage == null) {
                    extraPage = new SalaryListPage(getActivity(), this, R.layout.item_salary_list, extraAdapter, ITEM_TAG_2);
                }
                extraPage.setDataLoaded(false);
                pageView = extraPage.getView();
                break;
            case 2:
                if(frozenPage == null){
                    frozenPage = new SalaryListPage(getActivity(), this, R.layout.item_salary_list, frozenAdapter, ITEM_TAG_3);
                }
                frozenPage.setDataLoaded(false);
                pageView = frozenPage.getView();
                loadPage(2,false);
                break;
            default:
                break;
        }
        return pageView;
    }
    /**
     * Extends the standard tab-sync listener so that selecting a page also updates the activity
     * title and the page's loaded state.
     */
    class PageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public PageChangeListener(TabLayout tabLayout) {
           super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            CharSequence title = pagerAdapter.getPageTitle(position);
            setActivityTitle(title.toString());
            // Selecting a tab resets its loaded flag. Only tab 1 also starts a load, and
            // loadExtractRecords serves the cache once records are stored.
            switch (position){
                case 0:
                    commonPage.setDataLoaded(false);
                    break;
                case 1:
                    extraPage.setDataLoaded(false);
                    loadExtractRecords("0");
                    break;
                case 2:
                    frozenPage.setDataLoaded(false);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }


}
