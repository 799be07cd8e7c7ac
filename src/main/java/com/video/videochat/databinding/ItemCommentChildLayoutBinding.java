/*
 * Binds a row whose LinearLayout root contains two text views. inflate creates the row and passes
 * it to bind. bind casts the root first, then finds both texts by ID and throws a
 * NullPointerException naming whichever one is missing first. The root is reachable both as
 * getRoot and as applyRootLayout.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemCommentChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root without any lookup.
   */
  @NonNull
  public final LinearLayout applyRootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemCommentChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyRootLayout, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.applyRootLayout = applyRootLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so parent only supplies layout
    // parameters and the row is never added twice.
    View root = inflater.inflate(R.layout.item_comment_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentChildLayoutBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of the wrong type fails with ClassCastException
    // before any ID is checked.
    LinearLayout applyRootLayout = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a break reports the right view. For example, if tv_content
    // is found but tv_time is not, the message names tv_time.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommentChildLayoutBinding((LinearLayout) rootView, applyRootLayout, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
