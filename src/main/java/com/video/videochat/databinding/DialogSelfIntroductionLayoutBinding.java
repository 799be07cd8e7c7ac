/*
 * Inflates dialog_self_introduction_layout and binds a rounded confirm button, an editable
 * signature field and a length label under a ConstraintLayout root. bind looks them up in the
 * order confirm, signature, length label. Only when all three exist does it construct the holder.
 * Otherwise the first missing ID is named in a NullPointerException, so callers can read every
 * field without null checks.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundButton;

public final class DialogSelfIntroductionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.confirm is a RoundTextView in the report edit binding but a RoundButton here; each
   * binding declares its own type for its own layout.
   */
  @NonNull
  public final RoundButton confirm;

  @NonNull
  public final EditText signature;

  @NonNull
  public final TextView textLength;

  private DialogSelfIntroductionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton confirm, @NonNull EditText signature, @NonNull TextView textLength) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.signature = signature;
    this.textLength = textLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step; passing attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_self_introduction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfIntroductionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor to the throw, with id holding the ID that
    // failed, e.g. R.id.text_length when only the label is missing.
    missingId: {
      id = R.id.confirm;
      RoundButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.signature;
      // The search covers only this root's descendants, so an ID that sits on the root itself
      // would not be found.
      EditText signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.text_length;
      TextView textLength = ViewBindings.findChildViewById(rootView, id);
      if (textLength == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogSelfIntroductionLayoutBinding((ConstraintLayout) rootView, confirm,
          signature, textLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from a fixed prefix and the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
