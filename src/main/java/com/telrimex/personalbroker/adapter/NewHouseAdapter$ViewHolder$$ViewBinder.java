/*
 * Binds and releases the nine view fields of NewHouseAdapter.ViewHolder through ButterKnife. bind
 * looks up each required view by id in the source, casts it to the field's declared type and
 * assigns it to the target. It then returns an unbinder that remembers the target. unbind sets the
 * same fields back to null and forgets the target, so any later unbind throws
 * IllegalStateException. The quoted field names appear in the error raised when a view is missing
 * or has the wrong type.
 */
package com.telrimex.personalbroker.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class NewHouseAdapter$ViewHolder$$ViewBinder<T extends NewHouseAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NewHouseAdapter$ViewHolder$$ViewBinder.NewHouseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.new_house_id, "field 'itemHouseId'");
    target.itemHouseId = finder.castView(view, R.id.new_house_id, "field 'itemHouseId'");
    view = finder.findRequiredView(source, R.id.item_house_name, "field 'itemHouseName'");
    target.itemHouseName = finder.castView(view, R.id.item_house_name, "field 'itemHouseName'");
    view = finder.findRequiredView(source, R.id.item_house_price, "field 'itemHousePrice'");
    target.itemHousePrice = finder.castView(view, R.id.item_house_price, "field 'itemHousePrice'");
    // The field name and the resource id differ here: itemNewHousePriceUnit is bound to
    // item_house_price_unit.
    view = finder.findRequiredView(source, R.id.item_house_price_unit, "field 'itemNewHousePriceUnit'");
    target.itemNewHousePriceUnit = finder.castView(view, R.id.item_house_price_unit, "field 'itemNewHousePriceUnit'");
    view = finder.findRequiredView(source, R.id.item_house_address, "field 'itemHouseAddress'");
    target.itemHouseAddress = finder.castView(view, R.id.item_house_address, "field 'itemHouseAddress'");
    view = finder.findRequiredView(source, R.id.item_house_salary, "field 'itemHouseSalary'");
    target.itemHouseSalary = finder.castView(view, R.id.item_house_salary, "field 'itemHouseSalary'");
    // salaryContainer must be assigned here before the holder constructor calls
    // hideSalaryContainer, which reads it right after binding.
    view = finder.findRequiredView(source, R.id.new_house_salary_container, "field 'salaryContainer'");
    target.salaryContainer = finder.castView(view, R.id.new_house_salary_container, "field 'salaryContainer'");
    view = finder.findRequiredView(source, R.id.new_house_order, "field 'itemNewHouseOrder'");
    target.itemNewHouseOrder = finder.castView(view, R.id.new_house_order, "field 'itemNewHouseOrder'");
    // The image view is looked up last, but its order does not matter: each lookup is independent.
    view = finder.findRequiredView(source, R.id.new_house_img, "field 'dvAvatar'");
    target.dvAvatar = finder.castView(view, R.id.new_house_img, "field 'dvAvatar'");
    return unbinder;
  }

  // Overridable factory for the unbinder that bind returns.
  protected NewHouseUnbinder<T> createUnbinder(T target) {
    return new NewHouseUnbinder<T>(target);
  }

  protected static class NewHouseUnbinder<T extends NewHouseAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected NewHouseUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run on this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Must clear every field that bind sets, so the holder keeps no view references after unbind.
     */
    protected void releaseViews(T target) {
      target.itemHouseId = null;
      target.itemHouseName = null;
      target.itemHousePrice = null;
      target.itemNewHousePriceUnit = null;
      target.itemHouseAddress = null;
      target.itemHouseSalary = null;
      target.salaryContainer = null;
      target.itemNewHouseOrder = null;
      target.dvAvatar = null;
    }
  }
}
