/*
 * Connects Login2Activity's fields and click handling to its inflated layout. The constructor
 * looks up the two text fields and the send-code button. It gives five views a debouncing click
 * listener, and every listener forwards to the activity's OnClick. Each clickable view is kept in
 * a field so that unbind can remove its listener and clear the activity's bound fields.
 */
package com.lansalix.text.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.text.R;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  private View view2131231067;

  private View view2131231075;

  private View view2131231073;

  private View view2131231068;

  private View view2131231226;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field or method when a required id is absent
   * from source.
   */
  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    this.target = target;

    View view;
    target.login_name = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'login_name'", EditText.class);
    target.login_pass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'login_pass'", EditText.class);
    // A single lookup both fills mSendVerifyTv and becomes a click target.
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'mSendVerifyTv' and method 'OnClick'");
    target.mSendVerifyTv = Utils.castView(view, R.id.send_verify_tv, "field 'mSendVerifyTv'", TextView.class);
    view2131231226 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // fire OnClick twice.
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
    view = Utils.findRequiredView(source, R.id.login_wx_tv, "method 'OnClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_iv, "method 'OnClick'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv, "method 'OnClick'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login2Activity target = this.target;
    // Only one call is allowed. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_name = null;
    target.login_pass = null;
    target.mSendVerifyTv = null;

    // Removing each listener drops its reference to the activity.
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
