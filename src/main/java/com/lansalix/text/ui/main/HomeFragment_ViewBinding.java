/*
 * Connects HomeFragment to its inflated layout: the constructor looks up the banner and the five
 * tap targets in the given root view, stores the banner into the fragment and routes every tap to
 * its OnClick method, keeping each clickable view in a field. unbind reverses this once, clearing
 * the fragment's banner, detaching each listener and dropping the references; a second call
 * throws.
 */
package com.lansalix.text.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.text.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f080110;

  private View view7f080112;

  private View view7f080113;

  private View view7f080115;

  private View view7f0801aa;

  /**
   * findRequiredView and findRequiredViewAsType throw, naming the field or method, when an id is
   * absent, so the layout passed as source must contain all six ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.home_asr_iv, "method 'OnClick'");
    view7f080110 = view;
    // DebouncingOnClickListener ignores further taps until a re-enable task posted by the first
    // tap has run, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_file_import_iv, "method 'OnClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_interpret_iv, "method 'OnClick'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tool_iv, "method 'OnClick'");
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'OnClick'");
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran; this.target is cleared next so that any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // Removing each listener stops the views from holding anonymous classes that reference the
    // fragment.
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
  }
}
