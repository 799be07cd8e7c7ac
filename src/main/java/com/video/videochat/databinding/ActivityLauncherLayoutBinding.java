/*
 * Wraps the launcher screen's view tree in a typed holder: inflate builds it from
 * R.layout.activity_launcher_layout, bind finds the one required child, launcher_logo, and the
 * private constructor stores it with the root. If the logo is absent, bind throws a
 * NullPointerException naming its id instead of returning a holder.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ActivityLauncherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView launcherLogo;

  /**
   * Same object as rootView, because bind casts rootView a second time to fill it; getRoot() and
   * this field return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Reached only through bind, so every field is assigned once from views already checked.
   */
  private ActivityLauncherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView launcherLogo, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.launcherLogo = launcherLogo;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, LayoutInflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_launcher_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.launcher_logo;
      ImageView launcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (launcherLogo == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityLauncherLayoutBinding((ConstraintLayout) rootView, launcherLogo,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
