/*
 * Attaches InviteActivity to its views: finds the title text into mTitle and sends taps on the
 * poster, link and back views to OnClick, keeping each view so unbind can detach its listener.
 * unbind runs once and throws if called again.
 */
package com.lansalix.text.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.text.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View view7f0801fe;

  private View view7f0801fd;

  private View view7f080253;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // The order of these lookups does not matter to OnClick, which switches on the id of the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.share_poster_iv, "method 'OnClick'");
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_link_iv, "method 'OnClick'");
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A null target means unbind already ran; clearing this.target first makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
  }
}
