/*
 * Connects LoginActivity's fields to views in its layout and routes clicks on the forget-password,
 * login and register views to LoginActivity.onClick. bind looks up each view by id, casts it,
 * stores it on the target and keeps the three clickable views in a LoginUnbinder. Calling that
 * unbinder's unbind removes those click listeners and nulls every bound field. It can be called
 * only once per bind.
 */
package com.telrimex.personalbroker.ui.loginview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, so all five views must be in the
   * layout. Each DebouncingOnClickListener passes the clicked view on, and onClick tells the three
   * ids apart.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etAccount = finder.castView(finder.findRequiredView(source, R.id.login_view_user_account, "field 'etAccount'"), R.id.login_view_user_account, "field 'etAccount'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.login_view_user_password, "field 'etPassword'"), R.id.login_view_user_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.login_view_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.login_view_forget_password, "field 'tvForgetPassword'");
    unbinder.forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_view_commit_btn, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.login_view_commit_btn, "field 'btnLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_view_regist_btn, "field 'btnRegist' and method 'onClick'");
    target.btnRegist = finder.castView(view, R.id.login_view_regist_btn, "field 'btnRegist'");
    unbinder.registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three views that got listeners, because clearFields needs those views
   * after the fields on the target are nulled.
   */
  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View forgetView;
    View loginView;
    View registView;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target was set to null by the first call.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed from the saved views, not through the target's fields, which are being
     * set to null at the same time.
     */
    protected void clearFields(T target) {
      target.etAccount = null;
      target.etPassword = null;
      forgetView.setOnClickListener(null);
      target.tvForgetPassword = null;
      loginView.setOnClickListener(null);
      target.btnLogin = null;
      registView.setOnClickListener(null);
      target.btnRegist = null;

    }
  }
}
