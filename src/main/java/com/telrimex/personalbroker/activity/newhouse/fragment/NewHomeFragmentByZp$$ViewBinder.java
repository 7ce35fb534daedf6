/*
 * Attaches the views of NewHomeFragmentByZp's layout to the fragment's fields and routes clicks on
 * its three search views to the fragment's onClick. bind creates an InnerUnbinder, whose
 * constructor does every lookup against source and keeps the target. A later unbind nulls the same
 * fields and detaches the click listeners. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time rather than leaving a null field. Each binding can be unbound once;
 * a second call throws.
 */
package com.telrimex.personalbroker.activity.newhouse.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.customerview.AutoTextView;
import com.telrimex.personalbroker.customerview.HorizontalScrollViewPager;
import com.telrimex.personalbroker.customerview.MyListView;
import com.telrimex.personalbroker.customerview.ObservableScrollView;
import com.telrimex.personalbroker.customerview.PullToRefreshLayoutNormal;

public class NewHomeFragmentByZp$$ViewBinder<T extends NewHomeFragmentByZp> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made per call, so each bind keeps its own view references and its own
    // one-shot unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind. The three View fields keep the clickable views so their
   * listeners can still be removed after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends NewHomeFragmentByZp> implements Unbinder {
    protected T target;

    private View ivTeamSearchView;

    private View etTeamSearchView;

    private View newHomeSeachView;

    /**
     * The lookups run in constructor order. Each findRequiredViewAsType finds the id in source and
     * checks the view's class. The quoted text names the field in the error raised when either
     * step fails.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.pullIcon = finder.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
      target.refreshingIcon = finder.findRequiredViewAsType(source, R.id.refreshing_icon, "field 'refreshingIcon'", ImageView.class);
      target.stateTv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
      target.stateTime = finder.findRequiredViewAsType(source, R.id.state_time, "field 'stateTime'", TextView.class);
      target.stateIv = finder.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
      target.headView = finder.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
      target.vpNewhouse = finder.findRequiredViewAsType(source, R.id.vp_newhouse, "field 'vpNewhouse'", HorizontalScrollViewPager.class);
      target.llPoint = finder.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
      target.llBaobeidaikan = finder.findRequiredViewAsType(source, R.id.ll_baobeidaikan, "field 'llBaobeidaikan'", LinearLayout.class);
      target.llMybuilding = finder.findRequiredViewAsType(source, R.id.ll_mybuilding, "field 'llMybuilding'", LinearLayout.class);
      target.llYejipaihang = finder.findRequiredViewAsType(source, R.id.ll_yejipaihang, "field 'llYejipaihang'", LinearLayout.class);
      target.llHotActivity = finder.findRequiredViewAsType(source, R.id.ll_hot_activity, "field 'llHotActivity'", LinearLayout.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.zoumadeng = finder.findRequiredViewAsType(source, R.id.zoumadeng, "field 'zoumadeng'", AutoTextView.class);
      target.imageviewDynamic = finder.findRequiredViewAsType(source, R.id.imageview_dynamic, "field 'imageviewDynamic'", ImageView.class);
      target.fragment1 = finder.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
      target.imageviewNewbuilding = finder.findRequiredViewAsType(source, R.id.imageview_newbuilding, "field 'imageviewNewbuilding'", ImageView.class);
      target.scHome = finder.findRequiredViewAsType(source, R.id.sc_home, "field 'scHome'", ObservableScrollView.class);
      target.pullupIcon = finder.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
      target.loadingIcon = finder.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
      target.loadstateTv = finder.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
      target.loadstateIv = finder.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
      target.loadmoreView = finder.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PullToRefreshLayoutNormal.class);
      target.llHomeAsasa = finder.findRequiredViewAsType(source, R.id.ll_home_asasa, "field 'llHomeAsasa'", RelativeLayout.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
      // baseListTopArea is bound from fl_content, an id that does not match its name; the fragment
      // moves its title view between this container and flContent1.
      target.baseListTopArea = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'baseListTopArea'", FrameLayout.class);
      // For each clickable view the raw View is found once, cast for the field, stored for unbind
      // and given a listener.
      View view = finder.findRequiredView(source, R.id.iv_team_search, "field 'ivTeamSearch' and method 'onClick'");
      target.ivTeamSearch = finder.castView(view, R.id.iv_team_search, "field 'ivTeamSearch'");
      ivTeamSearchView = view;
      // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the fragment's
      // onClick, which tells the three views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.et_team_search, "field 'etTeamSearch' and method 'onClick'");
      target.etTeamSearch = finder.castView(view, R.id.et_team_search, "field 'etTeamSearch'");
      etTeamSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.new_home_seach, "field 'newHomeSeach' and method 'onClick'");
      target.newHomeSeach = finder.castView(view, R.id.new_home_seach, "field 'newHomeSeach'");
      newHomeSeachView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.flContent1 = finder.findRequiredViewAsType(source, R.id.fl_content1, "field 'flContent1'", FrameLayout.class);
    }

    /**
     * Valid only once per binding: the target reference doubles as the "still bound" flag.
     */
    @Override
    public void unbind() {
      // The field is copied to a local so the null check and the clearing below use one reference;
      // a second call finds null and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every field lets the fragment drop its view references; this list has to match
      // the constructor's list field for field.
      target.pullIcon = null;
      target.refreshingIcon = null;
      target.stateTv = null;
      target.stateTime = null;
      target.stateIv = null;
      target.headView = null;
      target.vpNewhouse = null;
      target.llPoint = null;
      target.llBaobeidaikan = null;
      target.llMybuilding = null;
      target.llYejipaihang = null;
      target.llHotActivity = null;
      target.tvName = null;
      target.zoumadeng = null;
      target.imageviewDynamic = null;
      target.fragment1 = null;
      target.imageviewNewbuilding = null;
      target.scHome = null;
      target.pullupIcon = null;
      target.loadingIcon = null;
      target.loadstateTv = null;
      target.loadstateIv = null;
      target.loadmoreView = null;
      target.swipeRefreshLayout = null;
      target.llHomeAsasa = null;
      target.listview = null;
      target.baseListTopArea = null;
      target.ivTeamSearch = null;
      target.etTeamSearch = null;
      target.newHomeSeach = null;
      target.flContent1 = null;

      // Listeners are detached before the references are dropped, so these views no longer call
      // into the fragment after unbinding.
      ivTeamSearchView.setOnClickListener(null);
      ivTeamSearchView = null;
      etTeamSearchView.setOnClickListener(null);
      etTeamSearchView = null;
      newHomeSeachView.setOnClickListener(null);
      newHomeSeachView = null;

      // Nulling the target marks this binding as spent for the check at the top.
      this.target = null;
    }
  }
}
