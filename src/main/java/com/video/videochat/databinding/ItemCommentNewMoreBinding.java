/*
 * Binds a "more" row made of a LinearLayout root with one image and one text child. inflate
 * creates the view and hands it to bind, which resolves iv_more and then tv_more. The first absent
 * id is reported in a NullPointerException. llGroup and getRoot return the same LinearLayout
 * object.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemCommentNewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvMore;

  private ItemCommentNewMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llGroup, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llGroup = llGroup;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_comment_new_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNewMoreBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // llGroup is the root cast, not a lookup, so it cannot be missing and does not change id;
      // the reported id is still whichever lookup failed.
      LinearLayout llGroup = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemCommentNewMoreBinding((LinearLayout) rootView, ivMore, llGroup, tvMore);
    }
    // If both children are absent, only iv_more is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
