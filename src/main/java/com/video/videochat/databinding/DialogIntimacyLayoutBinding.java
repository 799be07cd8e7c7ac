/*
 * Wraps the dialog_intimacy_layout root as a ConstraintLayout and exposes no child references, so
 * bind only checks and casts the root and never searches for views.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

public final class DialogIntimacyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogIntimacyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding is never attached by the inflater. It is attached by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_intimacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimacyLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and then
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogIntimacyLayoutBinding((ConstraintLayout) rootView);
  }
}
