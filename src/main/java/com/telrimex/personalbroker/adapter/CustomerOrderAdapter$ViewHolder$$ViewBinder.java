/*
 * Binds and releases the view fields of CustomerOrderAdapter.ViewHolder through ButterKnife. bind
 * finds each required view by its resource id in the source, casts it to the field's type and
 * stores it on the target. It then returns an unbinder that holds that target. The unbinder's
 * unbind sets the same seven fields to null and drops its target, so a second unbind throws
 * IllegalStateException.
 */
package com.telrimex.personalbroker.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class CustomerOrderAdapter$ViewHolder$$ViewBinder<T extends CustomerOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CustomerOrderAdapter$ViewHolder$$ViewBinder.CustomerOrderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout. castView fails the same way when the found view does not match the field's type.
    view = finder.findRequiredView(source, R.id.customer_order_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.customer_order_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.customer_manager_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.customer_manager_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.customer_order_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.customer_order_tag, "field 'tvTag'");
    // The tvd field is bound to the order id view, whose type in the holder is LinearLayout.
    view = finder.findRequiredView(source, R.id.customer_order_id, "field 'tvd'");
    target.tvd = finder.castView(view, R.id.customer_order_id, "field 'tvd'");
    view = finder.findRequiredView(source, R.id.customer_order_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.customer_order_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.customer_order_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.customer_order_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.customer_order_container, "field 'orderContainer'");
    target.orderContainer = finder.castView(view, R.id.customer_order_container, "field 'orderContainer'");
    return unbinder;
  }

  // Overridable factory for the unbinder that bind returns.
  protected CustomerOrderUnbinder<T> createUnbinder(T target) {
    return new CustomerOrderUnbinder<T>(target);
  }

  protected static class CustomerOrderUnbinder<T extends CustomerOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CustomerOrderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Must clear every field that bind sets, so the holder keeps no view references after unbind.
     */
    protected void releaseViews(T target) {
      target.avatar = null;
      target.tvName = null;
      target.tvTag = null;
      target.tvd = null;
      target.tvPhone = null;
      target.tvTime = null;
      target.orderContainer = null;
    }
  }
}
