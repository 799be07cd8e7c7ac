/*
 * Binds the three views of dialog_delete_comment_layout, the two RoundTextView buttons tv_cancel
 * and tv_confirm and the text view tv_desc, under a ConstraintLayout root. inflate creates the
 * view tree and passes it to bind. bind resolves the children in order and throws on the first id
 * it cannot find, so the public fields are never null on a built instance.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class DialogDeleteCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only reachable from bind, which has already verified all three views.
   */
  private DialogDeleteCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the parent only supplies layout params, and
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the view that was not
      // found.
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws if bind was given a root of another type.
      return new DialogDeleteCommentLayoutBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
