/*
 * Looks up each view of the MorePersonalInfoFragment layout by id, casts it into the matching
 * field of the fragment, and attaches click listeners to six of those views. bind returns a
 * FragmentUnbinder that keeps its own references to those six clickable views. Calling unbind
 * detaches their listeners and sets every bound field back to null. It may run only once for each
 * bind.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;

public class MorePersonalInfoFragment$$ViewBinder<T extends MorePersonalInfoFragment> implements ViewBinder<T> {
  /**
   * source is the object searched for each id, and target is the fragment whose fields are filled.
   * findRequiredView fails when an id is absent, and the quoted description names the field, and
   * the method where there is one, in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This view is both stored in a field and given a click handler, so it is held in the local
    // variable and reused for the cast, the unbinder reference and the listener.
    view = finder.findRequiredView(source, R.id.more_info_personal_avatar, "field 'sdAvatar' and method 'onClick'");
    target.sdAvatar = finder.castView(view, R.id.more_info_personal_avatar, "field 'sdAvatar'");
    // The unbinder keeps its own reference to the view, so it can still clear the listener after
    // the fragment field has been nulled.
    unbinder.avatarView = view;
    // The listener is built from this binder and the target fragment.
    view.setOnClickListener(new AvatarClickListener2(this, target));
    // Views with no click handler are found and cast in one expression, and the unbinder keeps no
    // reference to them.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_name, "field 'tvName'"), R.id.more_info_personal_name, "field 'tvName'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_company, "field 'tvCompany'"), R.id.more_info_personal_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.more_info_personal_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.more_info_personal_sex, "field 'tvSex'");
    unbinder.sexView = view;
    view.setOnClickListener(new SexClickListener(this, target));
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_phone, "field 'tvPhone'"), R.id.more_info_personal_phone, "field 'tvPhone'");
    target.tvEmail = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_email, "field 'tvEmail'"), R.id.more_info_personal_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.more_info_personal_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.more_info_personal_area, "field 'tvArea'");
    unbinder.areaView = view;
    view.setOnClickListener(new AreaClickListener2(this, target));
    target.tvExperience = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_experience, "field 'tvExperience'"), R.id.more_info_personal_experience, "field 'tvExperience'");
    target.tvPersonalId = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_ID, "field 'tvPersonalId'"), R.id.more_info_personal_ID, "field 'tvPersonalId'");
    target.flContainer = finder.castView(finder.findRequiredView(source, R.id.more_info_personal_tag_container, "field 'flContainer'"), R.id.more_info_personal_tag_container, "field 'flContainer'");
    // The tag, sex and area rows are clickable containers separate from their inner fields. Each
    // gets its own listener and its own unbinder reference.
    view = finder.findRequiredView(source, R.id.more_info_personal_tag_rl, "field 'rlTagContainer' and method 'onClick'");
    target.rlTagContainer = finder.castView(view, R.id.more_info_personal_tag_rl, "field 'rlTagContainer'");
    unbinder.tagView = view;
    view.setOnClickListener(new TagClickListener(this, target));
    view = finder.findRequiredView(source, R.id.more_info_personal_sex_rl, "field 'rlSexContainer' and method 'onClick'");
    target.rlSexContainer = finder.castView(view, R.id.more_info_personal_sex_rl, "field 'rlSexContainer'");
    unbinder.sexRowView = view;
    view.setOnClickListener(new SexRowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.more_info_personal_area_rl, "field 'rlAreaContainer' and method 'onClick'");
    target.rlAreaContainer = finder.castView(view, R.id.more_info_personal_area_rl, "field 'rlAreaContainer'");
    unbinder.areaRowView = view;
    view.setOnClickListener(new AreaRowClickListener(this, target));
    target.lluploadFrame = finder.castView(finder.findRequiredView(source, R.id.personal_info_upload_frame, "field 'lluploadFrame'"), R.id.personal_info_upload_frame, "field 'lluploadFrame'");
    target.ivUpload = finder.castView(finder.findRequiredView(source, R.id.personal_info_upload_img, "field 'ivUpload'"), R.id.personal_info_upload_img, "field 'ivUpload'");
    target.companyContainer = finder.castView(finder.findRequiredView(source, R.id.personal_info_company_container, "field 'companyContainer'"), R.id.personal_info_company_container, "field 'companyContainer'");
    // Returns the unbinder holding the target and the six clickable views. Its unbind must be
    // called at most once.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder subclass and extend
   * releaseViews.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds what must be undone after bind: the target fragment, plus the six views that received
   * click listeners.
   */
  protected static class FragmentUnbinder<T extends MorePersonalInfoFragment> implements Unbinder {
    private T target;

    /**
     * Each of these six fields is set in bind just before its view's listener is attached, and is
     * read again in releaseViews.
     */
    View avatarView;

    View sexView;

    View areaView;

    View tagView;

    View sexRowView;

    View areaRowView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks bindings that are already cleared, so a second call throws instead of
     * touching the fragment again. The method is final, so subclasses change releaseViews instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears the listener on each of the six clickable views and nulls all sixteen fields that
     * bind set. After this the fragment holds no view from the bound layout.
     */
    protected void releaseViews(T target) {
      avatarView.setOnClickListener(null);
      target.sdAvatar = null;
      target.tvName = null;
      target.tvCompany = null;
      sexView.setOnClickListener(null);
      target.tvSex = null;
      target.tvPhone = null;
      target.tvEmail = null;
      areaView.setOnClickListener(null);
      target.tvArea = null;
      target.tvExperience = null;
      target.tvPersonalId = null;
      target.flContainer = null;
      tagView.setOnClickListener(null);
      target.rlTagContainer = null;
      sexRowView.setOnClickListener(null);
      target.rlSexContainer = null;
      areaRowView.setOnClickListener(null);
      target.rlAreaContainer = null;
      target.lluploadFrame = null;
      target.ivUpload = null;
      target.companyContainer = null;
    }
  }
}
