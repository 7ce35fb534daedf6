/*
 * Binds three views of the order-time fragment's layout to its fields and sends their clicks to
 * the fragment's onClick, then returns an unbinder that undoes both. For each view, bind looks it
 * up as required, casts it into the field, and records the raw view in the unbinder. It then
 * attaches a debouncing click listener. The unbinder keeps the fragment only until its first
 * unbind, so unbind works exactly once.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class NewHouseOrderTimeFragment$$ViewBinder<T extends NewHouseOrderTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewHouseOrderTimeFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws if the layout has no view with this id, so binding
    // fails early rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.order_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.order_time, "field 'tvTime'");
    // The raw view is kept so unbindViews can still remove its listener after the fragment field
    // has been nulled.
    unbinder.timeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // processed, so the fragment does not open two pickers or send two orders from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_time_container, "field 'rlContainer' and method 'onClick'");
    target.rlContainer = finder.castView(view, R.id.order_time_container, "field 'rlContainer'");
    unbinder.containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_order_time_btn, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.customer_order_time_btn, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected NewHouseOrderTimeFragmentUnbinder<T> createUnbinder(T target) {
    return new NewHouseOrderTimeFragmentUnbinder<>(target);
  }

  protected static class NewHouseOrderTimeFragmentUnbinder<T extends NewHouseOrderTimeFragment> implements Unbinder {
    private T fragment;

    View timeView;
    View containerView;
    View commitView;

    protected NewHouseOrderTimeFragmentUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the fragment already cleared and throws instead of silently nulling
      // fields again.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(fragment);

      this.fragment = null;
    }

    /**
     * Listeners are removed through the stored views rather than the fragment's fields, so this
     * works even if the fields were reassigned.
     */
    protected void unbindViews(T target) {
      timeView.setOnClickListener(null);
      target.tvTime = null;
      containerView.setOnClickListener(null);
      target.rlContainer = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
