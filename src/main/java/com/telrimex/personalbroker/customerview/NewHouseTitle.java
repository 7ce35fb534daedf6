package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BuildingApi;
import com.telrimex.personalbroker.bean.QueryConditionVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The new-house filter bar: one heading per condition (区域, 地铁, 价格, 户型, 装修, 状态). A heading
 * opens the choices that /area/getInitData.json sent; picking one changes the condition and asks
 * the list to reload. Every condition starts at "-1" (不限).
 */
public class NewHouseTitle implements CustomerView {

    /** Request keys, in heading order. */
    static final String[] KEYS = {"areaId", "lineInfoId", "priceId", "roomId", "fitmentId", "building_status"};
    static final String[] LABELS = {"区域", "地铁", "价格", "户型", "装修", "状态"};

    Context context;
    final Map<String, String> conditions = new LinkedHashMap<>();
    final List<List<QueryConditionVO>> choices = new ArrayList<>();
    final TextView[] headings = new TextView[KEYS.length];

    NewHouseTitleListener listener;

    public NewHouseTitle() {
        for (String key : KEYS) {
            conditions.put(key, "-1");
            choices.add(new ArrayList<QueryConditionVO>());
        }
    }

    public interface NewHouseTitleListener {
        void onReload();
    }

    public void setListener(NewHouseTitleListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the bar (a new view each time, with no parent) and asks the server for the choices.
     */
    public View createView(Context context) {
        this.context = context;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < KEYS.length; i++) {
            TextView heading = new TextView(context);
            heading.setText(LABELS[i]);
            heading.setGravity(Gravity.CENTER);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            heading.setTextColor(Color.DKGRAY);
            final int index = i;
            heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChoices(index);
                }
            });
            bar.addView(heading, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            headings[i] = heading;
        }
        // a bar made again keeps the choices it already has
        if (choices.get(0).isEmpty()) {
            BuildingApi.getQueryConditionList(context, this);
        }
        return bar;
    }

    @Override
    public View generateView(Context context) {
        return createView(context);
    }

    @Override
    public View generateView() {
        return createView(context);
    }

    void showChoices(final int index) {
        final List<QueryConditionVO> list = choices.get(index);
        if (list.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (QueryConditionVO vo : list) {
            names.add(vo.getName());
        }
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAnchorView(headings[index]);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(context, R.layout.item_auto_complete, names));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                select(index, list.get(position));
            }
        });
        popup.show();
    }

    void select(int index, QueryConditionVO vo) {
        conditions.put(KEYS[index], vo.getId());
        headings[index].setText("-1".equals(vo.getId()) ? LABELS[index] : vo.getName());
        if (listener != null) {
            listener.onReload();
        }
    }

    /** The current conditions, keyed by request parameter ("-1" = any). */
    public Map<String, String> getConditions() {
        return new LinkedHashMap<>(conditions);
    }

    public void setAreaVOs(List<QueryConditionVO> vos) {
        setChoices(0, vos);
    }

    public void setLineVOs(List<QueryConditionVO> vos) {
        setChoices(1, vos);
    }

    public void setPriceVOs(List<QueryConditionVO> vos) {
        setChoices(2, vos);
    }

    public void setTypeVOs(List<QueryConditionVO> vos) {
        setChoices(3, vos);
    }

    public void setFitVOs(List<QueryConditionVO> vos) {
        setChoices(4, vos);
    }

    public void setBuldingIdVOs(List<QueryConditionVO> vos) {
        setChoices(5, vos);
    }

    void setChoices(int index, List<QueryConditionVO> vos) {
        choices.get(index).clear();
        choices.get(index).addAll(vos);
    }
}
