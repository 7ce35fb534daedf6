/*
 * Wires BrokerDetailFragment's fields to views in its layout, of which only the delete button gets
 * a click listener. bind casts each required view into its target field and records the delete
 * view in a DetailFragmentUnbinder; unbind removes that listener, nulls all bound fields, and may
 * run only once before it throws.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;

public class BrokerDetailFragment$$ViewBinder<T extends BrokerDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made before the lookups so the delete view can be stored on it when found.
        DetailFragmentUnbinder<T> unbinder = createUnbinder(target);
        // Each findRequiredView throws, naming the field, if the layout lacks the id; castView
        // then checks that the view fits the field's type.
        target.sdAvatar = finder.castView(finder.findRequiredView(source, R.id.broker_detail_avatar, "field 'sdAvatar'"), R.id.broker_detail_avatar, "field 'sdAvatar'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.broker_detail_name, "field 'tvName'"), R.id.broker_detail_name, "field 'tvName'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.broker_detail_company_address, "field 'tvAddress'"), R.id.broker_detail_company_address, "field 'tvAddress'");
        target.flTagContainer = finder.castView(finder.findRequiredView(source, R.id.broker_detail_flag, "field 'flTagContainer'"), R.id.broker_detail_flag, "field 'flTagContainer'");
        target.tvReport = finder.castView(finder.findRequiredView(source, R.id.broker_detail_report_num, "field 'tvReport'"), R.id.broker_detail_report_num, "field 'tvReport'");
        target.tvSubscribe = finder.castView(finder.findRequiredView(source, R.id.broker_detail_subscribe, "field 'tvSubscribe'"), R.id.broker_detail_subscribe, "field 'tvSubscribe'");
        target.tvSalary = finder.castView(finder.findRequiredView(source, R.id.broker_detail_salary, "field 'tvSalary'"), R.id.broker_detail_salary, "field 'tvSalary'");
        View view;
        view = finder.findRequiredView(source, R.id.broker_detail_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = finder.castView(view, R.id.broker_detail_delete, "field 'btnDelete'");
        // Remembered because btnDelete is nulled on unbind, leaving this reference as the only way
        // to clear the listener.
        unbinder.deleteView = view;
        view.setOnClickListener(new DeleteClickListener(this,target));
        target.tvSex = finder.castView(finder.findRequiredView(source, R.id.broker_detail_sex, "field 'tvSex'"), R.id.broker_detail_sex, "field 'tvSex'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.broker_detail_phone, "field 'tvPhone'"), R.id.broker_detail_phone, "field 'tvPhone'");
        target.tvEmail = finder.castView(finder.findRequiredView(source, R.id.broker_detail_email, "field 'tvEmail'"), R.id.broker_detail_email, "field 'tvEmail'");
        target.tvArea = finder.castView(finder.findRequiredView(source, R.id.broker_detail_area, "field 'tvArea'"), R.id.broker_detail_area, "field 'tvArea'");
        target.tvExperience = finder.castView(finder.findRequiredView(source, R.id.broker_detail_experience, "field 'tvExperience'"), R.id.broker_detail_experience, "field 'tvExperience'");
        return unbinder;
    }

    /**
     * Subclasses may override this to return a specialised unbinder.
     */
    protected DetailFragmentUnbinder<T> createUnbinder(T target) {
        return new DetailFragmentUnbinder<T>(target);
    }

    protected static class DetailFragmentUnbinder<T extends BrokerDetailFragment> implements Unbinder {
        /**
         * Non-null between bind and unbind, and null afterwards.
         */
        private T target;

        View deleteView;

        protected DetailFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, which would otherwise work on a target whose fields
            // are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Released so the fragment is no longer reachable through this unbinder.
            target = null;
        }

        /**
         * Keep in step with bind: a view bound there but not cleared here would outlive the
         * fragment's layout.
         */
        protected void unbindViews(T target) {
            target.sdAvatar = null;
            target.tvName = null;
            target.tvAddress = null;
            target.flTagContainer = null;
            target.tvReport = null;
            target.tvSubscribe = null;
            target.tvSalary = null;
            deleteView.setOnClickListener(null);
            target.btnDelete = null;
            target.tvSex = null;
            target.tvPhone = null;
            target.tvEmail = null;
            target.tvArea = null;
            target.tvExperience = null;
        }
    }
}
