/*
 * Shows a paged list of station messages with pull-to-refresh and load-more, and records tapped
 * message ids in shared preferences. Leaving the screen reports every loaded message id as read.
 * setupList wires the list, listeners and preferences and then requests the first page. Each later
 * request is built by buildListParams and answered through LoadMessagesCallback. Back and the home
 * button both mark messages read and set RESULT_OK before finishing.
 */
package com.telrimex.personalbroker.ui.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.ApiClient;
import com.telrimex.personalbroker.api.MessageApi;
import com.telrimex.personalbroker.adapter.MessageAdapter;
import com.telrimex.personalbroker.bean.MessageVO;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.lv_message)
    ListView lvMessage;
    private int pageNumber = 0;
    MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTransparent(true);
        setTitleText("消息");
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        setupList();
    }

    @BindView(R.id.base_list_refresh)
    RefreshLayout base_list_refresh;

    private StringBuilder selectedIds = new StringBuilder();
    private SpManager spManager;
    private String savedIds = "";

    private void setupList() {
        // The same list instance is handed to the adapter, and markAsRead and the click handler
        // read it directly, so both depend on setupList having run first.
        messages = new ArrayList<>();
        adapter = new MessageAdapter<>(this, messages);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new ItemClickHandler());
        base_list_refresh.setOnRefreshListener(this);
        base_list_refresh.setOnLoadListener(this);
        base_list_refresh.setColorSchemeResources(R.color.swiperefreshlayout1, R.color.swiperefreshlayout2,
                R.color.swiperefreshlayout3, R.color.swiperefreshlayout4);
        spManager = SpManager.getInstance();
        selectedIds = new StringBuilder();
        savedIds = spManager.getString("ids", "");
        loadMessages(true, true);
    }

    private Map<String, String> buildListParams(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", CommonUtils.getValue(this, "merchant_id"));

        // A refresh asks for the newest page: flag 0 and empty last_id. Load-more uses flag 1 and
        // the id of the last item shown, so with ten items whose last id is 57 it sends last_id
        // 57. With an empty list last_id is left out.
        if (refresh) {
            params.put("flag", "0");
            params.put("last_id", "");
        } else {
            params.put("flag", "1");

            List<MessageVO> list = adapter.getList();
            if (list != null && list.size() > 0) {
                params.put("last_id", list.get(list.size() - 1).getId());
            }
        }

        params.put("page_size", "10");

        return params;
    }

    private void loadMessages(boolean update, boolean refresh) {
        // Both flags go to ApiClient.post and the callback; refresh also selects the request
        // parameters.
        ApiClient.post("/station/list.json", buildListParams(refresh), update,
                new LoadMessagesCallback(this, this, false, refresh, update));
    }

    @Override
    public void onBackPressed() {

        // The read request is sent before the activity finishes; it is sent even when the user
        // leaves without tapping anything.
        markAsRead();
        setResult(RESULT_OK);

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // The up button goes through onBackPressed, so it also marks messages read and sets the
        // result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * 消息标为已读
     */
    public void markAsRead() {
        //标记消息已读
        StringBuilder sb = new StringBuilder();
        Map<String, String> params = new HashMap<>();

        // For loaded ids 3 and 7 the builder holds "3,7,"; removing the last comma gives "3,7". An
        // empty list sends no request.
        if (messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                sb.append(messages.get(i).getId() + ",");
            }

            int pos = sb.lastIndexOf(",");
            sb.deleteCharAt(pos);

            params.put("ids", sb.toString());

            ApiClient.post("/station/smsChange.json", params, new MarkReadCallback(this, this, false));
        }
    }

    class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int i = 0;
            // Splitting an empty builder yields one empty entry, so the first tap compares against
            // "". Splitting "5," yields ["5"]: tapping 5 again leaves the string unchanged, while
            // tapping 8 makes it "5,8,".
            String[] split = selectedIds.toString().split(",");
            boolean found = false;
            for (i = 0; i < split.length; i++) {

                // The id is appended only when no stored entry already equals it.
                if (split[i].equals(messages.get(position).getId())) {
                    found = true;
                }
            }
            if (!found) {
                selectedIds.append(messages.get(position).getId() + ",");
            }

            // The whole id string is written back on every tap, even when unchanged, and the list
            // is redrawn.
            spManager.putString("ids", selectedIds.toString());
            adapter.notifyDataSetChanged();
        }
    }

    private List<MessageVO> messages;
    private boolean isLoading = false;
    private MessageApi messageApi;

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page with update false and stops the spinner right
        // away rather than when the response arrives.
        loadMessages(false, true);
        base_list_refresh.setRefreshing(false);
    }

    private View headerView;
    private MessageVO currentMessage;
    private MessageActivity.PositionCallback positionCallback;

    @Override
    public void onLoad() {
        // Load-more requests the page after the last loaded message.
        loadMessages(false, false);
    }

    interface PositionCallback {
        void onPosition(int position);
    }

    public int countIds(String ids) {
        // Java's split drops trailing empty entries, so "5,8," counts 2, while an empty string
        // still counts 1.
        String[] split = ids.split("\\,");

        return split.length;
    }
}
