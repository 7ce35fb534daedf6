/*
 * Fills the view fields of a NewHouseAdpater row holder from a row view, and later clears them.
 * bind passes the work to InnerUnbinder. Its constructor looks up each view by id and stores it on
 * the holder, and its unbind sets each of those fields back to null. Binding comes first, and
 * unbind may run only once per binder.
 */
package com.telrimex.personalbroker.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.DraweeView;
import com.telrimex.personalbroker.R;

public class NewHouseAdpater$ViewHolder$$ViewBinder<T extends NewHouseAdpater.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so the fields are set by the time bind
    // returns. The returned object is the only handle for clearing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewHouseAdpater.ViewHolder> implements Unbinder {
    /**
     * Held so unbind can reach the holder. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the id to exist in source and the view to be of the given class.
      // Otherwise the lookup fails and reports the quoted field name, so a layout lacking any of
      // these ids cannot be bound.
      target.ivNewHouse = finder.findRequiredViewAsType(source, R.id.iv_new_house, "field 'ivNewHouse'", DraweeView.class);
      target.tvNewHouseTitle = finder.findRequiredViewAsType(source, R.id.tv_new_house_title, "field 'tvNewHouseTitle'", TextView.class);
      target.tvNewHouseSpace = finder.findRequiredViewAsType(source, R.id.tv_new_house_space, "field 'tvNewHouseSpace'", TextView.class);
      target.tvNewHoouseArea = finder.findRequiredViewAsType(source, R.id.tv_new_hoouse_area, "field 'tvNewHoouseArea'", TextView.class);
      target.tvNewHouseNum = finder.findRequiredViewAsType(source, R.id.tv_new_house_num, "field 'tvNewHouseNum'", TextView.class);
      target.tvNewHousePay = finder.findRequiredViewAsType(source, R.id.tv_new_house_pay, "field 'tvNewHousePay'", TextView.class);
      target.tvNewHouseAddress = finder.findRequiredViewAsType(source, R.id.tv_new_house_address, "field 'tvNewHouseAddress'", TextView.class);
      target.tvNewHousePrice = finder.findRequiredViewAsType(source, R.id.tv_new_house_price, "field 'tvNewHousePrice'", TextView.class);
      target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
      target.tvEndTimd = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTimd'", TextView.class);
      target.tv_new_dynamic = finder.findRequiredViewAsType(source, R.id.tv_new_dynamic, "field 'tv_new_dynamic'", TextView.class);
      target.time_content = finder.findRequiredViewAsType(source, R.id.time_content, "field 'time_content'", LinearLayout.class);
      // The field is a plain View, so this lookup needs no type check.
      target.vw_new_house_shuxian = finder.findRequiredView(source, R.id.vw_new_house_shuxian, "field 'vw_new_house_shuxian'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivNewHouse = null;
      target.tvNewHouseTitle = null;
      target.tvNewHouseSpace = null;
      target.tvNewHoouseArea = null;
      target.tvNewHouseNum = null;
      target.tvNewHousePay = null;
      target.tvNewHouseAddress = null;
      target.tvNewHousePrice = null;
      target.tvStartTime = null;
      target.tvEndTimd = null;
      target.tv_new_dynamic = null;
      target.time_content = null;
      target.vw_new_house_shuxian = null;

      this.target = null;
    }
  }
}
