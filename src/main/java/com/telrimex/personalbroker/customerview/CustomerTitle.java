package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrimex.personalbroker.bean.CustomerConditionVO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer status bar above a customer list: "全部" and one heading per status the server
 * sent. Tapping a heading selects that status and asks the list to reload; with selection off the
 * headings do nothing. The status starts at "-1" (all).
 */
public class CustomerTitle {

    final Context context;
    final LinearLayout titleView;
    CustomerTitleListener listener;
    boolean selectable = true;
    String status = "-1";

    public CustomerTitle(Context context) {
        this.context = context;
        titleView = new LinearLayout(context);
        titleView.setOrientation(LinearLayout.HORIZONTAL);
        titleView.setBackgroundColor(Color.WHITE);
        addHeading("-1", "全部");
        highlight();
    }

    public interface CustomerTitleListener {
        void onReload();
    }

    public void setListener(CustomerTitleListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return titleView;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** The request conditions (a new map each time: callers may add to it). */
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("status", status);
        return params;
    }

    /** One heading per status, after "全部". */
    public void setConditions(List<CustomerConditionVO> conditions) {
        titleView.removeViews(1, titleView.getChildCount() - 1);
        for (CustomerConditionVO vo : conditions) {
            addHeading(vo.getStatus(), vo.getStatus_chinese());
        }
        highlight();
    }

    void addHeading(final String value, String text) {
        TextView heading = new TextView(context);
        heading.setText(text);
        heading.setTag(value);
        heading.setGravity(Gravity.CENTER);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        heading.setPadding(0, padding, 0, padding);
        heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable && !value.equals(status)) {
                    status = value;
                    highlight();
                    if (listener != null) {
                        listener.onReload();
                    }
                }
            }
        });
        titleView.addView(heading, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    void highlight() {
        for (int i = 0; i < titleView.getChildCount(); i++) {
            TextView heading = (TextView) titleView.getChildAt(i);
            heading.setTextColor(status.equals(heading.getTag()) ? Color.rgb(0xE5, 0x39, 0x35) : Color.DKGRAY);
        }
    }
}
