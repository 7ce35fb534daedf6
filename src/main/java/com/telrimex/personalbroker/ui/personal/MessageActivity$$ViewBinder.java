/*
 * Binds MessageActivity's message list and refresh layout to its fields. No listeners are attached
 * here, so unbinding only nulls the two fields, and a second unbind throws.
 */
package com.telrimex.personalbroker.ui.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.view.RefreshLayout;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageActivityUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's type and throws with the field name in
    // the message if the layout uses a different widget.
    target.lvMessage = finder.castView(finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'"), R.id.lv_message, "field 'lvMessage'");
    target.base_list_refresh = finder.castView(finder.findRequiredView(source, R.id.base_list_refresh, "field 'base_list_refresh'"), R.id.base_list_refresh, "field 'base_list_refresh'");
    return unbinder;
  }

  protected MessageActivityUnbinder<T> createUnbinder(T target) {
    return new MessageActivityUnbinder<>(target);
  }

  protected static class MessageActivityUnbinder<T extends MessageActivity> implements Unbinder {
    private T activity;

    protected MessageActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);

      this.activity = null;
    }

    protected void unbindViews(T target) {
      target.lvMessage = null;
      target.base_list_refresh = null;
    }
  }
}
