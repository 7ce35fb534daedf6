/*
 * Connects a RegistCompanyTabView to the views of its inflated layout. bind creates an
 * InnerUnbinder whose constructor looks up each view by id, stores it in the target's field and
 * attaches listeners that call back into the target. All three click listeners call target.onClick
 * and the check box calls target.onCheckChangeListener, so the target itself must sort events by
 * view id. unbind later reverses every step and may run only once.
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

public class RegistCompanyTabView$$ViewBinder<T extends RegistCompanyTabView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so a missing view fails here,
    // during binding, instead of at first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegistCompanyTabView> implements Unbinder {
    protected T target;

    /**
     * Keeps the phone-code button view so unbind can remove its click listener after the target's
     * field has been cleared.
     */
    private View view2131559234;

    /**
     * Commit button view, kept so unbind can remove its click listener.
     */
    private View view2131559239;

    /**
     * Check box view, kept so unbind can clear its checked-change listener.
     */
    private View view2131559236;

    /**
     * Agreement text view, kept so unbind can remove its click listener.
     */
    private View view2131559238;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookup: if the id is absent or the view is not an EditText, the Finder throws,
      // and the quoted description names the field in the message.
      target.etCompanyName = finder.findRequiredViewAsType(source, R.id.regist_company_name, "field 'etCompanyName'", EditText.class);
      target.etCompanyManager = finder.findRequiredViewAsType(source, R.id.regist_company_manager, "field 'etCompanyManager'", EditText.class);
      // One lookup serves both the field and the click handler, so the same view is cast, stored
      // and kept for unbinding.
      view = finder.findRequiredView(source, R.id.regist_company_phone_code_get, "field 'btnCompanyPhoneCodeGet' and method 'onClick'");
      target.btnCompanyPhoneCodeGet = finder.castView(view, R.id.regist_company_phone_code_get, "field 'btnCompanyPhoneCodeGet'");
      view2131559234 = view;
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled, so a fast double tap yields one onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etCompanyPhoneNum = finder.findRequiredViewAsType(source, R.id.regist_company_phone_num, "field 'etCompanyPhoneNum'", EditText.class);
      target.etCompanyPhoneCode = finder.findRequiredViewAsType(source, R.id.regist_company_phone_code, "field 'etCompanyPhoneCode'", EditText.class);
      target.etCompanyPassword = finder.findRequiredViewAsType(source, R.id.regist_company_password, "field 'etCompanyPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.regist_company_btn_commit, "field 'btnCompanyBtnCommit' and method 'onClick'");
      target.btnCompanyBtnCommit = finder.castView(view, R.id.regist_company_btn_commit, "field 'btnCompanyBtnCommit'");
      view2131559239 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.regist_company_check_box, "field 'cbCompanyCheckBox' and method 'onCheckChangeListener'");
      target.cbCompanyCheckBox = finder.castView(view, R.id.regist_company_check_box, "field 'cbCompanyCheckBox'");
      view2131559236 = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChangeListener(p0, p1);
        }
      });
      view = finder.findRequiredView(source, R.id.regist_company_agreement, "field 'tvCompanyAgreement' and method 'onClick'");
      target.tvCompanyAgreement = finder.castView(view, R.id.regist_company_agreement, "field 'tvCompanyAgreement'");
      view2131559238 = view;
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
      // A second unbind finds target null and throws, because the last step below clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etCompanyName = null;
      target.etCompanyManager = null;
      target.btnCompanyPhoneCodeGet = null;
      target.etCompanyPhoneNum = null;
      target.etCompanyPhoneCode = null;
      target.etCompanyPassword = null;
      target.btnCompanyBtnCommit = null;
      target.cbCompanyCheckBox = null;
      target.tvCompanyAgreement = null;

      // Listeners are removed through the stored views, since the target's fields were nulled
      // above and no longer reach them.
      view2131559234.setOnClickListener(null);
      view2131559234 = null;
      view2131559239.setOnClickListener(null);
      view2131559239 = null;
      ((CompoundButton) view2131559236).setOnCheckedChangeListener(null);
      view2131559236 = null;
      view2131559238.setOnClickListener(null);
      view2131559238 = null;

      this.target = null;
    }
  }
}
