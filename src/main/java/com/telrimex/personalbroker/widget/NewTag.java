/*
 * Builds a clickable tag view from a layout and keeps its text and icon views, so one of the
 * generateTag methods must run before any other method, since they all use those views. Selection
 * is stored in the text view's own selected state: selecting shows the icon and swaps the
 * background drawable. When selectable, a click flips that state and passes the new state and the
 * "@"-stripped text to the listener.
 */
package com.telrimex.personalbroker.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrimex.personalbroker.R;

/**
 * **************************************
 * <p>
 * Description 个人介绍中的标签
 * <p>
 * **************************************
 */
public class NewTag implements View.OnClickListener {

    /**
     * Both views are null until generateTag runs, and each call replaces them, so this object only
     * drives the most recently generated view.
     */
    TextView tvTag;
    ImageView ivIcon;
    Context context;
    SelectStateChangeListener selectStateChangeListener;
    /**
     * Defaults to true, so clicks toggle selection unless setSelectAble(false) is called.
     */
    boolean selectAble = true;

    public NewTag(Context context) {
        this.context = context;
    }

    public View generateTag() {
        View v = View.inflate(context, R.layout.item_personal_tag, null);
        tvTag = (TextView) v.findViewById(R.id.item_tag_tv);
        ivIcon = (ImageView) v.findViewById(R.id.item_tag_iv);
        tvTag.setOnClickListener(this);
        return v;
    }

    /**
     * The given layout must contain item_tag_small_tv and item_tag_small_iv, or the click listener
     * line fails on a null view.
     */
    public View generateTag(int resLayout) {// 切换不同布局生成标签
        View v = View.inflate(context, resLayout, null);
        tvTag = (TextView) v.findViewById(R.id.item_tag_small_tv);
        ivIcon = (ImageView) v.findViewById(R.id.item_tag_small_iv);
        tvTag.setOnClickListener(this);
        return v;
    }

    /**
     * 设置标签选中状态
     *
     * @param selected
     */
    public void setSelected(boolean selected) {
        tvTag.setSelected(selected);
        if (selected) {
            ivIcon.setVisibility(View.VISIBLE);
            tvTag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_tag_select_selector));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the tag's size does not change
            // when toggled.
            ivIcon.setVisibility(View.INVISIBLE);
            tvTag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_tag_default_selector));
        }
    }

    public boolean isSelectAble() {
        return selectAble;
    }

    /**
     * 设置标签可否选状态
     *
     * @param selectAble
     */
    public NewTag setSelectAble(boolean selectAble) {
        this.selectAble = selectAble;
        return this;
    }

    /**
     * 获取标签选中状态
     *
     * @return
     */
    public boolean isSelected() {
        return tvTag.isSelected();
    }

    /**
     * 设置标签文本
     *
     * @param text
     */
    public void setText(String text) {
        tvTag.setText(text);
    }

    /**
     * 获取标签文本
     *
     * @return
     */
    public String getText() {
        return tvTag.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (selectAble) {
            // v is tvTag, the only view given this listener, so its selected state is the current
            // selection.
            boolean selected = v.isSelected();
            setSelected(!selected);
            if (selectStateChangeListener != null) {
                CharSequence text = ((TextView) v).getText();
                // With empty text the selection still flips, but the listener is not told.
                if (!TextUtils.isEmpty(text)) {
                    // For example "@Sales" becomes "Sales"; every "@" is removed, not just a
                    // leading one.
                    String tag = text.toString().replace("@", "");
                    selectStateChangeListener.onSelectStateChange(v, !selected, tag);
                }
            }
        }

    }

    public interface SelectStateChangeListener {
        void onSelectStateChange(View v, boolean selected, String tag);
    }

    public NewTag setSelectStateChangeListener(SelectStateChangeListener selectStateChangeListener) {
        this.selectStateChangeListener = selectStateChangeListener;
        return this;
    }

}
