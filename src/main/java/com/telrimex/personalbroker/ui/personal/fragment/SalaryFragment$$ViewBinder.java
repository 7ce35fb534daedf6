/*
 * Binds the salary overview fragment's tab strip, pager and four summary text fields to the views
 * with the matching resource ids. None of these views gets a listener, so the unbinder only holds
 * the target and nulls the six fields on unbind. The descriptive string passed with each lookup
 * names the field being bound.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class SalaryFragment$$ViewBinder<T extends SalaryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SalaryFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.salary_view_tab_hose, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.salary_view_tab_hose, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.salary_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.salary_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.salary_info_total, "field 'tvTotalSalary'");
    target.tvTotalSalary = finder.castView(view, R.id.salary_info_total, "field 'tvTotalSalary'");
    view = finder.findRequiredView(source, R.id.salary_info_no_exact, "field 'tvNoExact'");
    target.tvNoExact = finder.castView(view, R.id.salary_info_no_exact, "field 'tvNoExact'");
    view = finder.findRequiredView(source, R.id.salary_info_exacting, "field 'tvExacting'");
    target.tvExacting = finder.castView(view, R.id.salary_info_exacting, "field 'tvExacting'");
    view = finder.findRequiredView(source, R.id.salary_info_frozen, "field 'tvFrozen'");
    target.tvFrozen = finder.castView(view, R.id.salary_info_frozen, "field 'tvFrozen'");
    return unbinder;
  }

  /**
   * Overridable hook; bind creates the unbinder before any lookups and returns it at the end.
   */
  protected SalaryFragmentUnbinder<T> createUnbinder(T target) {
    return new SalaryFragmentUnbinder<T>(target);
  }

  protected static class SalaryFragmentUnbinder<T extends SalaryFragment> implements Unbinder {
    private T target;

    protected SalaryFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws IllegalStateException
      // rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Only the field references are dropped here; the views themselves are left untouched.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.tvTotalSalary = null;
      target.tvNoExact = null;
      target.tvExacting = null;
      target.tvFrozen = null;
    }
  }
}
