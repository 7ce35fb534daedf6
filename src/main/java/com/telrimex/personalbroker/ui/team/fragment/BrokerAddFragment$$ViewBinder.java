/*
 * Wires BrokerAddFragment's fields to views in its inflated layout and attaches click listeners to
 * the avatar, upload frame, commit button and sex row. bind looks up each required view by id,
 * casts it into the matching target field, and records the four clickable views in an
 * AddFragmentUnbinder. unbind later removes those listeners and nulls every bound field, and it
 * may run only once before it throws.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;

public class BrokerAddFragment$$ViewBinder<T extends BrokerAddFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be stored on it as soon as it is found.
        AddFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every listed id must exist there.
        view = finder.findRequiredView(source, R.id.broker_add_avatar, "field 'sdAvatar' and method 'onClick'");
        target.sdAvatar = finder.castView(view, R.id.broker_add_avatar, "field 'sdAvatar'");
        // Kept so unbindViews can remove this listener later, since the target's sdAvatar field
        // itself gets nulled.
        unbinder.avatarView = view;
        view.setOnClickListener(new AvatarClickListener(this,target));
        target.etName = finder.castView(finder.findRequiredView(source, R.id.broker_add_name, "field 'etName'"), R.id.broker_add_name, "field 'etName'");
        target.etPasswd = finder.castView(finder.findRequiredView(source, R.id.broker_add_passwd, "field 'etPasswd'"), R.id.broker_add_passwd, "field 'etPasswd'");
        target.tvSex = finder.castView(finder.findRequiredView(source, R.id.customer_report_sex_name, "field 'tvSex'"), R.id.customer_report_sex_name, "field 'tvSex'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.broker_add_phone, "field 'etPhone'"), R.id.broker_add_phone, "field 'etPhone'");
        target.etEmail = finder.castView(finder.findRequiredView(source, R.id.broker_add_email, "field 'etEmail'"), R.id.broker_add_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.broker_add_upload_frame, "field 'lluploadFrame' and method 'onClick'");
        target.lluploadFrame = finder.castView(view, R.id.broker_add_upload_frame, "field 'lluploadFrame'");
        unbinder.uploadFrameView = view;
        view.setOnClickListener(new UploadFrameClickListener(this,target));
        target.ivUpload = finder.castView(finder.findRequiredView(source, R.id.broker_add_upload_img, "field 'ivUpload'"), R.id.broker_add_upload_img, "field 'ivUpload'");
        view = finder.findRequiredView(source, R.id.broker_add_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = finder.castView(view, R.id.broker_add_commit, "field 'btnCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new CommitClickListener(this,target));
        view = finder.findRequiredView(source, R.id.broker_add_sex_container, "field 'rlContainer' and method 'onClick'");
        target.rlContainer = finder.castView(view, R.id.broker_add_sex_container, "field 'rlContainer'");
        unbinder.sexView = view;
        view.setOnClickListener(new SexContainerClickListener(this,target));
        return unbinder;
    }

    /**
     * Overridable factory so a subclass can supply its own unbinder type.
     */
    protected AddFragmentUnbinder<T> createUnbinder(T target) {
        return new AddFragmentUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the four views whose listeners must be removed then.
     */
    protected static class AddFragmentUnbinder<T extends BrokerAddFragment> implements Unbinder {
        private T target;

        View uploadFrameView;

        View avatarView;

        View commitView;

        View sexView;

        protected AddFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings as already cleared, so a repeated unbind fails instead
            // of touching fields that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Dropping the reference lets the fragment be collected and arms the check above for
            // any later call.
            target = null;
        }

        /**
         * Must mirror bind: each view given a listener there has it removed here, and each field
         * set there is nulled, or the views would outlive the fragment's layout.
         */
        protected void unbindViews(T target) {
            avatarView.setOnClickListener(null);
            target.sdAvatar = null;
            target.etName = null;
            target.etPasswd = null;
            target.tvSex = null;
            target.etPhone = null;
            target.etEmail = null;
            uploadFrameView.setOnClickListener(null);
            target.lluploadFrame = null;
            target.ivUpload = null;
            commitView.setOnClickListener(null);
            target.btnCommit = null;
            sexView.setOnClickListener(null);
            target.rlContainer = null;
        }
    }
}
