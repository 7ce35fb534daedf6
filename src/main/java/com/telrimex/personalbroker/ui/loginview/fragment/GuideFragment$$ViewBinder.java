/*
 * Sets GuideFragment's mGuideViewPager from the guide_view_pager view. The matching unbinder nulls
 * that field once and has no click listeners to clear.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    GuideUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup: the fragment_guide layout must contain guide_view_pager.
    target.mGuideViewPager = finder.castView(finder.findRequiredView(source, R.id.guide_view_pager, "field 'mGuideViewPager'"), R.id.guide_view_pager, "field 'mGuideViewPager'");
    return unbinder;
  }

  protected GuideUnbinder<T> createUnbinder(T target) {
    return new GuideUnbinder<T>(target);
  }

  protected static class GuideUnbinder<T extends GuideFragment> implements Unbinder {
    private T target;

    protected GuideUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mGuideViewPager = null;

    }
  }
}
