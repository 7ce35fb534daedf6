/*
 * Lists buildings page by page, filtered by the conditions of a NewHouseTitle bar placed above the
 * list and by the text of the activity's search bar. loadBuildings gathers these filters into
 * request parameters and hands them with the adapter to BuildingApi. A first page sends flag 0; a
 * later page sends flag 1 with the id of the last listed building. On the first view, a cached
 * list plus a stored build_url fill the adapter without a request; otherwise the first page is
 * requested. Typing fetches up to five name suggestions. Enter, a picked suggestion, clearing the
 * text, pull-to-refresh and reload all restart from the first page. Tapping a row opens the
 * building detail, and the adapter's item button opens the order screen.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

import http.RequestParams;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.api.BuildingApi;
import com.telrimex.personalbroker.api.CustomerConditionApi;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.NewHouseAdapter;
import com.telrimex.personalbroker.bean.BuildingVO;
import com.telrimex.personalbroker.customerview.NewHouseTitle;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.newhouse.NewHouseDetailActivity;
import com.telrimex.personalbroker.ui.newhouse.OrderActivity;
import com.telrimex.personalbroker.utils.ObjectWriteAndRead;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新房管理
 */
public class NewHouseFragment extends BaseListFragment
        implements TextWatcher,AdapterView.OnItemClickListener,NewHouseAdapter.HouseItemClickListener,
        NewHouseTitle.NewHouseTitleListener,BaseListFragment.LoadMoreListener,BaseListFragment.RefreshListener{

    public static final String TAG = "NewHouseFragment";

    View contentView;

    View titleView;

    AutoCompleteTextView searchView;

    /**
     * Its getConditions map supplies the filter parameters of every list request.
     */
    NewHouseTitle titleBar = new NewHouseTitle();

    NewHouseAdapter<BuildingVO> adapter;

    AutoCompleteAdapter searchAdapter;

    /**
     * When true, the next onTextChanged call is skipped and the flag reset, so exactly one text
     * change passes without a search.
     */
    boolean ignoreTextChange = false;

    public NewHouseFragment(){
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView, even when contentView is reused, so the search bar is set up
        // again each time.
        initViews();
        // contentView survives view recreation, so the title bar and list are built only once.
        if(contentView==null) {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
            titleBar.setListener(this);
            titleView = titleBar.createView(getActivity());
            baseListTopArea.addView(titleView);
            // addView gives the title view layout params, so this is not null; only the height is
            // changed.
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.height =(int)getActivity().getResources().getDimension(R.dimen.new_house_menu_title_height);
            titleView.setLayoutParams(layoutParams);

            initList();
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * 初始化View 这里只定制搜索框部分
     */
    public void initViews(){
        // The host must be MainActivity, or this cast throws ClassCastException.
        searchView = ((MainActivity) getActivity()).createSearchBar();
        searchView.setHint(R.string.new_house_place_holder);
        searchView.addTextChangedListener(this);
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        searchView.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        searchAdapter = new AutoCompleteAdapter(getActivity(),R.layout.item_auto_complete,new ArrayList<String>());
        searchView.setAdapter(searchAdapter);
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 处理回车事件
                if (null != event && KeyEvent.KEYCODE_ENTER == keyCode) {
                    loadBuildings(true);
                    return true;
                }
                return false;
            }
        });
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // 选中提示项后重新加载列表
                loadBuildings(true);
            }
        });
    }

    /**
     * 初始化列表
     */
    public void initList(){
        this.setRefreshListener(this);
        this.setLoadMoreListener(this);
        Object cacheBuildings = ObjectWriteAndRead.getInstance().readObjectFile(BuildingApi.BUILDINGS_CACHE_KEY);

        String url = SpManager.getInstance().with(this.getActivity()).getString("build_url","");
        // The cache is used only when both the cached list and a non-empty build_url exist;
        // otherwise an empty adapter is created and the first page requested.
        if(cacheBuildings==null||"".equals(url)){
            adapter = new NewHouseAdapter<>(getActivity());
            loadFirstPage();
        }else{
            adapter = new NewHouseAdapter<>(getActivity(), (List<BuildingVO>) cacheBuildings);
            if(cacheBuildings!=null){
                adapter.setBuildUrl(url);
            }
        }
        adapter.setListener(this);
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 按筛选条件加载楼盘列表
     */
    public void loadBuildings(boolean isFirst) {
        RequestParams.Builder requestBuilder = new RequestParams.Builder();
        Map<String, String> conditions = titleBar.getConditions();
        // Title bar conditions go in first, then the paging and search parameters.
        for (Map.Entry<String, String> condition : conditions.entrySet()) {
            requestBuilder.add(condition.getKey(), condition.getValue());
        }
        requestBuilder.add("page_size","10");
        if(isFirst) {
            requestBuilder.add("flag", "0");
        }else{
            requestBuilder.add("flag", "1");
            List<BuildingVO> items = adapter.getList();
            // The last item's id marks where the next page starts; an empty list would throw here,
            // which onLoadMore prevents by checking the size.
            requestBuilder.add("last_building_id",items.get(items.size()-1).getId());
        }
        // An empty search box sends an empty search_field.
        requestBuilder.add("search_field", TextUtils.isEmpty(searchView.getText()) ? "" : searchView.getText().toString());
        requestBuildings(requestBuilder.build(), isFirst);
    }

    /**
     * 执行网络请求
     *
     * @param requestParams
     * @param isFirst       是否是首页
     */
    private void requestBuildings(RequestParams requestParams, boolean isFirst) {
        BuildingApi.getBuildingList(getActivity(), requestParams, adapter, isFirst,this);
    }

    /**
     * 加载首页
     */
    private void loadFirstPage() {
        loadBuildings(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows, so with one header a tap at position 3 reads adapter
        // item 2.
        int pos = position - mListView.getHeaderViewsCount();
        BuildingVO buildingVO = (BuildingVO)adapter.getItem(pos);
        Intent intent = new Intent();
        intent.setClass(getActivity(), NewHouseDetailActivity.class);
        intent.putExtra("build_id",buildingVO.getId());
        startActivity(intent);

    }

    @Override
    public void onItemClick2(View view, final int position) {
        // The returned list is not read; a successful response only lets the order screen open.
        CustomerConditionApi.loadConditions(getActivity(), new BaseHttpHandler<List<BuildingVO>>(getActivity()) {

            @Override
            public void onSuccess(List<BuildingVO> result) {
                super.onSuccess(result);
                // position is applied to the adapter list as it stands when the response arrives.
                startOrder(adapter.getList(), position);
            }
        });
    }

    private void startOrder(List<BuildingVO> conditionVOs, int position) {
        BuildingVO buildingVO = conditionVOs.get(position);
        Intent intent = new Intent(getActivity(),OrderActivity.class);
        intent.putExtra("BUILDING_ID",buildingVO.getId());
        intent.putExtra("BUILDING_NAME",buildingVO.getName());
        startActivity(intent);
    }


    @Override
    public void onReload() {
        loadBuildings(true);
    }

    @Override
    public void onRefreshStarted(SwipeRefreshLayout view) {
        // Pull-to-refresh restarts paging from the first page, as onReload does.
        loadBuildings(true);
    }

    @Override
    public void onLoadMore(AbsListView view) {
        // Loading more needs at least one listed building to supply last_building_id.
        if(adapter.getList().size()>0) {
            loadBuildings(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!ignoreTextChange) {
            // Text starting with the app's package name prefix triggers nothing.
            if(!s.toString().startsWith("com.telrimex.personalbroker")) {
                if (TextUtils.isEmpty(s)) {
                    // Clearing the search box reloads the unfiltered first page.
                    loadBuildings(true);
                } else {
                    // Suggestions start at two characters: typing "a" does nothing, while "ab"
                    // requests up to five names into searchAdapter.
                    if (s.length() >= 2) {
                        RequestParams.Builder requestBuilder = new RequestParams.Builder();
                        requestBuilder.add("name", s.toString());
                        requestBuilder.add("pageSize", "5");
                        BuildingApi.searchBuildingNames(getActivity(), requestBuilder.build(), searchAdapter);
                    }

                }
            }
        } else{
            ignoreTextChange = false;
        }
    }



    @Override
    public void afterTextChanged(Editable s) {

    }

}
