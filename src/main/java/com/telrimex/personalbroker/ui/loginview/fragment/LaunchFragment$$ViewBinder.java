/*
 * Binds the launch fragment's guide_pic view to its guideImg field and returns an unbinder that
 * later nulls that field. The unbinder keeps the target only until its first unbind, and a second
 * unbind throws IllegalStateException.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;

public class LaunchFragment$$ViewBinder<T extends LaunchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LaunchFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView looks the ID up in source, and castView casts it to SimpleDraweeView. The
    // field description is the text reported when the view is absent or of the wrong type.
    target.guideImg = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.guide_pic, "field 'guideImg'"), R.id.guide_pic, "field 'guideImg'");
    return unbinder;
  }

  protected LaunchFragmentUnbinder<T> createUnbinder(T target) {
    return new LaunchFragmentUnbinder<T>(target);
  }

  protected static class LaunchFragmentUnbinder<T extends LaunchFragment> implements Unbinder {
    private T target;

    protected LaunchFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.guideImg = null;
    }
  }
}
