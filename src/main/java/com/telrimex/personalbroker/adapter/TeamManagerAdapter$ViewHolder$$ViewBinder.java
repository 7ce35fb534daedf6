/*
 * Binds and releases the view fields of TeamManagerAdapter.ViewHolder through ButterKnife. bind
 * finds each required view by its id in the source, casts it where needed and stores it on the
 * target. It then returns an unbinder holding that target. unbind sets all six fields to null and
 * drops the target, so calling it twice throws IllegalStateException.
 */
package com.telrimex.personalbroker.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class TeamManagerAdapter$ViewHolder$$ViewBinder<T extends TeamManagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TeamManagerAdapter$ViewHolder$$ViewBinder.TeamManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.team_manager_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.team_manager_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.team_manager_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.team_manager_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.team_manager_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.team_manager_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.team_manager_report_num, "field 'tvReportNum'");
    target.tvReportNum = finder.castView(view, R.id.team_manager_report_num, "field 'tvReportNum'");
    view = finder.findRequiredView(source, R.id.team_manager_id, "field 'tvId'");
    // tvId is declared as a plain View, so the found view is stored without a cast.
    target.tvId = view;
    view = finder.findRequiredView(source, R.id.team_manager_signed_num, "field 'tvSignNum'");
    target.tvSignNum = finder.castView(view, R.id.team_manager_signed_num, "field 'tvSignNum'");
    return unbinder;
  }

  // Overridable factory for the unbinder that bind returns.
  protected TeamManagerUnbinder<T> createUnbinder(T target) {
    return new TeamManagerUnbinder<T>(target);
  }

  protected static class TeamManagerUnbinder<T extends TeamManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected TeamManagerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Must clear every field that bind sets, so the holder keeps no view references after unbind.
     */
    protected void releaseViews(T target) {
      target.avatar = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvReportNum = null;
      target.tvId = null;
      target.tvSignNum = null;
    }
  }
}
