/*
 * Wires the views of a customer detail layout into the fragment's fields and later releases them,
 * using the ButterKnife Finder and Unbinder contracts. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. For three clickable views
 * it also keeps the raw view on an unbinder and attaches a click listener. The returned unbinder
 * holds the target and those three views, and its unbind clears every bound field and detaches the
 * listeners. bind must run before unbind, and unbind can succeed only once per bind.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;

/**
 * Generic in T, so every field write goes through a target typed as the fragment class or one of
 * its subclasses.
 */
public class CustomerDetailFragment$$ViewBinder<T extends com.telrimex.personalbroker.ui.customer.fragment.CustomerDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as its
    // listener is attached; createUnbinder is protected, so a subclass can supply its own unbinder
    // type.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Every field follows the same two steps: findRequiredView fetches the view from source by id,
    // and castView converts it to the field's type. The text argument names the field, so a failed
    // lookup or cast can report which binding it was.
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_name, "field 'tvName'"), R.id.customer_detail_name, "field 'tvName'");
    target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_status_tag, "field 'tvTag'"), R.id.customer_detail_status_tag, "field 'tvTag'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_phone, "field 'tvPhone'"), R.id.customer_detail_phone, "field 'tvPhone'");
    target.tvSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_sex, "field 'tvSex'"), R.id.customer_detail_sex, "field 'tvSex'");
    target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_area, "field 'tvArea'"), R.id.customer_detail_area, "field 'tvArea'");
    target.tvAttentionBuild = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_attention, "field 'tvAttentionBuild'"), R.id.customer_detail_attention, "field 'tvAttentionBuild'");
    // Reused holder for the three views that carry click listeners, because each such view is
    // needed three times: cast into the field, kept on the unbinder, and given a listener.
    View view;
    // The description names both the field and the onClick method, since this one view serves a
    // field binding and a click binding.
    view = (View) finder.findRequiredView(source, R.id.customer_detail_area_attention_rl, "field 'rlAttiontionArea' and method 'onClick'");
    target.rlAttiontionArea = (RelativeLayout) finder.castView(view, R.id.customer_detail_area_attention_rl, "field 'rlAttiontionArea'");
    // Keeping the raw view on the unbinder lets clearViews remove the listener later, even after
    // the fragment's field has been set to null.
    unbinder.attentionAreaView = view;
    // The listener is constructed from this binder and the target; the visit container and the
    // visit button below follow the same pattern.
    view.setOnClickListener(new AttentionAreaClickListener(this, target));
    target.llAttentionContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_attention_build_container_ll, "field 'llAttentionContainer'"), R.id.customer_detail_attention_build_container_ll, "field 'llAttentionContainer'");
    target.tvVisit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_visit, "field 'tvVisit'"), R.id.customer_detail_visit, "field 'tvVisit'");
    view = (View) finder.findRequiredView(source, R.id.customer_detail_visit_container_ll, "field 'llVisitContainer' and method 'onClick'");
    target.llVisitContainer = (LinearLayout) finder.castView(view, R.id.customer_detail_visit_container_ll, "field 'llVisitContainer'");
    unbinder.visitContainerView = view;
    view.setOnClickListener(new VisitContainerClickListener(this, target));
    target.tvLooking = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_looking, "field 'tvLooking'"), R.id.customer_detail_looking, "field 'tvLooking'");
    target.llLookingContainerLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_looking_container_ll, "field 'llLookingContainerLl'"), R.id.customer_detail_looking_container_ll, "field 'llLookingContainerLl'");
    target.tvCustomerBuyLooking = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_buy_looking, "field 'tvCustomerBuyLooking'"), R.id.customer_buy_looking, "field 'tvCustomerBuyLooking'");
    target.sdBuyCertification = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_buy_certification, "field 'sdBuyCertification'"), R.id.customer_detail_buy_certification, "field 'sdBuyCertification'");
    target.llBuyContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_buy_container_ll, "field 'llBuyContainer'"), R.id.customer_detail_buy_container_ll, "field 'llBuyContainer'");
    target.tvSignBuild = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_sign_build, "field 'tvSignBuild'"), R.id.customer_detail_sign_build, "field 'tvSignBuild'");
    target.tvSignContractNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_sign_contract, "field 'tvSignContractNum'"), R.id.customer_detail_sign_contract, "field 'tvSignContractNum'");
    target.llSignContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_visit_sign_container_ll, "field 'llSignContainer'"), R.id.customer_detail_visit_sign_container_ll, "field 'llSignContainer'");
    target.tvSalaryTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_salary_time, "field 'tvSalaryTime'"), R.id.customer_detail_salary_time, "field 'tvSalaryTime'");
    target.tvSalary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_salary, "field 'tvSalary'"), R.id.customer_detail_salary, "field 'tvSalary'");
    target.llSalaryContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_salary_container_ll, "field 'llSalaryContainer'"), R.id.customer_detail_salary_container_ll, "field 'llSalaryContainer'");
    target.tvZb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_zb, "field 'tvZb'"), R.id.customer_detail_zb, "field 'tvZb'");
    target.llZbContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_zb_container_ll, "field 'llZbContainer'"), R.id.customer_detail_zb_container_ll, "field 'llZbContainer'");
    view = (View) finder.findRequiredView(source, R.id.customer_detail_visit_btn, "field 'btnVisit' and method 'onClick'");
    target.btnVisit = (Button) finder.castView(view, R.id.customer_detail_visit_btn, "field 'btnVisit'");
    unbinder.visitButtonView = view;
    view.setOnClickListener(new VisitButtonClickListener(this, target));
    target.llProtectContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_protect_time_container, "field 'llProtectContainer'"), R.id.customer_detail_protect_time_container, "field 'llProtectContainer'");
    target.tvProtectTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_protect_time, "field 'tvProtectTime'"), R.id.customer_detail_protect_time, "field 'tvProtectTime'");
    target.charegbackContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_chargeback_container_ll, "field 'charegbackContainer'"), R.id.customer_detail_chargeback_container_ll, "field 'charegbackContainer'");
    target.tvChargebackApplyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_chargeback_apply_time, "field 'tvChargebackApplyTime'"), R.id.customer_detail_chargeback_apply_time, "field 'tvChargebackApplyTime'");
    target.tvChargeBackTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_chargeback_time, "field 'tvChargeBackTime'"), R.id.customer_detail_chargeback_time, "field 'tvChargeBackTime'");
    target.tvChargebackMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_detail_chargeback_money, "field 'tvChargebackMoney'"), R.id.customer_detail_chargeback_money, "field 'tvChargebackMoney'");
    // Returned only after every lookup has succeeded, so all three listener views held by the
    // unbinder are non-null whenever a caller can reach it.
    return unbinder;
  }

  /**
   * Default factory that wraps the target, so unbind can later reach the target's fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * The target reference doubles as the "still bound" flag: it is non-null from construction until
   * the first unbind.
   */
  protected static class FragmentUnbinder<T extends com.telrimex.personalbroker.ui.customer.fragment.CustomerDetailFragment> implements Unbinder {
    private T target;

    /**
     * Set only in bind; together with the two fields below, these give clearViews a handle on the
     * listener-carrying views that does not depend on the fragment's fields.
     */
    View attentionAreaView;

    View visitContainerView;

    View visitButtonView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so repeated teardown fails loudly instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is nulled only after clearViews returns, so if clearing throws, the unbinder still
      // counts as bound.
      clearViews(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them, and removes each clickable view's listener
     * just before nulling its matching field; protected, so a subclass can clear more.
     */
    protected void clearViews(T target) {
      target.tvName = null;
      target.tvTag = null;
      target.tvPhone = null;
      target.tvSex = null;
      target.tvArea = null;
      target.tvAttentionBuild = null;
      // Afterwards the view no longer holds the listener object that was constructed with the
      // target.
      attentionAreaView.setOnClickListener(null);
      target.rlAttiontionArea = null;
      target.llAttentionContainer = null;
      target.tvVisit = null;
      visitContainerView.setOnClickListener(null);
      target.llVisitContainer = null;
      target.tvLooking = null;
      target.llLookingContainerLl = null;
      target.tvCustomerBuyLooking = null;
      target.sdBuyCertification = null;
      target.llBuyContainer = null;
      target.tvSignBuild = null;
      target.tvSignContractNum = null;
      target.llSignContainer = null;
      target.tvSalaryTime = null;
      target.tvSalary = null;
      target.llSalaryContainer = null;
      target.tvZb = null;
      target.llZbContainer = null;
      visitButtonView.setOnClickListener(null);
      target.btnVisit = null;
      target.llProtectContainer = null;
      target.tvProtectTime = null;
      target.charegbackContainer = null;
      target.tvChargebackApplyTime = null;
      target.tvChargeBackTime = null;
      target.tvChargebackMoney = null;
    }
  }
}
