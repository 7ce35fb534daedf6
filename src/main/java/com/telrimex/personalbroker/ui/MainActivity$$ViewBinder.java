/*
 * Binds MainActivity's main tab host, the framework tab host and the bottom container by id,
 * casting each to its field's type. bind returns a MainActivityUnbinder that holds the activity
 * until unbind nulls those three fields. The target is dropped after clearing, so a second unbind
 * throws IllegalStateException.
 */
package com.telrimex.personalbroker.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MainActivity$$ViewBinder.MainActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_tab_host, "field 'mainTabHost'");
    target.mainTabHost = finder.castView(view, R.id.main_tab_host, "field 'mainTabHost'");
    // This view is found by the platform id android.R.id.tabhost rather than an app id, so the
    // activity layout must use that id.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.main_bottom_container, "field 'tvBottomContainer'");
    target.tvBottomContainer = finder.castView(view, R.id.main_bottom_container, "field 'tvBottomContainer'");
    return unbinder;
  }

  protected MainActivity$$ViewBinder.MainActivityUnbinder<T> createUnbinder(
      T target) {
    return new MainActivity$$ViewBinder.MainActivityUnbinder<T>(target);
  }

  protected static class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected MainActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clearing these fields drops the activity's references to its bound views; any later use of
     * them sees null.
     */
    protected void clearFields(T target) {
      target.mainTabHost = null;
      target.mTabHost = null;
      target.tvBottomContainer = null;
    }
  }
}
