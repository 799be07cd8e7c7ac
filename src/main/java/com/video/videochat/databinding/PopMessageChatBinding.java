/*
 * Gives typed access to the six named child views of the pop_message_chat layout, rooted at a
 * RelativeLayout. Both inflate overloads build the layout and hand the root to bind, which can
 * also be called on a tree inflated elsewhere. bind checks every required child and throws if any
 * is absent, so a constructed binding never holds a null field.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class PopMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOpLeft;

  @NonNull
  public final ImageView imgOpRight;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final TextView longClickMessageCopyTv;

  @NonNull
  public final TextView longClickMessageDeleteTv;

  @NonNull
  public final TextView longClickMessageReportTv;

  /**
   * Private, so every instance passes through bind's null checks before it exists.
   */
  private PopMessageChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgOpLeft,
      @NonNull ImageView imgOpRight, @NonNull LinearLayout llOp,
      @NonNull TextView longClickMessageCopyTv, @NonNull TextView longClickMessageDeleteTv,
      @NonNull TextView longClickMessageReportTv) {
    this.rootView = rootView;
    this.imgOpLeft = imgOpLeft;
    this.imgOpRight = imgOpRight;
    this.llOp = llOp;
    this.longClickMessageCopyTv = longClickMessageCopyTv;
    this.longClickMessageDeleteTv = longClickMessageDeleteTv;
    this.longClickMessageReportTv = longClickMessageReportTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive LayoutParams from, and the returned
    // root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so LayoutParams can be built for it; attaching is done by hand below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break exits this labeled block id still holds the
    // first missing view's id. Lookups run in field order; for example, with img_op_left present
    // and img_op_right absent, the error names img_op_right.
    missingId: {
      id = R.id.img_op_left;
      ImageView imgOpLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgOpLeft == null) {
        break missingId;
      }

      id = R.id.img_op_right;
      ImageView imgOpRight = ViewBindings.findChildViewById(rootView, id);
      if (imgOpRight == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.long_click_message_copy_tv;
      TextView longClickMessageCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickMessageCopyTv == null) {
        break missingId;
      }

      id = R.id.long_click_message_delete_tv;
      TextView longClickMessageDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickMessageDeleteTv == null) {
        break missingId;
      }

      id = R.id.long_click_message_report_tv;
      TextView longClickMessageReportTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickMessageReportTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new PopMessageChatBinding((RelativeLayout) rootView, imgOpLeft, imgOpRight, llOp,
          longClickMessageCopyTv, longClickMessageDeleteTv, longClickMessageReportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
