/*
 * Binds the nine views of one frozen-reward salary row into a SalaryFrozenAdapter.ViewHolder and
 * later clears them. bind hands the work to a new InnerUnbinder, whose constructor looks up each
 * view by id in the source through the Finder and stores it, cast to its declared type, on the
 * target. unbind nulls those same fields and then drops the target. bind must come first, and
 * unbind works only once per binder.
 */
package com.telrimex.personalbroker.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;

public class SalaryFrozenAdapter$ViewHolder$$ViewBinder<T extends SalaryFrozenAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the target until unbind is called on it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SalaryFrozenAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // ButterKnife's required lookup fails if the id is absent or the view has another type, and
      // the description string names the field in that error.
      target.buildImage = finder.findRequiredViewAsType(source, R.id.salary_item_house_img_3, "field 'buildImage'", SimpleDraweeView.class);
      target.tvCusName = finder.findRequiredViewAsType(source, R.id.salary_item_customer_name_3, "field 'tvCusName'", TextView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.salary_item_status_3, "field 'tvStatus'", TextView.class);
      target.tvBuildName = finder.findRequiredViewAsType(source, R.id.salary_item_build_name_3, "field 'tvBuildName'", TextView.class);
      target.tvBuildResource = finder.findRequiredViewAsType(source, R.id.salary_item_build_source_3, "field 'tvBuildResource'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.salary_item_time_3, "field 'tvTime'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.salary_item_money_3, "field 'tvMoney'", TextView.class);
      target.tvBrokerName = finder.findRequiredViewAsType(source, R.id.salary_item_name_3, "field 'tvBrokerName'", TextView.class);
      target.llBrokerName = finder.findRequiredViewAsType(source, R.id.salary_item_ll_3, "field 'llBrokerName'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is set to null at the end of unbind, so a second call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.buildImage = null;
      target.tvCusName = null;
      target.tvStatus = null;
      target.tvBuildName = null;
      target.tvBuildResource = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvBrokerName = null;
      target.llBrokerName = null;

      // Clearing the reference makes this unbinder single-use.
      this.target = null;
    }
  }
}
