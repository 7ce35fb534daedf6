/*
 * Binds and unbinds the nine row views of SalaryCommonAdapter.ViewHolder through ButterKnife's
 * ViewBinder contract. bind creates an InnerUnbinder whose constructor looks up each view by its
 * salary_item resource id and stores it in the matching holder field. A missing view, or a view of
 * another type, makes ButterKnife's required lookup fail. unbind sets the fields and the stored
 * target back to null, so it can run only once.
 */
package com.telrimex.personalbroker.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;

public class SalaryCommonAdapter$ViewHolder$$ViewBinder<T extends SalaryCommonAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is fully bound when this returns, because every lookup runs in the unbinder's
    // constructor.
    return new SalaryCommonAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SalaryCommonAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The image field must be a SimpleDraweeView, and llBrokerName must be a LinearLayout. The
      // other fields are TextViews.
      target.buildImage = finder.findRequiredViewAsType(source, R.id.salary_item_house_img, "field 'buildImage'", SimpleDraweeView.class);
      target.tvCusName = finder.findRequiredViewAsType(source, R.id.salary_item_customer_name, "field 'tvCusName'", TextView.class);
      target.tvStatus = finder.findRequiredViewAsType(source, R.id.salary_item_status, "field 'tvStatus'", TextView.class);
      target.tvBuildName = finder.findRequiredViewAsType(source, R.id.salary_item_build_name, "field 'tvBuildName'", TextView.class);
      target.tvBuildeMoney = finder.findRequiredViewAsType(source, R.id.salary_item_build_source, "field 'tvBuildeMoney'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.salary_item_time, "field 'tvTime'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.salary_item_money, "field 'tvMoney'", TextView.class);
      target.tvBrokerName = finder.findRequiredViewAsType(source, R.id.salary_item_name, "field 'tvBrokerName'", TextView.class);
      target.llBrokerName = finder.findRequiredViewAsType(source, R.id.salary_item_name_ll, "field 'llBrokerName'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.buildImage = null;
      target.tvCusName = null;
      target.tvStatus = null;
      target.tvBuildName = null;
      target.tvBuildeMoney = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvBrokerName = null;
      target.llBrokerName = null;

      // Dropping the target arms the guard above for any later unbind call.
      this.target = null;
    }
  }
}
