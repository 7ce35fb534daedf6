/*
 * Binds the five views of a BaseListFragment's list layout by id: the ListView, the swipe-refresh
 * wrapper, the top and bottom FrameLayouts and the load-more view. bind looks up each view as
 * required and casts all but the load-more view to the field's type. It returns a ListUnbinder
 * that keeps the fragment until unbind nulls all five fields. Unbinding works only once; a second
 * call throws IllegalStateException.
 */
package com.telrimex.personalbroker.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BaseListFragment$$ViewBinder.ListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.base_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.base_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.base_list_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.base_list_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.base_list_top_area, "field 'baseListTopArea'");
    target.baseListTopArea = finder.castView(view, R.id.base_list_top_area, "field 'baseListTopArea'");
    view = finder.findRequiredView(source, R.id.base_list_bottom_area, "field 'baseListBottomArea'");
    target.baseListBottomArea = finder.castView(view, R.id.base_list_bottom_area, "field 'baseListBottomArea'");
    view = finder.findRequiredView(source, R.id.base_list_load_more, "field 'loadMoreView'");
    // loadMoreView is declared as a plain View, so no cast is needed.
    target.loadMoreView = view;
    return unbinder;
  }

  protected BaseListFragment$$ViewBinder.ListUnbinder<T> createUnbinder(
      T target) {
    return new BaseListFragment$$ViewBinder.ListUnbinder<T>(target);
  }

  protected static class ListUnbinder<T extends BaseListFragment> implements Unbinder {
    private T target;

    protected ListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target after clearing lets this check catch a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // After clearing, any code on the fragment that touches these fields sees null until bind
      // runs again.
      target.mListView = null;
      target.mSwipeRefreshLayout = null;
      target.baseListTopArea = null;
      target.baseListBottomArea = null;
      target.loadMoreView = null;
    }
  }
}
