/*
 * Binds the view_simple_chat_input_layout layout: a ConstraintLayout root plus three children,
 * namely a text field, an image and a plain View. Both inflate overloads end in bind. bind
 * resolves the three ids in order and constructs the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class ViewSimpleChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final ImageView ivSendMessage;

  /**
   * Typed as a plain View, so any view class under view_split satisfies the lookup.
   */
  @NonNull
  public final View viewSplit;

  private ViewSimpleChatInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTextInput, @NonNull ImageView ivSendMessage, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.etTextInput = etTextInput;
    this.ivSendMessage = ivSendMessage;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards makes bind receive the inflated root itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_simple_chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleChatInputLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_text_input;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast of the root runs only after all three lookups succeed, so a missing child is
      // reported even when the root is not a ConstraintLayout.
      return new ViewSimpleChatInputLayoutBinding((ConstraintLayout) rootView, etTextInput,
          ivSendMessage, viewSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
