/*
 * Fills a FeedBackMsgAdapter.MyViewHolder's time and content text views from the row view by id,
 * and clears them again on unbind.
 */
package com.lansalix.text.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.text.R;

public class FeedBackMsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedBackMsgAdapter.MyViewHolder target;

  public FeedBackMsgAdapter$MyViewHolder_ViewBinding(FeedBackMsgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws when either id is missing or is not a TextView, so the row layout must supply both.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_msg_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_msg_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackMsgAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mContent = null;
  }
}
