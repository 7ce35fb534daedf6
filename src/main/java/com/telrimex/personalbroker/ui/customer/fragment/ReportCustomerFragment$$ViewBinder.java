/*
 * Connects ReportCustomerFragment's annotated fields to views in its layout, routes clicks on four
 * of them to listener objects, and returns an unbinder that undoes this. bind looks up each view
 * by id as required, casts it to the field's type and stores it on the fragment. The clickable
 * ones, the sex, city and time containers and the commit button, are also kept on the unbinder.
 * unbind may run only once; it detaches those four listeners and nulls every bound field.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;

// Generated code from Butter Knife. Do not modify!
public class ReportCustomerFragment$$ViewBinder<T extends ReportCustomerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ReportCustomerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method where one applies, for the error
    // Butter Knife raises when a required view is missing or has the wrong type.
    target.etCustomerName = finder.castView(finder.findRequiredView(source, R.id.customer_report_name, "field 'etCustomerName'"), R.id.customer_report_name, "field 'etCustomerName'");
    target.etCustomerPhoneFront = finder.castView(finder.findRequiredView(source, R.id.customer_report_phone_front, "field 'etCustomerPhoneFront'"), R.id.customer_report_phone_front, "field 'etCustomerPhoneFront'");
    target.etCustomerPhoneBehind = finder.castView(finder.findRequiredView(source, R.id.customer_report_phone_behind, "field 'etCustomerPhoneBehind'"), R.id.customer_report_phone_behind, "field 'etCustomerPhoneBehind'");
    target.tvSex = finder.castView(finder.findRequiredView(source, R.id.customer_report_sex_name, "field 'tvSex'"), R.id.customer_report_sex_name, "field 'tvSex'");
    // One lookup serves both the field and the click listener, and the same view is saved on the
    // unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.rl_report_customer_sex_container, "field 'rlSexContainer' and method 'onClick'");
    target.rlSexContainer = finder.castView(view, R.id.rl_report_customer_sex_container, "field 'rlSexContainer'");
    unbinder.sexContainerView = view;
    view.setOnClickListener(new SexClickListener(this, target));

    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.customer_report_city, "field 'tvCity'"), R.id.customer_report_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.rl_report_customer_city_container, "field 'rlCity' and method 'onClick'");
    target.rlCity = finder.castView(view, R.id.rl_report_customer_city_container, "field 'rlCity'");
    unbinder.cityContainerView = view;
    view.setOnClickListener(new CityClickListener(this, target));

    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.customer_report_tag, "field 'tvTime'"), R.id.customer_report_tag, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_report_customer_tag_container, "field 'rlTime' and method 'onClick'");
    target.rlTime = finder.castView(view, R.id.rl_report_customer_tag_container, "field 'rlTime'");
    unbinder.timeContainerView = view;
    view.setOnClickListener(new TimeClickListener(this, target));

    target.actBuilding = finder.castView(finder.findRequiredView(source, R.id.customer_report_build, "field 'actBuilding'"), R.id.customer_report_build, "field 'actBuilding'");
    // The building input and its container are bound without click listeners.
    target.rlBuilding = finder.castView(finder.findRequiredView(source, R.id.rl_report_customer_building_container, "field 'rlBuilding'"), R.id.rl_report_customer_building_container, "field 'rlBuilding'");
    view = finder.findRequiredView(source, R.id.report_customer_commit, "field 'reportCustomerCommit' and method 'onClick'");
    target.reportCustomerCommit = finder.castView(view, R.id.report_customer_commit, "field 'reportCustomerCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new CommitClickListener(this, target));

    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder type.
   */
  protected ReportCustomerUnbinder<T> createUnbinder(T target) {
    return new ReportCustomerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the views whose listeners bind attached; target becomes null once
   * unbind has run.
   */
  protected static class ReportCustomerUnbinder<T extends ReportCustomerFragment> implements Unbinder {
    View sexContainerView;

    View cityContainerView;

    View timeContainerView;

    View commitView;

    private T target;

    protected ReportCustomerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed through the view saved at bind time, before or alongside nulling
     * the matching field, since the fragment's own reference is gone afterwards.
     */
    protected void unbindViews(T target) {
      target.etCustomerName = null;
      target.etCustomerPhoneFront = null;
      target.etCustomerPhoneBehind = null;
      target.tvSex = null;
      sexContainerView.setOnClickListener(null);
      target.rlSexContainer = null;
      target.tvCity = null;
      cityContainerView.setOnClickListener(null);
      target.rlCity = null;
      target.tvTime = null;
      timeContainerView.setOnClickListener(null);
      target.rlTime = null;
      target.actBuilding = null;
      target.rlBuilding = null;
      commitView.setOnClickListener(null);
      target.reportCustomerCommit = null;
    }
  }
}
