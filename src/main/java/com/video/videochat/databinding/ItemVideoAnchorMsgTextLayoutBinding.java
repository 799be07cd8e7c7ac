/*
 * Holds typed references to the views of one text-message row: a ConstraintLayout root containing
 * a progress bar, a split view, a nested text layout and two text views. Both inflate overloads
 * end in bind, which looks up the five children in a fixed order and only then calls the private
 * constructor. As a result, every public field is non-null on any instance that exists, and if one
 * child is absent, bind throws and no object is built.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemVideoAnchorMsgTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View splitView;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTransMessage;

  private ItemVideoAnchorMsgTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View splitView,
      @NonNull ConstraintLayout textLayout, @NonNull TextView tvMessage,
      @NonNull TextView tvTransMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.splitView = splitView;
    this.textLayout = textLayout;
    this.tvMessage = tvMessage;
    this.tvTransMessage = tvTransMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAnchorMsgTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against a container and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAnchorMsgTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind always gets the row's own root; the parent only
    // shapes layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_video_anchor_msg_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAnchorMsgTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the return and lands on the throw with id still set to the failed lookup; e.g.
    // progress_bar found but split_view absent leaves id as R.id.split_view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_trans_message;
      TextView tvTransMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTransMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemVideoAnchorMsgTextLayoutBinding((ConstraintLayout) rootView, progressBar,
          splitView, textLayout, tvMessage, tvTransMessage);
    }
    // getResourceName turns the int into package:type/entry form, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
