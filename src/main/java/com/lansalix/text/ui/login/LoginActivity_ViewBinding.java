/*
 * Connects LoginActivity's two view fields and its five clickable views to the inflated layout.
 * Every click listener forwards to the activity's OnClick. The clickable views are kept in fields
 * so that unbind can detach their listeners and clear the activity's fields.
 */
package com.lansalix.text.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.text.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231068;

  private View view2131231073;

  private View view2131231067;

  private View view2131231074;

  private View view2131231075;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // login_iv is both the loginIv field and a click target. initData can hide it, and its clicks
    // still reach OnClick.
    view = Utils.findRequiredView(source, R.id.login_iv, "field 'loginIv' and method 'OnClick'");
    target.loginIv = Utils.castView(view, R.id.login_iv, "field 'loginIv'", ImageView.class);
    view2131231068 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not open
    // Login2Activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // textView is only bound to a field and gets no click listener.
    target.textView = Utils.findRequiredViewAsType(source, R.id.login_number_tv, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_qq_iv, "method 'OnClick'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close, "method 'OnClick'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_iv, "method 'OnClick'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_tv, "method 'OnClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Only one call is allowed. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIv = null;
    target.textView = null;

    // Removing each listener drops its reference to the activity.
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
