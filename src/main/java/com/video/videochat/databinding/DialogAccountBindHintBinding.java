/*
 * Binds dialog_account_bind_hint, a LinearLayout root holding an icon plus title, content, hint
 * and button texts. inflate creates the view tree and bind resolves the five children in a fixed
 * order; if any is absent, no binding is built and a NullPointerException names the id. Fields are
 * public and final, so callers read the views directly and cannot reassign them.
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

public final class DialogAccountBindHintBinding implements ViewBinding {
  /**
   * Held as the concrete LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final TextView tvAccountBtn;

  @NonNull
  public final TextView tvAccountContent;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final TextView tvAccountTitle;

  private DialogAccountBindHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountIcon, @NonNull TextView tvAccountBtn,
      @NonNull TextView tvAccountContent, @NonNull TextView tvAccountHint,
      @NonNull TextView tvAccountTitle) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.tvAccountBtn = tvAccountBtn;
    this.tvAccountContent = tvAccountContent;
    this.tvAccountHint = tvAccountHint;
    this.tvAccountTitle = tvAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBindHintBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBindHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_account_bind_hint, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogAccountBindHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is written before each lookup so that, after a break, it still names the child that
    // failed; five lookups mean five possible exits.
    missingId: {
      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_btn;
      TextView tvAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBtn == null) {
        break missingId;
      }

      id = R.id.tv_account_content;
      TextView tvAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_account_hint;
      TextView tvAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHint == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all children are known to exist.
      return new DialogAccountBindHintBinding((LinearLayout) rootView, ivAccountIcon, tvAccountBtn,
          tvAccountContent, tvAccountHint, tvAccountTitle);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so a
    // catch block must match that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
