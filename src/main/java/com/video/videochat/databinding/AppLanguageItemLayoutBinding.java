/*
 * Inflates the app_language_item_layout resource and holds typed references to its
 * ConstraintLayout root, its language name text and its selection status view. Both inflate
 * overloads end in bind, which looks up each child by id and then either builds the binding or
 * throws, naming the first missing id.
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

public final class AppLanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final View viewLanguageSelectStatus;

  private AppLanguageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLanguageName, @NonNull View viewLanguageSelectStatus) {
    this.rootView = rootView;
    this.tvLanguageName = tvLanguageName;
    this.viewLanguageSelectStatus = viewLanguageSelectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and has no container to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below; a given parent still
    // supplies layout params for the root, and attachToParent true requires parent to be non-null.
    View view = inflater.inflate(R.layout.app_language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AppLanguageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.view_language_select_status;
      View viewLanguageSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageSelectStatus == null) {
        break missingId;
      }

      return new AppLanguageItemLayoutBinding((ConstraintLayout) rootView, tvLanguageName,
          viewLanguageSelectStatus);
    }
    // getResourceName yields a full name in the form package:id/tv_language_name, so the message
    // shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
