/*
 * Binds the item_video_mine_msg_text_layout row, whose ConstraintLayout root holds a progress bar,
 * a nested text layout and a message text view. Callers either inflate the layout or pass an
 * existing root to bind. Either way, bind checks all three children before the private constructor
 * runs, so the public fields are never null on a built instance.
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

public final class ItemVideoMineMsgTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvMessage;

  private ItemVideoMineMsgTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout textLayout,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textLayout = textLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMineMsgTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached row with no parent, as when the caller adds the root itself
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMineMsgTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the row root, not
    // parent; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_video_mine_msg_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMineMsgTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order progress_bar, text_layout, tv_message decides which ID is reported when several
    // are missing: only the first absent one.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ItemVideoMineMsgTextLayoutBinding((ConstraintLayout) rootView, progressBar,
          textLayout, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
