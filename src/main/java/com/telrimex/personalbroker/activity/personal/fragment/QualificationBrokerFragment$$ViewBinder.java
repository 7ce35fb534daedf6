/*
 * Wires the fragment's layout into its fields and its click handling. bind returns an
 * InnerUnbinder whose constructor looks up each required view in the source and assigns it to the
 * matching field of the fragment. It also attaches a debounced click listener to the front photo,
 * the reverse photo and the commit button, and all three forward to the fragment's onClick. The
 * unbinder keeps those three clickable views so unbind can detach their listeners later. unbind
 * may run only once per bind, and afterwards the fragment's view fields are null.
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

public class QualificationBrokerFragment$$ViewBinder<T extends QualificationBrokerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call creates a fresh unbinder, so every bind gets its own set of remembered views and
    // must be paired with its own unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QualificationBrokerFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear the click listener on the front photo view; the next two
     * fields do the same for the reverse photo and the commit button.
     */
    private View view2131559072;

    private View view2131559075;

    private View view2131559079;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups throw if the id is absent or the view has the wrong type, so a layout
      // missing any of these views fails here instead of leaving a null field.
      target.etBankCardCode = finder.findRequiredViewAsType(source, R.id.qualification_broker_bank_card_code, "field 'etBankCardCode'", EditText.class);
      target.etBankAddress = finder.findRequiredViewAsType(source, R.id.qualification_broker_bank_address, "field 'etBankAddress'", EditText.class);
      target.etIdentification = finder.findRequiredViewAsType(source, R.id.qualification_broker_id, "field 'etIdentification'", EditText.class);
      // For the three clickable views, the plain view is fetched first and cast separately. The
      // same instance is then stored in a field, given a listener and remembered for unbind.
      view = finder.findRequiredView(source, R.id.qualification_broker_front, "field 'sdBrokerFront' and method 'onClick'");
      target.sdBrokerFront = (ImageView) finder.castView(view, R.id.qualification_broker_front, "field 'sdBrokerFront'");
      view2131559072 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the single onClick, which tells the three views apart by
          // id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.qualification_broker_reverse, "field 'sdBrokerReverse' and method 'onClick'");
      target.sdBrokerReverse = (ImageView) finder.castView(view, R.id.qualification_broker_reverse, "field 'sdBrokerReverse'");
      view2131559075 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.qualification_broker_btn_commit, "field 'btnCommit' and method 'onClick'");
      target.btnCommit = (Button) finder.castView(view, R.id.qualification_broker_btn_commit, "field 'btnCommit'");
      view2131559079 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivFrontImg = finder.findRequiredViewAsType(source, R.id.qualification_broker_upload_front_img, "field 'ivFrontImg'", ImageView.class);
      target.flFrontFrame = finder.findRequiredViewAsType(source, R.id.qualification_broker_upload_front_frame, "field 'flFrontFrame'", FrameLayout.class);
      target.ivReverseImg = finder.findRequiredViewAsType(source, R.id.qualification_broker_upload_reverse_img, "field 'ivReverseImg'", ImageView.class);
      target.flReverseFrame = finder.findRequiredViewAsType(source, R.id.qualification_broker_upload_reverse_frame, "field 'flReverseFrame'", FrameLayout.class);
      target.tvPersonStatus = finder.findRequiredViewAsType(source, R.id.certificate_info_person_status, "field 'tvPersonStatus'", TextView.class);
      target.llPersonalContainer = finder.findRequiredViewAsType(source, R.id.personal_broker_container, "field 'llPersonalContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so callers must not unbind twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etBankCardCode = null;
      target.etBankAddress = null;
      target.etIdentification = null;
      target.sdBrokerFront = null;
      target.sdBrokerReverse = null;
      target.btnCommit = null;
      target.ivFrontImg = null;
      target.flFrontFrame = null;
      target.ivReverseImg = null;
      target.flReverseFrame = null;
      target.tvPersonStatus = null;
      target.llPersonalContainer = null;

      // Detaching the listeners drops their reference to the target, so views that outlive the
      // binding no longer hold the fragment.
      view2131559072.setOnClickListener(null);
      view2131559072 = null;
      view2131559075.setOnClickListener(null);
      view2131559075 = null;
      view2131559079.setOnClickListener(null);
      view2131559079 = null;

      this.target = null;
    }
  }
}
