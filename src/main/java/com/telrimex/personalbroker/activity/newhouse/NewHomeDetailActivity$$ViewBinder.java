/*
 * Connects NewHomeDetailActivity's annotated view fields and its onClick handler to the views of
 * the inflated layout, and later disconnects them. bind creates an InnerUnbinder whose constructor
 * looks up each view by id through the Finder, casts it to the field's declared type and stores it
 * on the target. Four of those views also get a click listener that forwards to target.onClick.
 * The unbinder keeps the target and those four views so unbind can null every field and detach the
 * listeners. A binder is used once: unbind clears its target, and a second unbind throws.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;

/**
 * Entry point used through the ViewBinder interface: bind does no lookup itself and hands the
 * target, finder and source straight to a new InnerUnbinder, whose constructor does all the
 * binding. The type bound lets the same binder serve subclasses of NewHomeDetailActivity.
 */
public class NewHomeDetailActivity$$ViewBinder<T extends com.telrimex.personalbroker.activity.newhouse.NewHomeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs to undo the binding: the target whose fields it filled and the four
   * views that received click listeners. It is protected and static, so it keeps no reference to
   * the outer binder.
   */
  protected static class InnerUnbinder<T extends com.telrimex.personalbroker.activity.newhouse.NewHomeDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared to null at the end of unbind; a null value is how unbind
     * detects a repeated call.
     */
    protected T target;

    /**
     * View found for btn_xiangmujingli, kept only so unbind can remove the click listener set on
     * it; the next three fields do the same for btn_guanzhu, btn_wodekehu and btn_baobeikehu.
     */
    private View view2131558650;

    private View view2131558651;

    private View view2131558653;

    private View view2131558654;

    /**
     * Binds the four clickable views first, since they need both a field and a listener, then
     * every plain field. All lookups are required, so the first id missing from the inflated
     * layout makes the Finder fail and the constructor stops partway, leaving later fields unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method so the Finder's failure message
      // says which binding needed this id.
      view = finder.findRequiredView(source, R.id.btn_xiangmujingli, "field 'btnXiangmujingli' and method 'onClick'");
      // castView converts the found View to the field's declared type, here the LinearLayout
      // declared in the activity, and reports a type mismatch with the field name.
      target.btnXiangmujingli = finder.castView(view, R.id.btn_xiangmujingli, "field 'btnXiangmujingli'");
      // Stored before the listener is set so unbind can reach this exact view later without
      // another lookup.
      view2131558650 = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks and then calls doClick; all
      // four buttons forward to the single target.onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the constructor's target parameter captured by the anonymous class, not the
          // field, so it is unaffected by unbind clearing this.target; unbind instead detaches the
          // listener.
          target.onClick(p0);
        }
      });
      // Same pattern for btn_guanzhu; the activity disables and re-enables this view while its
      // collect and uncollect requests run.
      view = finder.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onClick'");
      target.btnGuanzhu = finder.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'");
      view2131558651 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Same pattern for btn_wodekehu, whose click opens the Report screen in the activity.
      view = finder.findRequiredView(source, R.id.btn_wodekehu, "field 'btnWodekehu' and method 'onClick'");
      target.btnWodekehu = finder.castView(view, R.id.btn_wodekehu, "field 'btnWodekehu'");
      view2131558653 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Same pattern for btn_baobeikehu; after it, no further view receives a listener from this
      // binder.
      view = finder.findRequiredView(source, R.id.btn_baobeikehu, "field 'btnBaobeikehu' and method 'onClick'");
      target.btnBaobeikehu = finder.castView(view, R.id.btn_baobeikehu, "field 'btnBaobeikehu'");
      view2131558654 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // From here each field is bound with findRequiredViewAsType, which combines the lookup and
      // cast in one call and keeps no view reference in the unbinder because these views have no
      // listener to remove.
      target.newHouseDetailCustomerOrder = finder.findRequiredViewAsType(source, R.id.new_house_detail_customer_order, "field 'newHouseDetailCustomerOrder'", Button.class);
      // The pager whose adapter and page listener the activity sets once the image response
      // arrives.
      target.vpTopimage = finder.findRequiredViewAsType(source, R.id.vp_topimage, "field 'vpTopimage'", ViewPager.class);
      target.rl_viewpager = finder.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
      target.tv_topimage_pages = finder.findRequiredViewAsType(source, R.id.tv_topimage_pages, "field 'tv_topimage_pages'", TextView.class);
      target.newHousePrice = finder.findRequiredViewAsType(source, R.id.new_house_price, "field 'newHousePrice'", TextView.class);
      target.buildTagContainer = finder.findRequiredViewAsType(source, R.id.build_tag_container, "field 'buildTagContainer'", FlexboxLayout.class);
      target.newHouseDetailAddress = finder.findRequiredViewAsType(source, R.id.new_house_detail_address, "field 'newHouseDetailAddress'", TextView.class);
      target.tvYixiangkehu = finder.findRequiredViewAsType(source, R.id.tv_yixiangkehu, "field 'tvYixiangkehu'", TextView.class);
      target.tvHezuojingjiren = finder.findRequiredViewAsType(source, R.id.tv_hezuojingjiren, "field 'tvHezuojingjiren'", TextView.class);
      target.tvZuijinchengjiao = finder.findRequiredViewAsType(source, R.id.tv_zuijinchengjiao, "field 'tvZuijinchengjiao'", TextView.class);
      target.maxPolicyContainer = finder.findRequiredViewAsType(source, R.id.max_policy_container, "field 'maxPolicyContainer'", LinearLayout.class);
      target.tvKaipanshijian = finder.findRequiredViewAsType(source, R.id.tv_kaipanshijian, "field 'tvKaipanshijian'", TextView.class);
      target.tvJiaofangshijian = finder.findRequiredViewAsType(source, R.id.tv_jiaofangshijian, "field 'tvJiaofangshijian'", TextView.class);
      target.salaryPolicyContainer = finder.findRequiredViewAsType(source, R.id.salary_policy_container, "field 'salaryPolicyContainer'", LinearLayout.class);
      target.newHouseDetailMore = finder.findRequiredViewAsType(source, R.id.new_house_detail_more, "field 'newHouseDetailMore'", ImageView.class);
      target.newHouseDetailBuildingDetail = finder.findRequiredViewAsType(source, R.id.new_house_detail_building_detail, "field 'newHouseDetailBuildingDetail'", TextView.class);
      target.newHouseBuildDetailRl = finder.findRequiredViewAsType(source, R.id.new_house_build_detail_rl, "field 'newHouseBuildDetailRl'", RelativeLayout.class);
      target.tvKaipanshijian2 = finder.findRequiredViewAsType(source, R.id.tv_kaipanshijian2, "field 'tvKaipanshijian2'", TextView.class);
      target.tvYongjin = finder.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
      target.tuijianliyou = finder.findRequiredViewAsType(source, R.id.tuijianliyou, "field 'tuijianliyou'", TextView.class);
      target.tv_detail_location = finder.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tv_detail_location'", TextView.class);
      target.newHouseDetailTrafficRight = finder.findRequiredViewAsType(source, R.id.new_house_detail_traffic_right, "field 'newHouseDetailTrafficRight'", ImageView.class);
      target.newHouseDetailBuildingTrafficMore = finder.findRequiredViewAsType(source, R.id.new_house_detail_building_traffic_more, "field 'newHouseDetailBuildingTrafficMore'", TextView.class);
      // Scroll view the activity resizes to 215dp, or to zero height when the same-area response
      // parses to null.
      target.horizontalScrollview2 = finder.findRequiredViewAsType(source, R.id.horizontal_scrollview2, "field 'horizontalScrollview2'", HorizontalScrollView.class);
      // Container to which the activity appends one inflated item per same-area building.
      target.id_gallery = finder.findRequiredViewAsType(source, R.id.id_gallery, "field 'id_gallery'", LinearLayout.class);
      target.btnMaidian = finder.findRequiredViewAsType(source, R.id.btn_maidian, "field 'btnMaidian'", TextView.class);
      target.btnXiangqing = finder.findRequiredViewAsType(source, R.id.btn_xiangqing, "field 'btnXiangqing'", TextView.class);
      target.llXiangqing = finder.findRequiredViewAsType(source, R.id.ll_xiangqing, "field 'llXiangqing'", LinearLayout.class);
      // The field name and the id differ here: tv_red_line_two is bound to R.id.tv_red_line, so
      // renaming either side must keep this pair in step.
      target.tv_red_line_two = finder.findRequiredViewAsType(source, R.id.tv_red_line, "field 'tv_red_line_two'", TextView.class);
      target.llMaidian = finder.findRequiredViewAsType(source, R.id.ll_maidian, "field 'llMaidian'", LinearLayout.class);
      target.ll_point_detail = finder.findRequiredViewAsType(source, R.id.ll_point_detail, "field 'll_point_detail'", LinearLayout.class);
      target.maidianJiageyoushi = finder.findRequiredViewAsType(source, R.id.maidian_jiageyoushi, "field 'maidianJiageyoushi'", TextView.class);
      target.maidianHuxingmianji = finder.findRequiredViewAsType(source, R.id.maidian_huxingmianji, "field 'maidianHuxingmianji'", TextView.class);
      target.maidianYiliaopeizhi = finder.findRequiredViewAsType(source, R.id.maidian_yiliaopeizhi, "field 'maidianYiliaopeizhi'", TextView.class);
      target.maidianJiaotongchuxing = finder.findRequiredViewAsType(source, R.id.maidian_jiaotongchuxing, "field 'maidianJiaotongchuxing'", TextView.class);
      target.maidianXiangmutese = finder.findRequiredViewAsType(source, R.id.maidian_xiangmutese, "field 'maidianXiangmutese'", TextView.class);
      target.maidianQitamaidian = finder.findRequiredViewAsType(source, R.id.maidian_qitamaidian, "field 'maidianQitamaidian'", TextView.class);
      target.maidianKehunianling = finder.findRequiredViewAsType(source, R.id.maidian_kehunianling, "field 'maidianKehunianling'", TextView.class);
      target.maidianGoufangmudi = finder.findRequiredViewAsType(source, R.id.maidian_goufangmudi, "field 'maidianGoufangmudi'", TextView.class);
      target.maidianGoufangyusuan = finder.findRequiredViewAsType(source, R.id.maidian_goufangyusuan, "field 'maidianGoufangyusuan'", TextView.class);
      target.maidianKehuzhiye = finder.findRequiredViewAsType(source, R.id.maidian_kehuzhiye, "field 'maidianKehuzhiye'", TextView.class);
      target.maidianGongzuoquyu = finder.findRequiredViewAsType(source, R.id.maidian_gongzuoquyu, "field 'maidianGongzuoquyu'", TextView.class);
      target.maidianJuzhuquyu = finder.findRequiredViewAsType(source, R.id.maidian_juzhuquyu, "field 'maidianJuzhuquyu'", TextView.class);
      target.xiangmumingcheng = finder.findRequiredViewAsType(source, R.id.xiangmumingcheng, "field 'xiangmumingcheng'", TextView.class);
      target.xiangmudizhi = finder.findRequiredViewAsType(source, R.id.xiangmudizhi, "field 'xiangmudizhi'", TextView.class);
      target.kaifashang = finder.findRequiredViewAsType(source, R.id.kaifashang, "field 'kaifashang'", TextView.class);
      target.zuizaokaipan = finder.findRequiredViewAsType(source, R.id.zuizaokaipan, "field 'zuizaokaipan'", TextView.class);
      target.zuizaojiaofang = finder.findRequiredViewAsType(source, R.id.zuizaojiaofang, "field 'zuizaojiaofang'", TextView.class);
      target.yushouxuke = finder.findRequiredViewAsType(source, R.id.yushouxuke, "field 'yushouxuke'", TextView.class);
      target.guihuahushu = finder.findRequiredViewAsType(source, R.id.guihuahushu, "field 'guihuahushu'", TextView.class);
      target.jianzuleixing = finder.findRequiredViewAsType(source, R.id.jianzuleixing, "field 'jianzuleixing'", TextView.class);
      target.wuyeleixing = finder.findRequiredViewAsType(source, R.id.wuyeleixing, "field 'wuyeleixing'", TextView.class);
      target.chanquannianxian = finder.findRequiredViewAsType(source, R.id.chanquannianxian, "field 'chanquannianxian'", TextView.class);
      target.wuyegongsi = finder.findRequiredViewAsType(source, R.id.wuyegongsi, "field 'wuyegongsi'", TextView.class);
      target.zhandimianji = finder.findRequiredViewAsType(source, R.id.zhandimianji, "field 'zhandimianji'", TextView.class);
      target.jianzhumianji = finder.findRequiredViewAsType(source, R.id.jianzhumianji, "field 'jianzhumianji'", TextView.class);
      target.rongjilv = finder.findRequiredViewAsType(source, R.id.rongjilv, "field 'rongjilv'", TextView.class);
      target.lvhualv = finder.findRequiredViewAsType(source, R.id.lvhualv, "field 'lvhualv'", TextView.class);
      target.wuyefeiyong = finder.findRequiredViewAsType(source, R.id.wuyefeiyong, "field 'wuyefeiyong'", TextView.class);
      target.gongnuanfangshi = finder.findRequiredViewAsType(source, R.id.gongnuanfangshi, "field 'gongnuanfangshi'", TextView.class);
      target.shuidianranqi = finder.findRequiredViewAsType(source, R.id.shuidianranqi, "field 'shuidianranqi'", TextView.class);
      target.xianwusheshi = finder.findRequiredViewAsType(source, R.id.xianwusheshi, "field 'xianwusheshi'", TextView.class);
      // The two arrow views are declared as Button in the activity; castView fails if the layout
      // uses a view type incompatible with Button for these ids.
      target.iv_left_arrow = finder.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'iv_left_arrow'", Button.class);
      target.iv_right_arrow = finder.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", Button.class);
      target.hs_shuipinghuadong = finder.findRequiredViewAsType(source, R.id.hs_shuipinghuadong, "field 'hs_shuipinghuadong'", HorizontalScrollView.class);
      // Container receiving the inflated items whose child count and positions decide the arrow
      // visibility in the activity.
      target.my_container2 = finder.findRequiredViewAsType(source, R.id.my_container2, "field 'my_container2'", LinearLayout.class);
    }

    /**
     * Undoes the binding: nulls every field bound in the constructor, detaches the four click
     * listeners and drops the target, so the released views and activity are no longer referenced
     * from here.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of acting on views it no longer
      // holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are cleared in the same order they were bound; each assignment only drops the
      // activity's reference, the views themselves are untouched.
      target.btnXiangmujingli = null;
      target.btnGuanzhu = null;
      target.btnWodekehu = null;
      target.btnBaobeikehu = null;
      target.newHouseDetailCustomerOrder = null;
      target.vpTopimage = null;
      target.rl_viewpager = null;
      target.tv_topimage_pages = null;
      target.newHousePrice = null;
      target.buildTagContainer = null;
      target.newHouseDetailAddress = null;
      target.tvYixiangkehu = null;
      target.tvHezuojingjiren = null;
      target.tvZuijinchengjiao = null;
      target.maxPolicyContainer = null;
      target.tvKaipanshijian = null;
      target.tvJiaofangshijian = null;
      target.salaryPolicyContainer = null;
      target.newHouseDetailMore = null;
      target.newHouseDetailBuildingDetail = null;
      target.newHouseBuildDetailRl = null;
      target.tvKaipanshijian2 = null;
      target.tvYongjin = null;
      target.tuijianliyou = null;
      target.tv_detail_location = null;
      target.newHouseDetailTrafficRight = null;
      target.newHouseDetailBuildingTrafficMore = null;
      target.horizontalScrollview2 = null;
      target.id_gallery = null;
      target.btnMaidian = null;
      target.btnXiangqing = null;
      target.llXiangqing = null;
      target.tv_red_line_two = null;
      target.llMaidian = null;
      target.ll_point_detail = null;
      target.maidianJiageyoushi = null;
      target.maidianHuxingmianji = null;
      target.maidianYiliaopeizhi = null;
      target.maidianJiaotongchuxing = null;
      target.maidianXiangmutese = null;
      target.maidianQitamaidian = null;
      target.maidianKehunianling = null;
      target.maidianGoufangmudi = null;
      target.maidianGoufangyusuan = null;
      target.maidianKehuzhiye = null;
      target.maidianGongzuoquyu = null;
      target.maidianJuzhuquyu = null;
      target.xiangmumingcheng = null;
      target.xiangmudizhi = null;
      target.kaifashang = null;
      target.zuizaokaipan = null;
      target.zuizaojiaofang = null;
      target.yushouxuke = null;
      target.guihuahushu = null;
      target.jianzuleixing = null;
      target.wuyeleixing = null;
      target.chanquannianxian = null;
      target.wuyegongsi = null;
      target.zhandimianji = null;
      target.jianzhumianji = null;
      target.rongjilv = null;
      target.lvhualv = null;
      target.wuyefeiyong = null;
      target.gongnuanfangshi = null;
      target.shuidianranqi = null;
      target.xianwusheshi = null;
      target.iv_left_arrow = null;
      target.iv_right_arrow = null;
      target.hs_shuipinghuadong = null;
      target.my_container2 = null;

      // Each stored view gets a null listener before its reference is dropped; clearing the field
      // alone would leave the listener, and through it the activity, attached to the view.
      view2131558650.setOnClickListener(null);
      view2131558650 = null;
      view2131558651.setOnClickListener(null);
      view2131558651 = null;
      view2131558653.setOnClickListener(null);
      view2131558653 = null;
      view2131558654.setOnClickListener(null);
      view2131558654 = null;

      // Cleared last, which marks the binder as spent for the check at the top of unbind.
      this.target = null;
    }
  }
}
