/*
 * Connects ForgetPasswordFragment's five fields to views in its root view and routes clicks on the
 * get-code and commit views to the fragment's onClick. The two clickable views are kept in a
 * ForgetPasswordUnbinder, and its single unbind call removes their listeners and nulls the fields.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class ForgetPasswordFragment$$ViewBinder<T extends ForgetPasswordFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so all five ids must be in fragment_forget_password. The two
   * clickable views are also saved on the unbinder so that clearFields can reach them.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ForgetPasswordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etPasswordPhone = finder.castView(finder.findRequiredView(source, R.id.forget_password_phone, "field 'etPasswordPhone'"), R.id.forget_password_phone, "field 'etPasswordPhone'");
    view = finder.findRequiredView(source, R.id.forget_password_phone_code_get, "field 'btnPasswordPhoneCodeGet' and method 'onClick'");
    target.btnPasswordPhoneCodeGet = finder.castView(view, R.id.forget_password_phone_code_get, "field 'btnPasswordPhoneCodeGet'");
    unbinder.phoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPasswordPhoneCode = finder.castView(finder.findRequiredView(source, R.id.forget_password_phone_code, "field 'etPasswordPhoneCode'"), R.id.forget_password_phone_code, "field 'etPasswordPhoneCode'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.forget_password, "field 'etPassword'"), R.id.forget_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.forget_password_commit, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.forget_password_commit, "field 'commitBtn'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ForgetPasswordUnbinder<T> createUnbinder(T target) {
    return new ForgetPasswordUnbinder<T>(target);
  }

  protected static class ForgetPasswordUnbinder<T extends ForgetPasswordFragment> implements Unbinder {
    private T target;

    View phoneCodeView;
    View commitView;

    protected ForgetPasswordUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws if called again, since the first call set target to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.etPasswordPhone = null;
      phoneCodeView.setOnClickListener(null);
      target.btnPasswordPhoneCodeGet = null;
      target.etPasswordPhoneCode = null;
      target.etPassword = null;
      commitView.setOnClickListener(null);
      target.commitBtn = null;

    }
  }
}
