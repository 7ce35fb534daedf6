/*
 * Binds the fragment's layout views to its fields and sends clicks on six of those views to the
 * fragment's single onClick method. bind does no lookups itself: it builds an InnerUnbinder, whose
 * constructor resolves every view from source through the Finder and attaches the click listeners.
 * That unbinder keeps the target and the six clickable views so unbind can later detach the
 * listeners and clear every bound field. A binding can be released only once, and a second unbind
 * call throws.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

public class QualificationCompanyFragment$$ViewBinder<T extends QualificationCompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the constructor, so a missing or mistyped required view makes this
    // call fail instead of leaving a field null for later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target marks the binding as live; unbind sets it to null as its last step.
   */
  protected static class InnerUnbinder<T extends QualificationCompanyFragment> implements Unbinder {
    protected T target;

    /**
     * These six references let unbind remove listeners after the target's typed fields have
     * already been nulled.
     */
    private View sdFrontView;

    private View sdReverseView;

    private View tvCompanyAreaView;

    private View sdCompanyCertificationView;

    private View btnCommitView;

    private View llAreaContainerView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description is only used in the error message Butter Knife raises when the id
      // is absent or the view has the wrong class.
      target.etIdNum = finder.findRequiredViewAsType(source, R.id.qualification_company_id_num, "field 'etIdNum'", EditText.class);
      View view;
      // Views that need both a field and a listener are found once as plain View and then cast, so
      // the listener and the field share the same instance.
      view = finder.findRequiredView(source, R.id.qualification_company_manager_front, "field 'sdFront' and method 'onClick'");
      target.sdFront = (ImageView) finder.castView(view, R.id.qualification_company_manager_front, "field 'sdFront'");
      sdFrontView = view;
      // Butter Knife's debouncing listener ignores further clicks until the main thread runs its
      // posted re-enable, so a quick double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onClick with the clicked view, so the fragment
          // must tell the six sources apart by that view, for example by its id.
          target.onClick(p0);
        }
      });
      target.ivUploadFrontImg = finder.findRequiredViewAsType(source, R.id.qualification_company_upload_front_img, "field 'ivUploadFrontImg'", ImageView.class);
      target.flFrontFrame = finder.findRequiredViewAsType(source, R.id.qualification_company_upload_front_frame, "field 'flFrontFrame'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.qualification_company_manager_reverse, "field 'sdReverse' and method 'onClick'");
      target.sdReverse = (ImageView) finder.castView(view, R.id.qualification_company_manager_reverse, "field 'sdReverse'");
      sdReverseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivUploadReverseImg = finder.findRequiredViewAsType(source, R.id.qualification_company_upload_reverse_img, "field 'ivUploadReverseImg'", ImageView.class);
      target.flReverseFrame = finder.findRequiredViewAsType(source, R.id.qualification_company_upload_reverse_frame, "field 'flReverseFrame'", FrameLayout.class);
      target.tvPersonStatus = finder.findRequiredViewAsType(source, R.id.company_certificate_info_person_status, "field 'tvPersonStatus'", TextView.class);
      target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.qualification_company_company_name, "field 'tvCompanyName'", TextView.class);
      target.tvCompanyCode = finder.findRequiredViewAsType(source, R.id.qualification_company_code, "field 'tvCompanyCode'", TextView.class);
      view = finder.findRequiredView(source, R.id.qualification_company_area, "field 'tvCompanyArea' and method 'onClick'");
      target.tvCompanyArea = (TextView) finder.castView(view, R.id.qualification_company_area, "field 'tvCompanyArea'");
      tvCompanyAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etCompanyBankCardCode = finder.findRequiredViewAsType(source, R.id.qualification_company_bank_card_code, "field 'etCompanyBankCardCode'", EditText.class);
      target.etCompanyBankAddress = finder.findRequiredViewAsType(source, R.id.qualification_company_bank_address, "field 'etCompanyBankAddress'", EditText.class);
      view = finder.findRequiredView(source, R.id.qualification_company_certification, "field 'sdCompanyCertification' and method 'onClick'");
      target.sdCompanyCertification = (ImageView) finder.castView(view, R.id.qualification_company_certification, "field 'sdCompanyCertification'");
      sdCompanyCertificationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivCompanyUploadImg = finder.findRequiredViewAsType(source, R.id.qualification_company_upload_img, "field 'ivCompanyUploadImg'", ImageView.class);
      target.ivCompanyUploadFrame = finder.findRequiredViewAsType(source, R.id.qualification_company_upload_frame, "field 'ivCompanyUploadFrame'", FrameLayout.class);
      target.tvLicenseInfoStatus = finder.findRequiredViewAsType(source, R.id.company_license_info_status, "field 'tvLicenseInfoStatus'", TextView.class);
      view = finder.findRequiredView(source, R.id.qualification_company_btn_commit, "field 'btnCommit' and method 'onClick'");
      target.btnCommit = (Button) finder.castView(view, R.id.qualification_company_btn_commit, "field 'btnCommit'");
      btnCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The container gets its own listener separate from tvCompanyArea, so taps on either view
      // reach onClick with different view arguments.
      view = finder.findRequiredView(source, R.id.qualification_company_area_container, "field 'llAreaContainer' and method 'onClick'");
      target.llAreaContainer = (LinearLayout) finder.castView(view, R.id.qualification_company_area_container, "field 'llAreaContainer'");
      llAreaContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Reading target into a local first lets the null check catch a repeated unbind before any
      // view field is touched.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the fragment from holding views once its layout is gone;
      // fragment code that reads them after unbind sees null.
      target.etIdNum = null;
      target.sdFront = null;
      target.ivUploadFrontImg = null;
      target.flFrontFrame = null;
      target.sdReverse = null;
      target.ivUploadReverseImg = null;
      target.flReverseFrame = null;
      target.tvPersonStatus = null;
      target.tvCompanyName = null;
      target.tvCompanyCode = null;
      target.tvCompanyArea = null;
      target.etCompanyBankCardCode = null;
      target.etCompanyBankAddress = null;
      target.sdCompanyCertification = null;
      target.ivCompanyUploadImg = null;
      target.ivCompanyUploadFrame = null;
      target.tvLicenseInfoStatus = null;
      target.btnCommit = null;
      target.llAreaContainer = null;

      // Each anonymous listener captures target, so removing it drops the view's path back to the
      // fragment; the saved View references make this possible even though the typed fields were
      // cleared above.
      sdFrontView.setOnClickListener(null);
      sdFrontView = null;
      sdReverseView.setOnClickListener(null);
      sdReverseView = null;
      tvCompanyAreaView.setOnClickListener(null);
      tvCompanyAreaView = null;
      sdCompanyCertificationView.setOnClickListener(null);
      sdCompanyCertificationView = null;
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;
      llAreaContainerView.setOnClickListener(null);
      llAreaContainerView = null;

      // Done last, so the guard at the top only trips after a full release has finished.
      this.target = null;
    }
  }
}
