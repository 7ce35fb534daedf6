/*
 * Binds the view fields of a QualificationCompanyFragment to views looked up by id in a source,
 * and puts click listeners on six of those views. bind returns a ViewUnbinder that keeps those six
 * clickable views, so that unbind can later remove their listeners and null every field that bind
 * set. bind has to run before the fragment reads any bound field. A ViewUnbinder can be unbound
 * only once.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;

public class QualificationCompanyFragment$$ViewBinder<T extends QualificationCompanyFragment>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found, before its listener is attached.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // With ButterKnife, findRequiredView throws if the id is absent and castView throws if the
        // view has another type. The quoted description names the field in that error.
        target.etIdNum = (SmuEditText) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_id_num, "field 'etIdNum'"), R.id.qualification_company_id_num, "field 'etIdNum'");
        // The local view is reused for each of the six clickable views. Each one is found once,
        // cast into its field, stored in the unbinder and given a listener.
        View view;
        view = finder.<View>findRequiredView(source, R.id.qualification_company_manager_front, "field 'sdFront' and method 'onClick'");
        target.sdFront = (SimpleDraweeView) finder.castView(view, R.id.qualification_company_manager_front, "field 'sdFront'");
        // Storing the view here is required: unbindViews calls setOnClickListener(null) on every
        // stored view and would throw if one had been left unset.
        unbinder.frontClickView = view;
        // The listener receives both this binder and the target, so the click is tied to this
        // fragment instance.
        view.setOnClickListener(new FrontClickListener(this, target));
        target.ivUploadFrontImg = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_upload_front_img, "field 'ivUploadFrontImg'"), R.id.qualification_company_upload_front_img, "field 'ivUploadFrontImg'");
        target.flFrontFrame = (FrameLayout) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_upload_front_frame, "field 'flFrontFrame'"), R.id.qualification_company_upload_front_frame, "field 'flFrontFrame'");
        view = finder.<View>findRequiredView(source, R.id.qualification_company_manager_reverse, "field 'sdReverse' and method 'onClick'");
        target.sdReverse = (SimpleDraweeView) finder.castView(view, R.id.qualification_company_manager_reverse, "field 'sdReverse'");
        unbinder.reverseClickView = view;
        view.setOnClickListener(new ReverseClickListener(this, target));
        target.ivUploadReverseImg = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_upload_reverse_img, "field 'ivUploadReverseImg'"), R.id.qualification_company_upload_reverse_img, "field 'ivUploadReverseImg'");
        target.flReverseFrame = (FrameLayout) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_upload_reverse_frame, "field 'flReverseFrame'"), R.id.qualification_company_upload_reverse_frame, "field 'flReverseFrame'");
        target.tvPersonStatus = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.company_certificate_info_person_status, "field 'tvPersonStatus'"), R.id.company_certificate_info_person_status, "field 'tvPersonStatus'");
        target.tvCompanyName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_company_name, "field 'tvCompanyName'"), R.id.qualification_company_company_name, "field 'tvCompanyName'");
        target.tvCompanyCode = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_code, "field 'tvCompanyCode'"), R.id.qualification_company_code, "field 'tvCompanyCode'");
        view = finder.<View>findRequiredView(source, R.id.qualification_company_area, "field 'tvCompanyArea' and method 'onClick'");
        target.tvCompanyArea = (TextView) finder.castView(view, R.id.qualification_company_area, "field 'tvCompanyArea'");
        unbinder.areaClickView = view;
        view.setOnClickListener(new AreaClickListener(this, target));
        target.etCompanyBankCardCode = (SmuEditText) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_bank_card_code, "field 'etCompanyBankCardCode'"), R.id.qualification_company_bank_card_code, "field 'etCompanyBankCardCode'");
        target.etCompanyBankAddress = (SmuEditText) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_bank_address, "field 'etCompanyBankAddress'"), R.id.qualification_company_bank_address, "field 'etCompanyBankAddress'");
        view = finder.<View>findRequiredView(source, R.id.qualification_company_certification, "field 'sdCompanyCertification' and method 'onClick'");
        target.sdCompanyCertification = (SimpleDraweeView) finder.castView(view, R.id.qualification_company_certification, "field 'sdCompanyCertification'");
        unbinder.certificationClickView = view;
        view.setOnClickListener(new CertificationClickListener(this, target));
        target.ivCompanyUploadImg = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_upload_img, "field 'ivCompanyUploadImg'"), R.id.qualification_company_upload_img, "field 'ivCompanyUploadImg'");
        target.ivCompanyUploadFrame = (FrameLayout) finder.castView(finder.<View>findRequiredView(source, R.id.qualification_company_upload_frame, "field 'ivCompanyUploadFrame'"), R.id.qualification_company_upload_frame, "field 'ivCompanyUploadFrame'");
        target.tvLicenseInfoStatus = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.company_license_info_status, "field 'tvLicenseInfoStatus'"), R.id.company_license_info_status, "field 'tvLicenseInfoStatus'");
        view = finder.<View>findRequiredView(source, R.id.qualification_company_btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (Button) finder.castView(view, R.id.qualification_company_btn_commit, "field 'btnCommit'");
        unbinder.commitClickView = view;
        view.setOnClickListener(new CommitClickListener(this, target));
        // The area container is clickable as well as tvCompanyArea. Both are recorded and given
        // listeners, so a tap on either the label or its row reaches the fragment.
        view = finder.<View>findRequiredView(source, R.id.qualification_company_area_container, "field 'llAreaContainer' and method 'onClick'");
        target.llAreaContainer = (LinearLayout) finder.castView(view, R.id.qualification_company_area_container, "field 'llAreaContainer'");
        unbinder.areaContainerClickView = view;
        view.setOnClickListener(new AreaContainerClickListener(this, target));
        // The returned unbinder is the only handle that can undo these bindings.
        return unbinder;
    }

    /**
     * A protected hook, so a subclass can return its own ViewUnbinder subtype that clears more
     * views.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }
    /**
     * Holds the target and the six views that got listeners. It reverses bind by removing those
     * listeners and nulling the target's fields.
     */
    protected static class ViewUnbinder<T extends QualificationCompanyFragment> implements Unbinder {
        /**
         * Becomes null after unbind, which marks the bindings as cleared and makes a second unbind
         * fail.
         */
        private T target;

        /**
         * These views are kept separately from the target fields so their listeners can still be
         * removed, whatever happens to the fields.
         */
        View frontClickView;
        View reverseClickView;
        View areaClickView;
        View certificationClickView;
        View commitClickView;
        View areaContainerClickView;

        protected ViewUnbinder(final T target) {
            this.target = target;
        }

        /**
         * Final so the single-use check cannot be bypassed. A second call throws
         * IllegalStateException instead of touching fields that were already cleared.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // unbindViews needs the target, so it runs before target is set to null.
            unbindViews(target);
            target = null;
        }

        /**
         * Nulls each of the nineteen fields that bind set, and clears each stored view's listener
         * next to its own field. Any field or clickable view added to bind must also be cleared
         * here.
         */
        protected void unbindViews(T target) {
            target.etIdNum = null;
            frontClickView.setOnClickListener(null);
            target.sdFront = null;
            target.ivUploadFrontImg = null;
            target.flFrontFrame = null;
            reverseClickView.setOnClickListener(null);
            target.sdReverse = null;
            target.ivUploadReverseImg = null;
            target.flReverseFrame = null;
            target.tvPersonStatus = null;
            target.tvCompanyName = null;
            target.tvCompanyCode = null;
            areaClickView.setOnClickListener(null);
            target.tvCompanyArea = null;
            target.etCompanyBankCardCode = null;
            target.etCompanyBankAddress = null;
            certificationClickView.setOnClickListener(null);
            target.sdCompanyCertification = null;
            target.ivCompanyUploadImg = null;
            target.ivCompanyUploadFrame = null;
            target.tvLicenseInfoStatus = null;
            commitClickView.setOnClickListener(null);
            target.btnCommit = null;
            areaContainerClickView.setOnClickListener(null);
            target.llAreaContainer = null;
        }
    }
}
