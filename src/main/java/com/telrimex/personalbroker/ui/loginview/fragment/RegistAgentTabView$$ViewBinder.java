/*
 * Connects the agent registration tab's nine fields to views in its layout. Four of them are wired
 * to the tab's handlers: three click listeners and one checked-change listener on the check box.
 * bind stores each of those four views in the unbinder. The unbinder later removes those listeners
 * and nulls every bound field, and it works once, throwing on a second unbind.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;

public class RegistAgentTabView$$ViewBinder<T extends RegistAgentTabView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AgentTabUnbinder<T> unbinder = createUnbinder(target);
    // Each plain field is found by ID in source and cast to its declared type. The description
    // string is what Finder reports if the view is missing or of another type.
    target.etAgentName = (SmuEditText) finder.castView(finder.findRequiredView(source, R.id.regist_agent_name, "field 'etAgentName'"), R.id.regist_agent_name, "field 'etAgentName'");
    target.etAgentCompanyCode = (SmuEditText) finder.castView(finder.findRequiredView(source, R.id.regist_agent_company_code, "field 'etAgentCompanyCode'"), R.id.regist_agent_company_code, "field 'etAgentCompanyCode'");
    // Shared local reused for every view that also gets a listener, so each one can be saved into
    // the unbinder before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.regist_agent_phone_code_get, "field 'btnAgentPhoneCodeGet' and method 'onClick'");
    target.btnAgentPhoneCodeGet = (TextView) finder.castView(view, R.id.regist_agent_phone_code_get, "field 'btnAgentPhoneCodeGet'");
    // Kept so unbindViews can detach the click listener from this exact view even after the
    // target's field is nulled.
    unbinder.phoneCodeGetView = view;
    view.setOnClickListener(new RegistAgentPhoneCodeClickListener(this, target));
    target.etAgentPhoneNum = (SmuEditText) finder.castView(finder.findRequiredView(source, R.id.regist_agent_phone_num, "field 'etAgentPhoneNum'"), R.id.regist_agent_phone_num, "field 'etAgentPhoneNum'");
    target.etAgentPhoneCode = (SmuEditText) finder.castView(finder.findRequiredView(source, R.id.regist_agent_phone_code, "field 'etAgentPhoneCode'"), R.id.regist_agent_phone_code, "field 'etAgentPhoneCode'");
    target.etAgentPassword = (SmuEditText) finder.castView(finder.findRequiredView(source, R.id.regist_agent_password, "field 'etAgentPassword'"), R.id.regist_agent_password, "field 'etAgentPassword'");
    view = finder.findRequiredView(source, R.id.regist_agent_btn_commit, "field 'btnAgentBtnCommit' and method 'onClick'");
    target.btnAgentBtnCommit = (Button) finder.castView(view, R.id.regist_agent_btn_commit, "field 'btnAgentBtnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new RegistAgentCommitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.regist_agent_check_box, "field 'cbAgentCheckBox' and method 'onCheckChangeListener'");
    target.cbAgentCheckBox = (CheckBox) finder.castView(view, R.id.regist_agent_check_box, "field 'cbAgentCheckBox'");
    // The check box is kept as a plain View. Both here and in unbindViews it is cast to
    // CompoundButton, where setOnCheckedChangeListener is declared.
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RegistAgentCheckChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.regist_agent_agreement, "field 'tvAgentAgreement' and method 'onClick'");
    target.tvAgentAgreement = (TextView) finder.castView(view, R.id.regist_agent_agreement, "field 'tvAgentAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new RegistAgentAgreementClickListener(this, target));
    return unbinder;
  }

  protected AgentTabUnbinder<T> createUnbinder(T target) {
    return new AgentTabUnbinder<T>(target);
  }

  /**
   * Holds the target until the first unbind, plus the four views that had listeners attached in
   * bind.
   */
  protected static class AgentTabUnbinder<T extends RegistAgentTabView> implements Unbinder {
    private T target;

    View phoneCodeGetView;

    View commitView;

    View checkBoxView;

    View agreementView;

    protected AgentTabUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target afterwards makes a repeated unbind fail here instead of running unbindViews
      // on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listener removal uses the saved views rather than the target's fields, and must run before
     * target is nulled in unbind.
     */
    protected void unbindViews(T target) {
      target.etAgentName = null;
      target.etAgentCompanyCode = null;
      phoneCodeGetView.setOnClickListener(null);
      target.btnAgentPhoneCodeGet = null;
      target.etAgentPhoneNum = null;
      target.etAgentPhoneCode = null;
      target.etAgentPassword = null;
      commitView.setOnClickListener(null);
      target.btnAgentBtnCommit = null;
      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
      target.cbAgentCheckBox = null;
      agreementView.setOnClickListener(null);
      target.tvAgentAgreement = null;
    }
  }
}
