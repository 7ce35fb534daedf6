/*
 * Binds four required views of a RegistFragment into its fields: the pager, the indicator, the
 * indicator container and the tab row. It returns an unbinder that nulls those fields. No
 * listeners are attached here, so unbinding only clears fields. A second unbind throws because the
 * target reference is cleared after the first one.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class RegistFragment$$ViewBinder<T extends RegistFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when an id is absent from the source, so binding stops at the first
    // missing view.
    target.vpRegist = finder.castView((View) finder.findRequiredView(source, R.id.regist_view_pager, "field 'vpRegist'"), R.id.regist_view_pager, "field 'vpRegist'");
    target.tvIndicator = finder.castView((View) finder.findRequiredView(source, R.id.regist_top_indicator, "field 'tvIndicator'"), R.id.regist_top_indicator, "field 'tvIndicator'");
    target.llIndicator = finder.castView((View) finder.findRequiredView(source, R.id.regist_top_indicator_container, "field 'llIndicator'"), R.id.regist_top_indicator_container, "field 'llIndicator'");
    target.llTabs = finder.castView((View) finder.findRequiredView(source, R.id.regist_top_tab, "field 'llTabs'"), R.id.regist_top_tab, "field 'llTabs'");
    return unbinder;
  }

  protected FragmentViewUnbinder<T> createUnbinder(T target) {
    return new FragmentViewUnbinder<T>(target);
  }

  protected static class FragmentViewUnbinder<T extends RegistFragment> implements Unbinder {
    private T target;

    protected FragmentViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so any repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.vpRegist = null;
      target.tvIndicator = null;
      target.llIndicator = null;
      target.llTabs = null;
    }
  }
}
