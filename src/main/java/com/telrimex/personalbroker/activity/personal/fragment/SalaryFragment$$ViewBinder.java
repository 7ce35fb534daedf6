/*
 * Binds and later clears the five view fields of a SalaryFragment. bind creates an InnerUnbinder,
 * and its constructor looks up each required view in the source by resource id, casts it, and
 * stores it on the target. unbind sets those same fields back to null. The unbinder keeps the
 * target so that it can be cleared exactly once.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class SalaryFragment$$ViewBinder<T extends SalaryFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder owns the bindings, so the caller must keep it to release the views
        // later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SalaryFragment> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing or the view has another type,
            // and the quoted field name goes into that error.
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.salary_view_tab_hose, "field 'tabLayout'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.salary_view_pager, "field 'viewPager'", ViewPager.class);
            target.tvTotalSalary = finder.findRequiredViewAsType(source, R.id.salary_info_total, "field 'tvTotalSalary'", TextView.class);
            target.tvNoExact = finder.findRequiredViewAsType(source, R.id.salary_info_no_exact, "field 'tvNoExact'", TextView.class);
            target.tvFrozen = finder.findRequiredViewAsType(source, R.id.salary_info_frozen, "field 'tvFrozen'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind is treated as a lifecycle error, because the target is set to null
            // at the end of the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tabLayout = null;
            target.viewPager = null;
            target.tvTotalSalary = null;
            target.tvNoExact = null;
            target.tvFrozen = null;

            this.target = null;
        }
    }
}
