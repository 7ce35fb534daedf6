package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.telrimex.personalbroker.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A province / city / county picker: three lists side by side, filled from res/raw/areas.json;
 * choosing a county hands the three names to the callback.
 */
public class DialogHelper {

    public interface Callback {
        void onSelected(String province, String city, String area);
    }

    private final Context context;
    private final JSONObject areas;
    private final LinearLayout contentView;
    private final ArrayAdapter<String> provinces;
    private final ArrayAdapter<String> cities;
    private final ArrayAdapter<String> counties;
    private Callback callback;
    private String province;
    private String city;

    public DialogHelper(Context context) {
        this.context = context;
        this.areas = JSON.parseObject(readAreas(context), Feature.OrderedField);
        provinces = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(areas.keySet()));
        cities = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        counties = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics());
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        addList(provinces, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = provinces.getItem(position);
                city = null;
                fill(cities, areas.getJSONObject(province).keySet());
                counties.clear();
            }
        });
        addList(cities, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = cities.getItem(position);
                fill(counties, areas.getJSONObject(province).getJSONArray(city).toJavaList(String.class));
            }
        });
        addList(counties, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onSelected(province, city, counties.getItem(position));
                }
            }
        });
    }

    public AlertDialog createDialog() {
        return new AlertDialog.Builder(context).setTitle("选择省市区").setView(contentView).create();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public View getContentView() {
        return contentView;
    }

    private void addList(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        contentView.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private static void fill(ArrayAdapter<String> adapter, java.util.Collection<String> items) {
        adapter.clear();
        adapter.addAll(items);
    }

    private static String readAreas(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.areas)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "{}";
        }
    }
}
