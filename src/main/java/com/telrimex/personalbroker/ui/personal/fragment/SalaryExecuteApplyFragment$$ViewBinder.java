/*
 * Connects the salary withdrawal fragment to its inflated layout. bind looks up seven views by
 * resource id and casts each into the matching field of the target. It also hooks the code-request
 * and commit views to the target's onClick through debounced listeners. The returned unbinder
 * keeps the target and those two clickable views, so unbind can later null every field and detach
 * both listeners. bind must run before the fields are used, and unbind may run only once per bind.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;

public class SalaryExecuteApplyFragment$$ViewBinder<T extends SalaryExecuteApplyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the two clickable views can be recorded on it as they are bound; subclasses
    // can supply their own unbinder through createUnbinder.
    SalaryExecuteApplyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.extract_salary_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.extract_salary_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.extract_salary_phone_code_get, "field 'tvPhoneCodeGet' and method 'onClick'");
    target.tvPhoneCodeGet = finder.castView(view, R.id.extract_salary_phone_code_get, "field 'tvPhoneCodeGet'");
    // Saved so clearFields can detach this view's listener after the target's field has been
    // nulled.
    unbinder.phoneCodeView = view;
    // Rapid repeated taps are collapsed into one doClick, so a double tap on the code button does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.extract_salary_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.extract_salary_phone_code, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.extract_salary_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.extract_salary_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.extract_salary_bank_card_code, "field 'tvBankCode'");
    target.tvBankCode = finder.castView(view, R.id.extract_salary_bank_card_code, "field 'tvBankCode'");
    view = finder.findRequiredView(source, R.id.extract_salary_bank_address, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.extract_salary_bank_address, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.extract_salary_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.extract_salary_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    // Same debounced routing for the commit button, so a double tap does not produce two
    // withdrawal submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected SalaryExecuteApplyUnbinder<T> createUnbinder(T target) {
    return new SalaryExecuteApplyUnbinder<T>(target);
  }

  protected static class SalaryExecuteApplyUnbinder<T extends SalaryExecuteApplyFragment> implements Unbinder {
    private T target;

    View phoneCodeView;

    View commitView;

    protected SalaryExecuteApplyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that already ran; a second unbind throws instead of
      // touching detached views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tvPhone = null;
      // The anonymous listeners capture the target, so clearing them through the saved views drops
      // that reference along with the fields.
      phoneCodeView.setOnClickListener(null);
      target.tvPhoneCodeGet = null;
      target.etPhoneCode = null;
      target.etMoney = null;
      target.tvBankCode = null;
      target.tvBankAddress = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
