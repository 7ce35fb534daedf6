/*
 * Binds AddCustomerActivity's annotated fields to views, wires its click handler, and later undoes
 * both. bind returns an InnerUnbinder. Its constructor finds each required view in the source,
 * casts it and stores it in the matching target field. For the four clickable views (the address
 * row, both sex radio buttons and the commit button), it also attaches a listener that forwards to
 * target.onClick. These four views are kept in the unbinder so that unbind can detach their
 * listeners; unbind also clears the target's fields and can run only once.
 */
package com.telrimex.personalbroker.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class AddCustomerActivity$$ViewBinder<T extends AddCustomerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views until unbind; a non-null target marks the binder as
   * still bound.
   */
  protected static class InnerUnbinder<T extends AddCustomerActivity> implements Unbinder {
    protected T target;

    private View rlAddressView;

    private View tvAddManView;

    private View tvAddFalmanView;

    private View addCustomerCommitBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the onClick method bound to this id.
      view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
      target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
      rlAddressView = view;
      // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
      // routes to the activity's shared onClick switch.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without click handling are found and cast in a single step.
      target.addCustomerName = finder.findRequiredViewAsType(source, R.id.add_customer_name, "field 'addCustomerName'", EditText.class);
      target.addCustomerPhone = finder.findRequiredViewAsType(source, R.id.add_customer_phone, "field 'addCustomerPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_add_man, "field 'tvAddMan' and method 'onClick'");
      target.tvAddMan = (RadioButton) finder.castView(view, R.id.tv_add_man, "field 'tvAddMan'");
      tvAddManView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_add_falman, "field 'tvAddFalman' and method 'onClick'");
      target.tvAddFalman = (RadioButton) finder.castView(view, R.id.tv_add_falman, "field 'tvAddFalman'");
      tvAddFalmanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etCustomerManager = finder.findRequiredViewAsType(source, R.id.et_customer_manager, "field 'etCustomerManager'", EditText.class);
      // The tv_zishu view is bound as a plain TextView into etCustomerNumber.
      target.etCustomerNumber = finder.findRequiredViewAsType(source, R.id.tv_zishu, "field 'etCustomerNumber'", TextView.class);
      view = finder.findRequiredView(source, R.id.add_customer_commit_btn, "field 'addCustomerCommitBtn' and method 'onClick'");
      target.addCustomerCommitBtn = (Button) finder.castView(view, R.id.add_customer_commit_btn, "field 'addCustomerCommitBtn'");
      addCustomerCommitBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlAddress = null;
      target.addCustomerName = null;
      target.addCustomerPhone = null;
      target.tvAddMan = null;
      target.tvAddFalman = null;
      target.etCustomerManager = null;
      target.etCustomerNumber = null;
      target.addCustomerCommitBtn = null;

      // Listeners are removed through the stored views, because the target's fields were set to
      // null just above.
      rlAddressView.setOnClickListener(null);
      rlAddressView = null;
      tvAddManView.setOnClickListener(null);
      tvAddManView = null;
      tvAddFalmanView.setOnClickListener(null);
      tvAddFalmanView = null;
      addCustomerCommitBtnView.setOnClickListener(null);
      addCustomerCommitBtnView = null;

      // Clearing the target last marks this binder as spent.
      this.target = null;
    }
  }
}
