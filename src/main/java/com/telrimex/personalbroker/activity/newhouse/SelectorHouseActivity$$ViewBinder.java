/*
 * Wires SelectorHouseActivity's search icon, search box, list and refresh layout to their views
 * and later clears them. bind creates an InnerUnbinder whose constructor looks up each view,
 * failing if one is absent, and sets a click handler on the icon that calls the activity's
 * onClick; unbind undoes all of this once.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.view.RefreshLayout;

public class SelectorHouseActivity$$ViewBinder<T extends SelectorHouseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectorHouseActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the icon view after the activity's
     * field has been cleared.
     */
    private View ivHomepagerSearchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_new_house_search, "field 'ivHomepagerSearch' and method 'onClick'");
      target.ivHomepagerSearch = (ImageView) finder.castView(view, R.id.iv_new_house_search, "field 'ivHomepagerSearch'");
      ivHomepagerSearchView = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
      // double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick();
        }
      });
      target.etHomepagerSearch = finder.findRequiredViewAsType(source, R.id.et_new_house_search, "field 'etHomepagerSearch'", EditText.class);
      target.lvSelectorHouse = finder.findRequiredViewAsType(source, R.id.lv_selector_house, "field 'lvSelectorHouse'", ListView.class);
      target.baseListRefresh = finder.findRequiredViewAsType(source, R.id.base_list_refresh, "field 'baseListRefresh'", RefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind reaches this check because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivHomepagerSearch = null;
      target.etHomepagerSearch = null;
      target.lvSelectorHouse = null;
      target.baseListRefresh = null;

      ivHomepagerSearchView.setOnClickListener(null);
      ivHomepagerSearchView = null;

      this.target = null;
    }
  }
}
