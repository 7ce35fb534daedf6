/*
 * Shows the team's broker list in a pull-to-refresh list with paging, a search bar with
 * suggestions, and a detail screen for each broker. onCreateView gets the search bar from the host
 * MainActivity. On first creation only, it also sets up the list and loads the first page. Full
 * reloads and load-more pages both go through loadBrokers. Full reloads come from a refresh, a
 * cleared search or a detail screen asking for a reload. loadBrokers builds request parameters
 * from the current search text and the stored merchant id. Typing two or more characters
 * separately requests up to five suggestions into the autocomplete adapter.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import http.RequestParams;

import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BrokerApi;
import com.telrimex.personalbroker.api.CustomerConditionApi;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.TeamManagerAdapter;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.bean.TeamVO;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.team.BrokerDetailActivity;

import java.util.ArrayList;

public class TeamManagerFragment extends BaseListFragment implements TextWatcher,
        AdapterView.OnItemClickListener, BaseListFragment.LoadMoreListener, BaseListFragment.RefreshListener {

    public final static String TAG = "TeamManagerFragment";

    /**
     * Boolean extra read from an OK activity result; when it is true, the list is reloaded from
     * the first page.
     */
    public static final String EXTRA_NEED_RELOAD = "is_need_reload";

    public static final int REQUEST_CODE_RELOAD = 30000;

    /**
     * Request code for the broker detail screen; onActivityResult does not check the request code,
     * so any OK result carrying the reload extra triggers a reload.
     */
    public static final int REQUEST_CODE_DETAIL = 30001;

    View rootView;

    TeamManagerAdapter teamAdapter;

    AutoCompleteAdapter suggestionAdapter;

    AutoCompleteTextView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on each view creation, before the cached-view check; the host activity must be a
        // MainActivity or the cast fails.
        initViews();
        // The inflated view is cached, so list setup and the first load happen only once per
        // fragment instance even if the view is requested again.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            this.setupListView();
            this.loadBrokers(true);
        }
        return rootView;
    }

    private void initViews() {
        searchView = ((MainActivity) getActivity()).createSearchBar();
        searchView.setHint(R.string.team_manager_place_holder);

        searchView.addTextChangedListener(this);
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        searchView.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        suggestionAdapter = new AutoCompleteAdapter(getActivity(), R.layout.item_auto_complete, new ArrayList<>());
        searchView.setAdapter(suggestionAdapter);
        searchView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a RESULT_OK code and a true reload extra are needed; a cancelled result or a
        // missing extra leaves the list as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (data != null && data.getBooleanExtra(EXTRA_NEED_RELOAD, false)) {
                this.loadBrokers(true);
            }
        }
    }

    private void setupListView() {
        setRefreshListener(this);
        setLoadMoreListener(this);
        teamAdapter = new TeamManagerAdapter(getActivity());
        mListView.setAdapter(teamAdapter);
        mListView.setOnItemClickListener(this);

        // The user level comes from the stored category_id; only level "2" gets an add-broker
        // button appended to the bottom area, and every other value adds nothing.
        String userLevel = CommonUtils.getValue(getActivity(), "category_id");
        switch (userLevel) {
            case "1":
                break;
            case "2":
                Button addBrokerManagerBtn = new Button(getActivity());
                addBrokerManagerBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_selector));
                addBrokerManagerBtn.setTextColor(Color.WHITE);
                addBrokerManagerBtn.setText(R.string.team_manager_add);
                addBrokerManagerBtn.setOnClickListener(new AddBrokerClickListener(this));
                baseListBottomArea.addView(addBrokerManagerBtn);
                break;
            case "3":
                break;
            default:
                break;

        }
    }

    final void loadManagerInfo() {
        ManagerInfoCallback callback = new ManagerInfoCallback(this, getActivity());
        CustomerConditionApi.loadConditions(getActivity(), callback);
    }

    public void loadBrokers(boolean isReload) {
        String lastBrokerId;
        RequestParams.Builder builder = new RequestParams.Builder();
        // A reload asks for the first page (flag 0) with no cursor. Load-more sends flag 1 and the
        // last loaded item's broker_id as the cursor; with 15 rows loaded, the broker_id at index
        // 14 is sent. With an empty list, no cursor is added.
        if (isReload) {
            builder.add("flag", "0");
        } else {
            builder.add("flag", "1");
            int adapterCount = teamAdapter.getCount();
            if (adapterCount > 0) {
                lastBrokerId = ((TeamVO) teamAdapter.getList().get(teamAdapter.getCount() - 1)).getBroker_id();
                builder.add("last_broker_id", lastBrokerId);
            }
        }
        // Each page holds up to 15 rows; the current search text, or an empty string when there is
        // none, filters both reloads and further pages.
        builder.add("page_size", "15");
        Editable search = searchView.getText();
        String search_field = TextUtils.isEmpty(search) ? "" : search.toString();
        builder.add("search_field", search_field);
        builder.add("org_id", CommonUtils.getValue(getActivity(), "merchant_id"));

        BrokerApi.loadTeamList(getActivity(), builder.build(), teamAdapter, this, isReload);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The list's position counts header rows, so it is shifted to an adapter index; with one
        // header, tapping row 3 reads adapter item 2.
        position -= mListView.getHeaderViewsCount();
        String broker_id = ((TeamVO) teamAdapter.getItem(position)).getBroker_id();
        // A missing or empty broker_id shows a short toast and opens nothing. Otherwise the detail
        // screen is started for a result, so its reply can reach onActivityResult.
        if (broker_id == null || "".equals(broker_id)) {
            ToastInfo.shortToast(getActivity(), "缺少必要参数，请联系管理员！");
        } else {
            Intent intent = new Intent(this.getActivity(), BrokerDetailActivity.class);
            intent.putExtra("broker_id", broker_id);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    }

    @Override
    public void onRefreshStarted(SwipeRefreshLayout view) {
        this.loadBrokers(true);
    }

    @Override
    public void onLoadMore(AbsListView absListView) {
        loadBrokers(false);
    }

    /**
     * When true, the next text change that does not start with the package prefix is ignored and
     * the flag is cleared, so setting it skips exactly one search or suggestion request.
     */
    boolean suppressSearch = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //以包名开头的文本不作为搜索内容
        if (!s.toString().startsWith("com.telrimex.personalbroker")) {
            if (!suppressSearch) {
                //当搜索家被清空时，加载正常的列表
                if (TextUtils.isEmpty(s)) {
                    this.loadBrokers(true);
                } else {
                    // Suggestions need at least two characters; a single character neither reloads
                    // the list nor fetches suggestions. The request asks for five matches from the
                    // first page, with flag 0 and an empty cursor and page.
                    if (s.length() > 1) {
                        String org_id = CommonUtils.getValue(getActivity(), "merchant_id");
                        RequestParams.Builder builder = new RequestParams.Builder();
                        builder.add("search_field", s.toString()).add("page_size", "5");
                        builder.add("org_id", org_id);
                        builder.add("last_broker_id", "");
                        builder.add("flag", "0");
                        builder.add("page", "");
                        BrokerApi.loadSuggestions(getActivity(), builder.build(), suggestionAdapter);
                    }
                }
            } else {
                suppressSearch = false;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
