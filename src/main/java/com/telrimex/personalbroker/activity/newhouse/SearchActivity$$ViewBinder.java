/*
 * Binds SearchActivity's views. bind creates an InnerUnbinder, whose constructor finds the search
 * box, cancel button, list view and refresh layout in the given source, stores them in the
 * activity's fields, and routes cancel-button clicks to the activity's onClick. unbind reverses
 * this and may run only once; a second call throws IllegalStateException.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.view.RefreshLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener even after the target's cancelBtn field
     * has been cleared.
     */
    private View cancelBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.etCustomerManagerSearch = finder.findRequiredViewAsType(source, R.id.et_customer_manager_search, "field 'etCustomerManagerSearch'", EditText.class);
      View view;
      // Each required lookup fails when the id is absent, and the quoted text names the field or
      // method in the resulting error.
      view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
      target.cancelBtn = (Button) finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
      cancelBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick();
        }
      });
      target.searchListview = finder.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", ListView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.all_list_refresh, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etCustomerManagerSearch = null;
      target.cancelBtn = null;
      target.searchListview = null;
      target.refreshLayout = null;

      // Removing the listener drops the view's reference to the listener, which holds the target
      // activity.
      cancelBtnView.setOnClickListener(null);
      cancelBtnView = null;

      this.target = null;
    }
  }
}
