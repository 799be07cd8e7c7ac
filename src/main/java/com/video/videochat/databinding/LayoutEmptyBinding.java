/*
 * Binds layout_empty, whose NestedScrollView root holds an ImageView iv and a TextView msg.
 * inflate creates the tree and calls bind. bind resolves both ids and builds the object only when
 * both exist; otherwise it throws with the missing id's resource name.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView msg;

  /**
   * Only bind calls this, once both child views are known to be non-null.
   */
  private LayoutEmptyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to that view's id.
    int id;
    // iv is checked before msg, so a tree lacking both reports iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new LayoutEmptyBinding((NestedScrollView) rootView, iv, msg);
    }
    // Turns the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
