/*
 * Binds the views of ReportCustomerFragment's layout to its fields and connects seven of them to
 * its onClick method, then undoes both. bind passes the work to InnerUnbinder. Its constructor
 * finds each view by id in source and stores it in the target's matching field. For each clickable
 * view it also keeps a private reference and attaches a listener that forwards to target.onClick.
 * unbind clears the target's fields, detaches those listeners and drops the target, so it can run
 * only once; a second call throws.
 */
package com.telrimex.personalbroker.activity.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

/**
 * T may be ReportCustomerFragment or any subclass, since only the base type's fields and onClick
 * are touched.
 */
public class ReportCustomerFragment$$ViewBinder<T extends ReportCustomerFragment> implements ViewBinder<T> {
  /**
   * All binding happens at once in the InnerUnbinder constructor, and the returned object is the
   * only handle that can release it later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReportCustomerFragment> implements Unbinder {
    protected T target;

    /**
     * Views that carry a listener are kept here, apart from the target's fields, so unbind can
     * still reach them to remove listeners after the fields are nulled.
     */
    private View ivputcustomReportcustomView;

    private View ivCustomerSelectorCityView;

    private View rlReportCustomerContainerView;

    private View rlTimeView;

    private View reportCustomerCommitView;

    private View tvManView;

    private View tvFalmanView;

    /**
     * Every lookup uses a required variant, so a layout missing any of the fourteen ids makes
     * binding fail here with the description string rather than leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // castView casts the found view to the field's declared type, here RelativeLayout.
      view = finder.findRequiredView(source, R.id.rl_addcustom_reportcustomer, "field 'ivputcustomReportcustom' and method 'onClick'");
      target.ivputcustomReportcustom = finder.castView(view, R.id.rl_addcustom_reportcustomer, "field 'ivputcustomReportcustom'");
      ivputcustomReportcustomView = view;
      // A DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
      // main thread, so a rapid double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler are found and cast in one call, and no extra reference is
      // kept for them.
      target.etCustomerName = finder.findRequiredViewAsType(source, R.id.report_customer_name, "field 'etCustomerName'", EditText.class);
      target.reportCustomerPhone = finder.findRequiredViewAsType(source, R.id.report_customer_phone, "field 'reportCustomerPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.rl_report_customer_city_container, "field 'ivCustomerSelectorCity' and method 'onClick'");
      target.ivCustomerSelectorCity = finder.castView(view, R.id.rl_report_customer_city_container, "field 'ivCustomerSelectorCity'");
      ivCustomerSelectorCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvCity = finder.findRequiredViewAsType(source, R.id.report_customer_city, "field 'tvCity'", TextView.class);
      target.tvCustomerHouses = finder.findRequiredViewAsType(source, R.id.tv_customer_houses, "field 'tvCustomerHouses'", TextView.class);
      target.ivCustomerSelectorHouses = finder.findRequiredViewAsType(source, R.id.iv_customer_selector_houses, "field 'ivCustomerSelectorHouses'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_report_customer_container, "field 'rl_report_customer_container' and method 'onClick'");
      target.rl_report_customer_container = finder.castView(view, R.id.rl_report_customer_container, "field 'rl_report_customer_container'");
      rlReportCustomerContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // actBuilding is the view with id report_customer_houses, not tv_customer_houses bound just
      // above; the fragment reads and writes the building name through this one.
      target.actBuilding = finder.findRequiredViewAsType(source, R.id.report_customer_houses, "field 'actBuilding'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_report_customer_tag_container, "field 'rlTime' and method 'onClick'");
      target.rlTime = finder.castView(view, R.id.rl_report_customer_tag_container, "field 'rlTime'");
      rlTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTime = finder.findRequiredViewAsType(source, R.id.report_customer_time, "field 'tvTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.report_customer_commit, "field 'reportCustomerCommit' and method 'onClick'");
      target.reportCustomerCommit = finder.castView(view, R.id.report_customer_commit, "field 'reportCustomerCommit'");
      reportCustomerCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Both radio buttons also forward to onClick, which records the chosen sex from the clicked
      // id.
      view = finder.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
      target.tvMan = finder.castView(view, R.id.tv_man, "field 'tvMan'");
      tvManView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_falman, "field 'tvFalman' and method 'onClick'");
      target.tvFalman = finder.castView(view, R.id.tv_falman, "field 'tvFalman'");
      tvFalmanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * After this call the fragment's view fields are null; the null check on target turns a
     * repeated call into an IllegalStateException.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivputcustomReportcustom = null;
      target.etCustomerName = null;
      target.reportCustomerPhone = null;
      target.ivCustomerSelectorCity = null;
      target.tvCity = null;
      target.tvCustomerHouses = null;
      target.ivCustomerSelectorHouses = null;
      target.rl_report_customer_container = null;
      target.actBuilding = null;
      target.rlTime = null;
      target.tvTime = null;
      target.reportCustomerCommit = null;
      target.tvMan = null;
      target.tvFalman = null;

      // Each listener captures target, so removing it stops these views from holding on to the
      // fragment after unbind.
      ivputcustomReportcustomView.setOnClickListener(null);
      ivputcustomReportcustomView = null;
      ivCustomerSelectorCityView.setOnClickListener(null);
      ivCustomerSelectorCityView = null;
      rlReportCustomerContainerView.setOnClickListener(null);
      rlReportCustomerContainerView = null;
      rlTimeView.setOnClickListener(null);
      rlTimeView = null;
      reportCustomerCommitView.setOnClickListener(null);
      reportCustomerCommitView = null;
      tvManView.setOnClickListener(null);
      tvManView = null;
      tvFalmanView.setOnClickListener(null);
      tvFalmanView = null;

      // Cleared last, because this is the marker the next unbind call checks.
      this.target = null;
    }
  }
}
