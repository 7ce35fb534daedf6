/*
 * Connects a RegistCompanyTabView to its inflated layout. bind looks up each required view by id
 * and casts it into the matching field of the target. It also attaches click or checked-change
 * listeners to the four interactive views. The returned CompanyViewUnbinder keeps those four views
 * so unbind can detach their listeners and null every bound field. bind needs the layout to exist
 * already, and unbind may run only once per binding.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class RegistCompanyTabView$$ViewBinder<T extends RegistCompanyTabView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each interactive view can be recorded on it as soon as that
    // view is found.
    CompanyViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the source,
    // so binding stops at the first missing view. castView then casts the view to the field's
    // declared type.
    target.etCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.regist_company_name, "field 'etCompanyName'"), R.id.regist_company_name, "field 'etCompanyName'");
    target.etCompanyManager = finder.castView((View) finder.findRequiredView(source, R.id.regist_company_manager, "field 'etCompanyManager'"), R.id.regist_company_manager, "field 'etCompanyManager'");
    view = (View) finder.findRequiredView(source, R.id.regist_company_phone_code_get, "field 'btnCompanyPhoneCodeGet' and method 'onClick'");
    target.btnCompanyPhoneCodeGet = finder.castView(view, R.id.regist_company_phone_code_get, "field 'btnCompanyPhoneCodeGet'");
    // The view is kept here so unbindViews can clear its listener whether or not the target's
    // field still refers to it.
    unbinder.phoneCodeView = view;
    // A new listener is built for each binding, given both this binder and the target.
    view.setOnClickListener(new PhoneCodeClickListener2(this, target));
    target.etCompanyPhoneNum = finder.castView((View) finder.findRequiredView(source, R.id.regist_company_phone_num, "field 'etCompanyPhoneNum'"), R.id.regist_company_phone_num, "field 'etCompanyPhoneNum'");
    target.etCompanyPhoneCode = finder.castView((View) finder.findRequiredView(source, R.id.regist_company_phone_code, "field 'etCompanyPhoneCode'"), R.id.regist_company_phone_code, "field 'etCompanyPhoneCode'");
    target.etCompanyPassword = finder.castView((View) finder.findRequiredView(source, R.id.regist_company_password, "field 'etCompanyPassword'"), R.id.regist_company_password, "field 'etCompanyPassword'");
    view = (View) finder.findRequiredView(source, R.id.regist_company_btn_commit, "field 'btnCompanyBtnCommit' and method 'onClick'");
    target.btnCompanyBtnCommit = finder.castView(view, R.id.regist_company_btn_commit, "field 'btnCompanyBtnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new CommitClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.regist_company_check_box, "field 'cbCompanyCheckBox' and method 'onCheckChangeListener'");
    target.cbCompanyCheckBox = finder.castView(view, R.id.regist_company_check_box, "field 'cbCompanyCheckBox'");
    // The next line needs the CompoundButton cast because checked-change listeners exist on that
    // type, not on View.
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new AgreementCheckListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.regist_company_agreement, "field 'tvCompanyAgreement' and method 'onClick'");
    target.tvCompanyAgreement = finder.castView(view, R.id.regist_company_agreement, "field 'tvCompanyAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own unbinder subclass, for
   * example one that overrides unbindViews.
   */
  protected CompanyViewUnbinder<T> createUnbinder(T target) {
    return new CompanyViewUnbinder<T>(target);
  }

  /**
   * The unbinder holds the target only until unbind runs. The four stored views are the ones that
   * received listeners in bind.
   */
  protected static class CompanyViewUnbinder<T extends RegistCompanyTabView> implements Unbinder {
    private T target;

    View phoneCodeView;

    View commitView;

    View checkBoxView;

    View agreementView;

    protected CompanyViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws here instead of
      // clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching field is nulled. Fields
     * that had no listener are only nulled.
     */
    protected void unbindViews(T target) {
      target.etCompanyName = null;
      target.etCompanyManager = null;
      phoneCodeView.setOnClickListener(null);
      target.btnCompanyPhoneCodeGet = null;
      target.etCompanyPhoneNum = null;
      target.etCompanyPhoneCode = null;
      target.etCompanyPassword = null;
      commitView.setOnClickListener(null);
      target.btnCompanyBtnCommit = null;
      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
      target.cbCompanyCheckBox = null;
      agreementView.setOnClickListener(null);
      target.tvCompanyAgreement = null;
    }
  }
}
