/*
 * Binds SplashActivity's image view and retry button by id and routes button clicks to its OnClick
 * method; unbind reverses each binding.
 */
package com.lansalix.text.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.text.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can detach the click listener from the retry button.
   */
  private View view7f080234;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mImgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'mImgSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tautology, "field 'tautology' and method 'OnClick'");
    target.tautology = Utils.castView(view, R.id.tautology, "field 'tautology'", Button.class);
    view7f080234 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSplash = null;
    target.tautology = null;

    view7f080234.setOnClickListener(null);
    view7f080234 = null;
  }
}
