/*
 * Sets a DialogAdapter.MyViewHolder's two fields to views found by id in the given row view, and
 * clears them again in unbind.
 */
package com.lansalix.text.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.text.R;

public class DialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.MyViewHolder target;

  public DialogAdapter$MyViewHolder_ViewBinding(DialogAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both lookups throw when an id is absent from source, so the row layout must contain both
    // views.
    target.dialog_video_tv = Utils.findRequiredViewAsType(source, R.id.dialog_video_tv, "field 'dialog_video_tv'", TextView.class);
    target.item_iv = Utils.findRequiredView(source, R.id.item_iv, "field 'item_iv'");
  }

  @Override
  public void unbind() {
    DialogAdapter.MyViewHolder target = this.target;
    // Each binding can be unbound only once; a second call throws because target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_video_tv = null;
    target.item_iv = null;
  }
}
