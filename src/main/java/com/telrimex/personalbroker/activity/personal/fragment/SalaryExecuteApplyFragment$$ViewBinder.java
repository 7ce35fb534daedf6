/*
 * Connects SalaryExecuteApplyFragment to its layout. bind returns an InnerUnbinder whose
 * constructor looks up seven views by id in the given source and stores them in the fragment's
 * fields. Two of those views get debounced click listeners that call the fragment's onClick.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only once
 * per binding.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class SalaryExecuteApplyFragment$$ViewBinder<T extends SalaryExecuteApplyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so the returned object is also the
    // handle that later undoes them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SalaryExecuteApplyFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear this view's click listener after the fragment fields are
     * nulled.
     */
    private View phoneCodeGetView;

    private View commitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvPhone = finder.findRequiredViewAsType(source, R.id.extract_salary_phone, "field 'tvPhone'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.extract_salary_phone_code_get, "field 'tvPhoneCodeGet' and method 'onClick'");
      target.tvPhoneCodeGet = finder.castView(view, R.id.extract_salary_phone_code_get, "field 'tvPhoneCodeGet'");
      phoneCodeGetView = view;
      // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards the view
      // to target.onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etPhoneCode = finder.findRequiredViewAsType(source, R.id.extract_salary_phone_code, "field 'etPhoneCode'", EditText.class);
      target.etMoney = finder.findRequiredViewAsType(source, R.id.extract_salary_money, "field 'etMoney'", EditText.class);
      target.tvBankCode = finder.findRequiredViewAsType(source, R.id.extract_salary_bank_card_code, "field 'tvBankCode'", TextView.class);
      target.tvBankAddress = finder.findRequiredViewAsType(source, R.id.extract_salary_bank_address, "field 'tvBankAddress'", TextView.class);
      // The commit button gets the same forwarding, but the fragment replaces this listener with
      // its own right after binding.
      view = finder.findRequiredView(source, R.id.extract_salary_commit, "field 'btnCommit' and method 'onClick'");
      target.btnCommit = finder.castView(view, R.id.extract_salary_commit, "field 'btnCommit'");
      commitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks a binding that was already undone, so a second unbind call throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPhone = null;
      target.tvPhoneCodeGet = null;
      target.etPhoneCode = null;
      target.etMoney = null;
      target.tvBankCode = null;
      target.tvBankAddress = null;
      target.btnCommit = null;

      // Listeners are removed before the references are dropped, because the anonymous listeners
      // capture target.
      phoneCodeGetView.setOnClickListener(null);
      phoneCodeGetView = null;
      commitView.setOnClickListener(null);
      commitView = null;

      this.target = null;
    }
  }
}
