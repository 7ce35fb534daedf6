/*
 * Wires a RegistAgentTabView to an inflated layout. The inner unbinder looks up each view by ID
 * and assigns it to the target's package-private field. It also attaches listeners that forward
 * clicks to target.onClick and check changes to target.onCheckChangeListener. It keeps the four
 * views that carry listeners so unbind can detach them, then clears every bound field and its own
 * target reference. bind runs once per inflated view, and unbind may run at most once per binding.
 */
package com.telrimex.personalbroker.activity.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class RegistAgentTabView$$ViewBinder<T extends RegistAgentTabView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, so every binding is cleared on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegistAgentTabView> implements Unbinder {
    private View viewPhoneCodeGet;

    private View viewBtnCommit;

    private View viewCheckBox;

    private View viewAgreement;

    protected T target;

    /**
     * findRequiredView and findRequiredViewAsType throw with the given description when an ID is
     * absent from source, so the layout must contain all nine IDs.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.etAgentName = finder.findRequiredViewAsType(source, R.id.regist_agent_name, "field 'etAgentName'", EditText.class);
      target.etAgentCompanyCode = finder.findRequiredViewAsType(source, R.id.regist_agent_company_code, "field 'etAgentCompanyCode'", EditText.class);
      // This view is both a field and a click source, so it is fetched once and then cast
      // separately for the field.
      view = finder.findRequiredView(source, R.id.regist_agent_phone_code_get, "field 'btnAgentPhoneCodeGet' and method 'onClick'");
      target.btnAgentPhoneCodeGet = (TextView) finder.castView(view, R.id.regist_agent_phone_code_get, "field 'btnAgentPhoneCodeGet'");
      viewPhoneCodeGet = view;
      // DebouncingOnClickListener ignores a click delivered before the re-enable it posts to the
      // main thread has run.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etAgentPhoneNum = finder.findRequiredViewAsType(source, R.id.regist_agent_phone_num, "field 'etAgentPhoneNum'", EditText.class);
      target.etAgentPhoneCode = finder.findRequiredViewAsType(source, R.id.regist_agent_phone_code, "field 'etAgentPhoneCode'", EditText.class);
      target.etAgentPassword = finder.findRequiredViewAsType(source, R.id.regist_agent_password, "field 'etAgentPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.regist_agent_btn_commit, "field 'btnAgentBtnCommit' and method 'onClick'");
      target.btnAgentBtnCommit = (Button) finder.castView(view, R.id.regist_agent_btn_commit, "field 'btnAgentBtnCommit'");
      viewBtnCommit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The check box reports state changes rather than clicks, so it is cast to CompoundButton
      // and its changes go to onCheckChangeListener.
      view = finder.findRequiredView(source, R.id.regist_agent_check_box, "field 'cbAgentCheckBox' and method 'onCheckChangeListener'");
      target.cbAgentCheckBox = (CheckBox) finder.castView(view, R.id.regist_agent_check_box, "field 'cbAgentCheckBox'");
      viewCheckBox = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChangeListener(p0,p1);
        }
      });
      view = finder.findRequiredView(source, R.id.regist_agent_agreement, "field 'tvAgentAgreement' and method 'onClick'");
      target.tvAgentAgreement = (TextView) finder.castView(view, R.id.regist_agent_agreement, "field 'tvAgentAgreement'");
      viewAgreement = view;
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
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the target drop its view references; any later use of them on the
      // target fails with NullPointerException.
      target.etAgentName = null;
      target.etAgentCompanyCode = null;
      target.btnAgentPhoneCodeGet = null;
      target.etAgentPhoneNum = null;
      target.etAgentPhoneCode = null;
      target.etAgentPassword = null;
      target.btnAgentBtnCommit = null;
      target.cbAgentCheckBox = null;
      target.tvAgentAgreement = null;

      // The views still hold the anonymous listeners that call into target, so the listeners are
      // removed to stop callbacks into a cleared target.
      viewPhoneCodeGet.setOnClickListener(null);
      viewPhoneCodeGet = null;
      viewBtnCommit.setOnClickListener(null);
      viewBtnCommit = null;
      ((CompoundButton) viewCheckBox).setOnCheckedChangeListener(null);
      viewCheckBox = null;
      viewAgreement.setOnClickListener(null);
      viewAgreement = null;

      this.target = null;
    }
  }
}
