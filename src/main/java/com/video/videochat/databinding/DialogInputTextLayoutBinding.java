/*
 * Inflates or wraps the dialog_input_text_layout view tree and holds typed references to its
 * message field, send icon and root layout. Both inflate overloads end in bind. bind finds each
 * required child by ID, in order, and builds the holder only when every lookup succeeds; otherwise
 * it throws and names the first ID that was not found.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogInputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  /**
   * This is the same object as rootView: bind casts the root into this field and does not search
   * for a child.
   */
  @NonNull
  public final ConstraintLayout inputViewLayout;

  @NonNull
  public final ImageView ivSendMsg;

  private DialogInputTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputMessage, @NonNull ConstraintLayout inputViewLayout,
      @NonNull ImageView ivSendMsg) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.inputViewLayout = inputViewLayout;
    this.ivSendMsg = ivSendMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // done in the next step; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below while id still holds that ID, so a missing
    // send icon leaves id at R.id.iv_send_msg.
    missingId: {
      id = R.id.et_input_message;
      // findChildViewById searches the root's descendants, not the root itself.
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the send
      // icon is looked up.
      ConstraintLayout inputViewLayout = (ConstraintLayout) rootView;

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      return new DialogInputTextLayoutBinding((ConstraintLayout) rootView, etInputMessage,
          inputViewLayout, ivSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
