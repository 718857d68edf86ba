/*
 * ButterKnife-style binder for MeFramgnet. The constructor looks up required views in source,
 * stores ten of them in the target's fields, and routes clicks on eight views to target.OnClick
 * through debouncing listeners. It keeps its own reference to each clickable view so that unbind
 * can remove the listeners. unbind clears the target fields and listeners; it may run only once
 * after construction, and a second call throws.
 */
package com.lansalix.text.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.text.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the me tab's views and sends clicks on its rows, the title icon and the VIP button to
 * MeFramgnet.OnClick.
 */
public class MeFramgnet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the check against a second unbind.
   */
  private MeFramgnet target;

  /**
   * The view_ fields hold every clickable view, including five with no target field, such as
   * feedback and the title icon. unbind needs them to remove the listeners.
   */
  private View view_my_good_layout;

  private View view_my_invite_friends_layout;

  private View view_open_vip;

  private View view_my_feedback_layout;

  private View view_title_iv_right;

  private View view_my_service_layout;

  private View view_my_setting_layout;

  private View view_my_help_layout;

  public MeFramgnet_ViewBinding(final MeFramgnet target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.my_good_layout, "field 'my_good_layout' and method 'OnClick'");
    // castView also checks that the view is a RelativeLayout, naming the field in the error if it
    // is not.
    target.my_good_layout = Utils.castView(view, R.id.my_good_layout, "field 'my_good_layout'", RelativeLayout.class);
    view_my_good_layout = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one OnClick method serves every clickable row.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout' and method 'OnClick'");
    target.my_invite_friends_layout = Utils.castView(view, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout'", RelativeLayout.class);
    view_my_invite_friends_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are only bound to fields and get no click handling.
    target.mRedCountTv = Utils.findRequiredViewAsType(source, R.id.red_count_tv, "field 'mRedCountTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'mID'", TextView.class);
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.me_picture, "field 'mPicture'", ImageView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'open_vip' and method 'OnClick'");
    target.open_vip = Utils.castView(view, R.id.open_vip, "field 'open_vip'", ImageView.class);
    view_open_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vip_state = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vip_state'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    // Bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'OnClick'");
    view_my_feedback_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_right, "method 'OnClick'");
    view_title_iv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'OnClick'");
    view_my_service_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'OnClick'");
    view_my_setting_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_help_layout, "method 'OnClick'");
    view_my_help_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFramgnet target = this.target;
    // Clearing the target first means a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after they are destroyed.
    target.my_good_layout = null;
    target.my_invite_friends_layout = null;
    target.mRedCountTv = null;
    target.smartRefreshLayout = null;
    target.mID = null;
    target.mPicture = null;
    target.vip_tv = null;
    target.open_vip = null;
    target.vip_state = null;
    target.mExpressContainer = null;

    // Removing each listener drops the views' reference to the target through the anonymous
    // listener.
    view_my_good_layout.setOnClickListener(null);
    view_my_good_layout = null;
    view_my_invite_friends_layout.setOnClickListener(null);
    view_my_invite_friends_layout = null;
    view_open_vip.setOnClickListener(null);
    view_open_vip = null;
    view_my_feedback_layout.setOnClickListener(null);
    view_my_feedback_layout = null;
    view_title_iv_right.setOnClickListener(null);
    view_title_iv_right = null;
    view_my_service_layout.setOnClickListener(null);
    view_my_service_layout = null;
    view_my_setting_layout.setOnClickListener(null);
    view_my_setting_layout = null;
    view_my_help_layout.setOnClickListener(null);
    view_my_help_layout = null;
  }
}
