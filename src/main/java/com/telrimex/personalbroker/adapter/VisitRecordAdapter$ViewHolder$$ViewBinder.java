/*
 * Binds the two text views of a VisitRecordAdapter.ViewHolder from a source view by resource id,
 * and returns an Unbinder that can null them later. bind looks up each view as required, casts it
 * to the field's type and stores it on the target. It then returns the unbinder from
 * createUnbinder, which holds the target until unbind clears both fields.
 */
package com.telrimex.personalbroker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class VisitRecordAdapter$ViewHolder$$ViewBinder<T extends VisitRecordAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    VisitRecordAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.visit_record_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.visit_record_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.visit_record_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.visit_record_time, "field 'tvTime'");
    return unbinder;
  }

  protected VisitRecordAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> createUnbinder(
      T target) {
    return new VisitRecordAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends VisitRecordAdapter.ViewHolder> implements
      Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the cleared flag: it is nulled after clearing, so a second
      // unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvContent = null;
      target.tvTime = null;
    }
  }
}
