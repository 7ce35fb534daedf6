/*
 * Connects CustomerDetailFragment's annotated fields to views found in a given source. bind builds
 * an InnerUnbinder whose constructor looks up each view by id and casts it to the field's type.
 * unbind later sets those same fields back to null. The unbinder holds the target between the two
 * steps, so calls must come as one bind followed by at most one unbind.
 */
package com.telrimex.personalbroker.activity.customer.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class CustomerDetailFragment$$ViewBinder<T extends CustomerDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: a missing id, or a view of another type, makes the finder throw
     * rather than leave the field null. The quoted field name is used in that failure message.
     * detailCustomerState is bound to R.id.tv_customer_state.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.detailCustomerName = finder.findRequiredViewAsType(source, R.id.detail_customer_name, "field 'detailCustomerName'", TextView.class);
      target.detailCustomerPhone = finder.findRequiredViewAsType(source, R.id.detail_customer_phone, "field 'detailCustomerPhone'", TextView.class);
      target.detailCustomerSex = finder.findRequiredViewAsType(source, R.id.detail_customer_sex, "field 'detailCustomerSex'", TextView.class);
      target.detailCustomerCity = finder.findRequiredViewAsType(source, R.id.detail_customer_city, "field 'detailCustomerCity'", TextView.class);
      target.detailCustomerHouses = finder.findRequiredViewAsType(source, R.id.detail_customer_houses, "field 'detailCustomerHouses'", TextView.class);
      target.detailCustomerTime = finder.findRequiredViewAsType(source, R.id.detail_customer_time, "field 'detailCustomerTime'", TextView.class);
      target.ll_customer_detail_content = finder.findRequiredViewAsType(source, R.id.ll_customer_detail_content, "field 'll_customer_detail_content'", LinearLayout.class);
      target.detailCustomerState = finder.findRequiredViewAsType(source, R.id.tv_customer_state, "field 'detailCustomerState'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.detailCustomerName = null;
      target.detailCustomerPhone = null;
      target.detailCustomerSex = null;
      target.detailCustomerCity = null;
      target.detailCustomerHouses = null;
      target.detailCustomerTime = null;
      target.ll_customer_detail_content = null;
      target.detailCustomerState = null;

      // Dropping the reference releases the fragment and marks the bindings as cleared.
      this.target = null;
    }
  }
}
