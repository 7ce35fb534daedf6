/*
 * Connects NewHouseDetailFragment's view fields to the views of an inflated layout, and later
 * undoes that connection. bind looks up each required view by resource id and casts it into the
 * matching target field. For the four clickable views it also stores the view in the returned
 * unbinder and attaches a listener built from this binder and the target. The unbinder holds the
 * target until unbind, which nulls every field bound here and detaches the four listeners, so bind
 * must complete before unbind runs, and unbind may run only once per bind.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;

/**
 * The type parameter lets a subclass of the fragment be bound with the same field wiring; every
 * field written here has to stay reachable from this package.
 */
public class NewHouseDetailFragment$$ViewBinder<T extends NewHouseDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded into
    // it as soon as it is found; this same object is returned at the end.
    FragmentUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Every pair of calls follows one pattern: findRequiredView fails with an exception carrying
    // the description string when the id is absent from source, and castView converts the found
    // view to the field's declared type, failing with a similar description on a type mismatch.
    view = finder.findRequiredView(source, R.id.carousel_container, "field 'carouselContainer'");
    target.carouselContainer = finder.castView(view, R.id.carousel_container, "field 'carouselContainer'");
    view = finder.findRequiredView(source, R.id.new_house_detail_room_container, "field 'llHousePhotosContainer'");
    target.llHousePhotosContainer = finder.castView(view, R.id.new_house_detail_room_container, "field 'llHousePhotosContainer'");
    view = finder.findRequiredView(source, R.id.max_policy_container, "field 'llMaxPolicyContainer'");
    target.llMaxPolicyContainer = finder.castView(view, R.id.max_policy_container, "field 'llMaxPolicyContainer'");
    view = finder.findRequiredView(source, R.id.salary_policy_container, "field 'llSalaryPolicyContainer'");
    target.llSalaryPolicyContainer = finder.castView(view, R.id.salary_policy_container, "field 'llSalaryPolicyContainer'");
    // For clickable views the description names both the field and the onClick method, so a
    // missing view reports both bindings in its message.
    view = finder.findRequiredView(source, R.id.new_house_detail_customer_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = finder.castView(view, R.id.new_house_detail_customer_order, "field 'btnOrder'");
    // The raw view is kept in the unbinder because clearFields detaches the listener through this
    // stored reference, not through the target field.
    viewBinding.orderButtonView = view;
    // The listener receives this binder and the target, and it is removed again only in
    // clearFields.
    view.setOnClickListener(new OrderButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_house_detail_building_name, "field 'tvBuildName'");
    target.tvBuildName = finder.castView(view, R.id.new_house_detail_building_name, "field 'tvBuildName'");
    view = finder.findRequiredView(source, R.id.new_house_detail_price, "field 'tvBuildPrice'");
    target.tvBuildPrice = finder.castView(view, R.id.new_house_detail_price, "field 'tvBuildPrice'");
    view = finder.findRequiredView(source, R.id.new_house_detail_price_unit, "field 'tvBuildPriceUnit'");
    target.tvBuildPriceUnit = finder.castView(view, R.id.new_house_detail_price_unit, "field 'tvBuildPriceUnit'");
    view = finder.findRequiredView(source, R.id.build_tag_container, "field 'flTagContainer'");
    target.flTagContainer = finder.castView(view, R.id.build_tag_container, "field 'flTagContainer'");
    view = finder.findRequiredView(source, R.id.new_house_detail_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.new_house_detail_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.new_house_detail_salary, "field 'tvSalary'");
    target.tvSalary = finder.castView(view, R.id.new_house_detail_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.new_house_detail_salary_policy, "field 'tvSalaryPolicy'");
    target.tvSalaryPolicy = finder.castView(view, R.id.new_house_detail_salary_policy, "field 'tvSalaryPolicy'");
    view = finder.findRequiredView(source, R.id.new_house_detail_room_photo, "field 'vpRoomPhotos'");
    target.vpRoomPhotos = finder.castView(view, R.id.new_house_detail_room_photo, "field 'vpRoomPhotos'");
    view = finder.findRequiredView(source, R.id.new_house_build_detail_rl, "field 'rlRoomDetail' and method 'onClick'");
    target.rlRoomDetail = finder.castView(view, R.id.new_house_build_detail_rl, "field 'rlRoomDetail'");
    viewBinding.roomDetailView = view;
    view.setOnClickListener(new RoomDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_house_detail_building_type, "field 'tvBuildingType'");
    target.tvBuildingType = finder.castView(view, R.id.new_house_detail_building_type, "field 'tvBuildingType'");
    view = finder.findRequiredView(source, R.id.new_house_detail_wuye_type, "field 'tvWuyeType'");
    target.tvWuyeType = finder.castView(view, R.id.new_house_detail_wuye_type, "field 'tvWuyeType'");
    view = finder.findRequiredView(source, R.id.new_house_detail_average_price, "field 'tvAveragePrice'");
    target.tvAveragePrice = finder.castView(view, R.id.new_house_detail_average_price, "field 'tvAveragePrice'");
    view = finder.findRequiredView(source, R.id.new_house_detail_property, "field 'tvChanquan'");
    target.tvChanquan = finder.castView(view, R.id.new_house_detail_property, "field 'tvChanquan'");
    view = finder.findRequiredView(source, R.id.new_house_build_detail_traffic_ll, "field 'rlTraffic' and method 'onClick'");
    target.rlTraffic = finder.castView(view, R.id.new_house_build_detail_traffic_ll, "field 'rlTraffic'");
    viewBinding.trafficView = view;
    view.setOnClickListener(new TrafficClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_house_detail_map, "field 'mvMap'");
    target.mvMap = finder.castView(view, R.id.new_house_detail_map, "field 'mvMap'");
    view = finder.findRequiredView(source, R.id.new_house_detail_calc_rl, "field 'rlCalc' and method 'onClick'");
    target.rlCalc = finder.castView(view, R.id.new_house_detail_calc_rl, "field 'rlCalc'");
    viewBinding.calcView = view;
    view.setOnClickListener(new CalcClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_house_detail_build_around_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.new_house_detail_build_around_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.new_house_detail_build_around_school, "field 'tvSchoole'");
    target.tvSchoole = finder.castView(view, R.id.new_house_detail_build_around_school, "field 'tvSchoole'");
    view = finder.findRequiredView(source, R.id.new_house_detail_build_around_subwayline, "field 'tvSubwayLine'");
    target.tvSubwayLine = finder.castView(view, R.id.new_house_detail_build_around_subwayline, "field 'tvSubwayLine'");
    view = finder.findRequiredView(source, R.id.new_house_detail_build_around_busline, "field 'tvBus'");
    target.tvBus = finder.castView(view, R.id.new_house_detail_build_around_busline, "field 'tvBus'");
    view = finder.findRequiredView(source, R.id.new_house_detail_build_around_market, "field 'tvSuperMarket'");
    target.tvSuperMarket = finder.castView(view, R.id.new_house_detail_build_around_market, "field 'tvSuperMarket'");
    // The returned unbinder is the only handle for undoing these bindings; without it the fields
    // and listeners stay in place.
    return viewBinding;
  }

  /**
   * This is a protected factory hook: a subclass of this binder can override it to return its own
   * FragmentUnbinder subclass, whose clearFields can extend the clearing.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the four clickable views until unbind.
   */
  protected static class FragmentUnbinder<T extends NewHouseDetailFragment> implements Unbinder {
    private T target;

    /**
     * Set by bind for the order button and read in clearFields to detach its listener; the three
     * view fields below follow the same rule for room detail, traffic and calculator.
     */
    View orderButtonView;

    View roomDetailView;

    View trafficView;

    View calcView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind call throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target after clearing lets the fragment be collected even while this unbinder
      // is still held, and arms the guard above.
      target = null;
    }

    /**
     * Precondition: bind has finished, because the four stored views are dereferenced directly.
     * Each listener is detached before its field is nulled, and the non-clickable fields are
     * simply set to null.
     */
    protected void clearFields(T target) {
      target.carouselContainer = null;
      target.llHousePhotosContainer = null;
      target.llMaxPolicyContainer = null;
      target.llSalaryPolicyContainer = null;
      orderButtonView.setOnClickListener(null);
      target.btnOrder = null;
      target.tvBuildName = null;
      target.tvBuildPrice = null;
      target.tvBuildPriceUnit = null;
      target.flTagContainer = null;
      target.tvAddress = null;
      target.tvSalary = null;
      target.tvSalaryPolicy = null;
      target.vpRoomPhotos = null;
      roomDetailView.setOnClickListener(null);
      target.rlRoomDetail = null;
      target.tvBuildingType = null;
      target.tvWuyeType = null;
      target.tvAveragePrice = null;
      target.tvChanquan = null;
      trafficView.setOnClickListener(null);
      target.rlTraffic = null;
      target.mvMap = null;
      calcView.setOnClickListener(null);
      target.rlCalc = null;
      target.tvHospital = null;
      target.tvSchoole = null;
      target.tvSubwayLine = null;
      target.tvBus = null;
      target.tvSuperMarket = null;
    }
  }
}
