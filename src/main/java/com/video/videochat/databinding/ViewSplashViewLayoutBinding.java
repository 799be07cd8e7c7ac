/*
 * Binds the view_splash_view_layout layout, whose ConstraintLayout root holds an image and a text
 * view. Callers either inflate it or pass an existing root to bind. bind looks up iv_login_logo,
 * then tv_login_desc, and either returns a binding holding both or throws a NullPointerException
 * naming the first id not found.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ViewSplashViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvLoginDesc;

  private ViewSplashViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginLogo, @NonNull TextView tvLoginDesc) {
    this.rootView = rootView;
    this.ivLoginLogo = ivLoginLogo;
    this.tvLoginDesc = tvLoginDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout params declared on the root in XML are not resolved, and the caller
   * attaches the root later.
   */
  @NonNull
  public static ViewSplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_splash_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      return new ViewSplashViewLayoutBinding((ConstraintLayout) rootView, ivLoginLogo, tvLoginDesc);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing description reports tv_login_desc even though the logo was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
