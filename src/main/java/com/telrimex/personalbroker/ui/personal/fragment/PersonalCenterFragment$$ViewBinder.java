/*
 * Connects a PersonalCenterFragment to the views of an already inflated layout, and later
 * disconnects it. bind looks up each required id in source through the Finder, casts the view to
 * the type of the matching target field and stores it there. Sixteen of these views also get a
 * click listener that forwards each click to target.OnClick, and those views are also recorded on
 * a ViewUnbinder, which bind returns. Calling unbind once on that object removes those listeners
 * and sets every bound field of the target back to null, so the fragment must not use its view
 * fields after that.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;

/**
 * Generic in T so a subclass of PersonalCenterFragment can be bound with the same assignments. The
 * target's fields are written directly, so they must stay visible to this class, which is why the
 * fragment declares them package-private in the same package.
 */
public class PersonalCenterFragment$$ViewBinder<T extends com.telrimex.personalbroker.ui.personal.fragment.PersonalCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded as soon as it is found.
    // createUnbinder is the hook a subclass of this binder can override to supply its own
    // ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused holder for each view that needs both a field and a listener. Views that only fill a
    // field are looked up and cast inline instead.
    View view;
    // findRequiredView throws when the id is absent from source, and puts the description string
    // in the message. A layout missing any of these ids therefore fails here instead of leaving a
    // null field, and the message names both the field and the handler method involved.
    view = finder.findRequiredView(source, R.id.personal_avatar, "field 'dvAvatar' and method 'OnClick'");
    // castView converts the view to the field's declared type, here SimpleDraweeView. If the
    // layout uses a different widget class for this id, it fails with the field name in the
    // message.
    target.dvAvatar = finder.castView(view, R.id.personal_avatar, "field 'dvAvatar'");
    // Kept on the unbinder as a plain View so releaseViews can clear the listener without reading
    // the target field, which it nulls separately.
    unbinder.avatarView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread. A quick double tap therefore starts one screen or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself. OnClick tells the sources apart by
        // view.getId(), so all sixteen listeners can share one handler method.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_name, "field 'tvName' and method 'OnClick'");
    target.tvName = finder.castView(view, R.id.personal_name, "field 'tvName'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No click handler is declared for this id, so only the field is set and nothing is stored on
    // the unbinder.
    target.tvCompanyAddress = finder.castView((View) finder.findRequiredView(source, R.id.personal_company_address, "field 'tvCompanyAddress'"), R.id.personal_company_address, "field 'tvCompanyAddress'");
    // Only the FlexboxLayout container is captured here. The fragment adds its tag views to it
    // later.
    target.flFlagContainer = finder.castView((View) finder.findRequiredView(source, R.id.personal_flag, "field 'flFlagContainer'"), R.id.personal_flag, "field 'flFlagContainer'");
    view = finder.findRequiredView(source, R.id.personal_info_title_container, "field 'rlTitleContainer' and method 'OnClick'");
    target.rlTitleContainer = finder.castView(view, R.id.personal_info_title_container, "field 'rlTitleContainer'");
    unbinder.titleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvReportNum = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_report_num, "field 'tvReportNum'"), R.id.personal_info_report_num, "field 'tvReportNum'");
    target.tvSubscribe = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_subscribe, "field 'tvSubscribe'"), R.id.personal_info_subscribe, "field 'tvSubscribe'");
    target.tvSalary = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_salary, "field 'tvSalary'"), R.id.personal_info_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.personal_info_certification_rl, "field 'rlCertification' and method 'OnClick'");
    target.rlCertification = finder.castView(view, R.id.personal_info_certification_rl, "field 'rlCertification'");
    unbinder.certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_wallet_rl, "field 'rlWallet' and method 'OnClick'");
    target.rlWallet = finder.castView(view, R.id.personal_info_wallet_rl, "field 'rlWallet'");
    unbinder.walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_message_rl, "field 'rlMessage' and method 'OnClick'");
    target.rlMessage = finder.castView(view, R.id.personal_info_message_rl, "field 'rlMessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_password_rl, "field 'rlPassword' and method 'OnClick'");
    target.rlPassword = finder.castView(view, R.id.personal_info_password_rl, "field 'rlPassword'");
    unbinder.passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_argeement_rl, "field 'rlAgreement' and method 'OnClick'");
    target.rlAgreement = finder.castView(view, R.id.personal_info_argeement_rl, "field 'rlAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The agreement row has two clickable views: the row and the text inside it. Each gets its own
    // listener, so a tap on either reaches OnClick, each with a different id.
    view = finder.findRequiredView(source, R.id.personal_info_argeement, "field 'tvPersonalInfoArgeement' and method 'OnClick'");
    target.tvPersonalInfoArgeement = finder.castView(view, R.id.personal_info_argeement, "field 'tvPersonalInfoArgeement'");
    unbinder.agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_clear_cache_rl, "field 'rlClearCache' and method 'OnClick'");
    target.rlClearCache = finder.castView(view, R.id.personal_info_clear_cache_rl, "field 'rlClearCache'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The clear-cache text and the size label are bound as fields only, with no listener. The size
    // label is the view that showCacheSize updates.
    target.tvClearCache = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_clear_cache, "field 'tvClearCache'"), R.id.personal_info_clear_cache, "field 'tvClearCache'");
    target.tvCacheSize = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_cache_size, "field 'tvCacheSize'"), R.id.personal_info_cache_size, "field 'tvCacheSize'");
    // The three counter containers are clickable too, and their clicks reach OnClick like all the
    // others.
    view = finder.findRequiredView(source, R.id.personal_info_report_ll, "field 'llReport' and method 'OnClick'");
    target.llReport = finder.castView(view, R.id.personal_info_report_ll, "field 'llReport'");
    unbinder.reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_subscribe_ll, "field 'llSubscribe' and method 'OnClick'");
    target.llSubscribe = finder.castView(view, R.id.personal_info_subscribe_ll, "field 'llSubscribe'");
    unbinder.subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_salary_ll, "field 'llSalary' and method 'OnClick'");
    target.llSalary = finder.castView(view, R.id.personal_info_salary_ll, "field 'llSalary'");
    unbinder.salaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Wallet container, bound without a listener. The fragment toggles its visibility by category.
    target.flWalletContainer = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_wallet_container, "field 'flWalletContainer'"), R.id.personal_info_wallet_container, "field 'flWalletContainer'");
    view = finder.findRequiredView(source, R.id.personal_logout_btn, "field 'btnLogout' and method 'OnClick'");
    target.btnLogout = finder.castView(view, R.id.personal_logout_btn, "field 'btnLogout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_check_update_rl, "field 'rlUpdateContainer' and method 'OnClick'");
    target.rlUpdateContainer = finder.castView(view, R.id.personal_info_check_update_rl, "field 'rlUpdateContainer'");
    unbinder.updateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Like the agreement row, the update row has a container and a text view, and both forward
    // clicks.
    view = finder.findRequiredView(source, R.id.personal_info_check_update_tv, "field 'tvUpdate' and method 'OnClick'");
    target.tvUpdate = finder.castView(view, R.id.personal_info_check_update_tv, "field 'tvUpdate'");
    unbinder.updateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to the end, the icons and labels are plain fields with no listeners, so
    // releaseViews only needs to null them.
    target.personalMoreInfoArrow = finder.castView((View) finder.findRequiredView(source, R.id.personal_more_info_arrow, "field 'personalMoreInfoArrow'"), R.id.personal_more_info_arrow, "field 'personalMoreInfoArrow'");
    target.personalInfoCertification = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_certification, "field 'personalInfoCertification'"), R.id.personal_info_certification, "field 'personalInfoCertification'");
    target.personalInfoCertificationRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_certification_right, "field 'personalInfoCertificationRight'"), R.id.personal_info_certification_right, "field 'personalInfoCertificationRight'");
    target.personalInfoWallet = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_wallet, "field 'personalInfoWallet'"), R.id.personal_info_wallet, "field 'personalInfoWallet'");
    target.personalInfoWalletRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_wallet_right, "field 'personalInfoWalletRight'"), R.id.personal_info_wallet_right, "field 'personalInfoWalletRight'");
    target.personalInfoMessage = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_message, "field 'personalInfoMessage'"), R.id.personal_info_message, "field 'personalInfoMessage'");
    target.personalInfoMessageRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_message_right, "field 'personalInfoMessageRight'"), R.id.personal_info_message_right, "field 'personalInfoMessageRight'");
    target.tvText = finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    target.messageCount = finder.castView((View) finder.findRequiredView(source, R.id.message_count, "field 'messageCount'"), R.id.message_count, "field 'messageCount'");
    target.personalInfoPassword = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_password, "field 'personalInfoPassword'"), R.id.personal_info_password, "field 'personalInfoPassword'");
    target.personalInfoPasswordRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_password_right, "field 'personalInfoPasswordRight'"), R.id.personal_info_password_right, "field 'personalInfoPasswordRight'");
    target.personalInfoAgreement = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_agreement, "field 'personalInfoAgreement'"), R.id.personal_info_agreement, "field 'personalInfoAgreement'");
    target.personalInfoAgreementRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_agreement_right, "field 'personalInfoAgreementRight'"), R.id.personal_info_agreement_right, "field 'personalInfoAgreementRight'");
    target.personalInfoCheckUpdate = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_check_update, "field 'personalInfoCheckUpdate'"), R.id.personal_info_check_update, "field 'personalInfoCheckUpdate'");
    target.personalInfoCheckUpdateRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_check_update_right, "field 'personalInfoCheckUpdateRight'"), R.id.personal_info_check_update_right, "field 'personalInfoCheckUpdateRight'");
    target.personalInfoDelete = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_delete, "field 'personalInfoDelete'"), R.id.personal_info_delete, "field 'personalInfoDelete'");
    target.personalInfoDeleteRight = finder.castView((View) finder.findRequiredView(source, R.id.personal_info_delete_right, "field 'personalInfoDeleteRight'"), R.id.personal_info_delete_right, "field 'personalInfoDeleteRight'");
    // Returned only after every lookup has succeeded. A returned unbinder therefore holds non-null
    // references in all of its view fields, which releaseViews relies on.
    return unbinder;
  }

  /**
   * The default factory ties the unbinder to the same target that bind fills.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views from one bind call. It can be used only once, because
   * unbind clears target.
   */
  protected static class ViewUnbinder<T extends com.telrimex.personalbroker.ui.personal.fragment.PersonalCenterFragment> implements Unbinder {
    /**
     * Non-null until unbind runs. A null value is how a second unbind is detected.
     */
    private T target;

    /**
     * Package-private so bind, in the enclosing class, can assign it directly. Each of these
     * fields holds the same object as the matching target field.
     */
    View avatarView;

    View nameView;

    View titleContainerView;

    View certificationView;

    View walletView;

    View messageView;

    View passwordView;

    View agreementView;

    View agreementTextView;

    View clearCacheView;

    View reportView;

    View subscribeView;

    View salaryView;

    View logoutView;

    View updateContainerView;

    View updateTextView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice. Without it, a second call would run releaseViews against a
      // null target and fail with a NullPointerException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are removed before the target reference is dropped. The anonymous listeners
      // capture the fragment, so leaving them attached would keep the fragment reachable from any
      // view that outlives this call.
      releaseViews(target);
      // Clearing the reference last also drops the unbinder's own hold on the fragment.
      target = null;
    }

    /**
     * Follows the same order as bind. For each clickable view, the listener is cleared first and
     * the field is nulled next; plain fields are only nulled. Adding a binding means changing both
     * methods, and a clickable one also needs a new unbinder field.
     */
    protected void releaseViews(T target) {
      // Clears the listener through the stored View rather than target.dvAvatar, since that field
      // is nulled on the next line.
      avatarView.setOnClickListener(null);
      target.dvAvatar = null;
      nameView.setOnClickListener(null);
      target.tvName = null;
      // These two fields had no listener in bind, so clearing the fields is all that is needed.
      target.tvCompanyAddress = null;
      target.flFlagContainer = null;
      titleContainerView.setOnClickListener(null);
      target.rlTitleContainer = null;
      target.tvReportNum = null;
      target.tvSubscribe = null;
      target.tvSalary = null;
      certificationView.setOnClickListener(null);
      target.rlCertification = null;
      walletView.setOnClickListener(null);
      target.rlWallet = null;
      messageView.setOnClickListener(null);
      target.rlMessage = null;
      passwordView.setOnClickListener(null);
      target.rlPassword = null;
      agreementView.setOnClickListener(null);
      target.rlAgreement = null;
      agreementTextView.setOnClickListener(null);
      target.tvPersonalInfoArgeement = null;
      clearCacheView.setOnClickListener(null);
      target.rlClearCache = null;
      target.tvClearCache = null;
      target.tvCacheSize = null;
      reportView.setOnClickListener(null);
      target.llReport = null;
      subscribeView.setOnClickListener(null);
      target.llSubscribe = null;
      salaryView.setOnClickListener(null);
      target.llSalary = null;
      // The wallet container had no listener, so only its field is cleared.
      target.flWalletContainer = null;
      logoutView.setOnClickListener(null);
      target.btnLogout = null;
      updateContainerView.setOnClickListener(null);
      target.rlUpdateContainer = null;
      updateTextView.setOnClickListener(null);
      target.tvUpdate = null;
      // The remaining icon and label fields were bound without listeners. Nulling them lets the
      // old view tree be collected while the fragment object itself lives on.
      target.personalMoreInfoArrow = null;
      target.personalInfoCertification = null;
      target.personalInfoCertificationRight = null;
      target.personalInfoWallet = null;
      target.personalInfoWalletRight = null;
      target.personalInfoMessage = null;
      target.personalInfoMessageRight = null;
      target.tvText = null;
      target.messageCount = null;
      target.personalInfoPassword = null;
      target.personalInfoPasswordRight = null;
      target.personalInfoAgreement = null;
      target.personalInfoAgreementRight = null;
      target.personalInfoCheckUpdate = null;
      target.personalInfoCheckUpdateRight = null;
      target.personalInfoDelete = null;
      target.personalInfoDeleteRight = null;
    }
  }
}
