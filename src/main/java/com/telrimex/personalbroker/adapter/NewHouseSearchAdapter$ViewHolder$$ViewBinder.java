/*
 * Binds and unbinds the row views of NewHouseSearchAdapter.ViewHolder through ButterKnife's
 * ViewBinder contract. bind hands the work to an InnerUnbinder, whose constructor looks up twelve
 * views by resource id in the source and stores each one in the matching holder field.
 * ButterKnife's required-view lookup fails when a view is missing or has another type. unbind sets
 * the same fields and the stored target back to null, so a second unbind throws.
 */
package com.telrimex.personalbroker.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;

public class NewHouseSearchAdapter$ViewHolder$$ViewBinder<T extends NewHouseSearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the unbinder's constructor, so the holder fields are filled by the
    // time bind returns.
    return new NewHouseSearchAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewHouseSearchAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * The class argument of each lookup must match the layout's real view. For example,
     * tv_shoucang is read as an ImageButton and tv_content as a LinearLayout, not as TextViews.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_diver_search= finder.findRequiredViewAsType(source, R.id.tv_diver_search, "field 'tv_diver_search'", TextView.class);
      target.ivSearchImg = finder.findRequiredViewAsType(source, R.id.iv_search_img, "field 'ivSearchImg'", SimpleDraweeView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvYongjin = finder.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
      target.tvMianji = finder.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
      target.tvJushi = finder.findRequiredViewAsType(source, R.id.tv_jushi, "field 'tvJushi'", TextView.class);
      target.tvShoucang = finder.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", ImageButton.class);
      target.tvDizhi = finder.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
      target.tvZhuangtai = finder.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", LinearLayout.class);
      target.ivTuiJian = finder.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'ivTuiJian'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The null target is the sign that unbind has already run, so a repeated call fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_diver_search = null;
      target.ivSearchImg = null;
      target.tvPrice = null;
      target.tvName = null;
      target.tvYongjin = null;
      target.tvMianji = null;
      target.tvJushi = null;
      target.tvShoucang = null;
      target.tvDizhi = null;
      target.tvZhuangtai = null;
      target.tvContent = null;
      target.ivTuiJian = null;

      // Clearing the target arms the guard above and drops this unbinder's reference to the
      // holder.
      this.target = null;
    }
  }
}
