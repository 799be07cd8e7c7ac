/*
 * Binds online_state_view_layout, whose root is a RoundLinearLayout holding an ImageView, a
 * FrameLayout, a GifImageView, a nested RoundLinearLayout and a TextView. inflate builds the tree
 * and passes it to bind. bind resolves the five ids in order and only then constructs the object,
 * so every field is non-null; a missing id throws a NullPointerException naming it.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public final class OnlineStateViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final FrameLayout liveStateLayout;

  /**
   * GifImageView, not a plain ImageView; bind still looks it up like any other child.
   */
  @NonNull
  public final GifImageView liveStateView;

  /**
   * Same type as the root but a separate view, looked up by its own id among rootView's
   * descendants; it is not the object getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout stateLayout;

  @NonNull
  public final TextView tvStateText;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private OnlineStateViewLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivOnlineState, @NonNull FrameLayout liveStateLayout,
      @NonNull GifImageView liveStateView, @NonNull RoundLinearLayout stateLayout,
      @NonNull TextView tvStateText) {
    this.rootView = rootView;
    this.ivOnlineState = ivOnlineState;
    this.liveStateLayout = liveStateLayout;
    this.liveStateView = liveStateView;
    this.stateLayout = stateLayout;
    this.tvStateText = tvStateText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return this layout's root; parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.online_state_view_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineStateViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to that view's id.
    int id;
    // Checked top to bottom. If live_state_view is missing, the two earlier lookups have already
    // succeeded and id holds R.id.live_state_view at the break.
    missingId: {
      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.live_state_layout;
      FrameLayout liveStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStateLayout == null) {
        break missingId;
      }

      id = R.id.live_state_view;
      GifImageView liveStateView = ViewBindings.findChildViewById(rootView, id);
      if (liveStateView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RoundLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout.
      return new OnlineStateViewLayoutBinding((RoundLinearLayout) rootView, ivOnlineState,
          liveStateLayout, liveStateView, stateLayout, tvStateText);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
