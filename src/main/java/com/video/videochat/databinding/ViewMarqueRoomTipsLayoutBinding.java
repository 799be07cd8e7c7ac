/*
 * Gives typed access to the tree of R.layout.view_marque_room_tips_layout: a LinearLayout root
 * holding an XMarqueeView and another LinearLayout. inflate creates the tree and hands it to bind,
 * which requires both children before making the binding and otherwise throws with the missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xmarqueeview.XMarqueeView;
import com.video.videochat.R;

public final class ViewMarqueRoomTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XMarqueeView, so the view under the id marquee must be that class or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final XMarqueeView marquee;

  @NonNull
  public final LinearLayout privateRoom;

  private ViewMarqueRoomTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XMarqueeView marquee, @NonNull LinearLayout privateRoom) {
    this.rootView = rootView;
    this.marquee = marquee;
    this.privateRoom = privateRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarqueRoomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarqueRoomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the layout root rather than parent reaches bind; attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_marque_room_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarqueRoomTipsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.marquee;
      XMarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.private_room;
      LinearLayout privateRoom = ViewBindings.findChildViewById(rootView, id);
      if (privateRoom == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; if marquee is missing, the break at its check
      // leaves id equal to R.id.marquee and private_room is never looked up.
      return new ViewMarqueRoomTipsLayoutBinding((LinearLayout) rootView, marquee, privateRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
