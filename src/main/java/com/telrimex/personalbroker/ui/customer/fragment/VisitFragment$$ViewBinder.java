/*
 * Binds VisitFragment's content input and commit button from its layout, sends commit clicks to a
 * VisitClickListener and returns an unbinder for later cleanup. The commit view is kept on the
 * unbinder so unbindViews can remove its listener. unbindViews also clears both fields.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;

// Generated code from Butter Knife. Do not modify!
public class VisitFragment$$ViewBinder<T extends VisitFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    VisitUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.customer_visit_content, "field 'etContent'"), R.id.customer_visit_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.customer_visit_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.customer_visit_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new VisitClickListener(this, target));

    return unbinder;
  }

  protected VisitUnbinder<T> createUnbinder(T target) {
    return new VisitUnbinder<>(target);
  }

  protected static class VisitUnbinder<T extends VisitFragment> implements Unbinder {
    View commitView;

    private T target;

    protected VisitUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.etContent = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
