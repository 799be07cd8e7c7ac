/*
 * Binds the activity_env_switcher_layout layout, exposing five ConstraintLayout containers, a
 * title bar, a RoundTextView and a TextView as typed fields beside a private root. inflate loads
 * the layout, attaches it to parent only when asked, and passes the root to bind. bind resolves
 * the eight required ids in turn and throws a NullPointerException naming the first one absent.
 * The root must itself be a ConstraintLayout.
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
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundTextView;

public final class ActivityEnvSwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five container fields share the ConstraintLayout type, so the type check in bind cannot
   * tell them apart; only the ids keep each field on its intended view.
   */
  @NonNull
  public final ConstraintLayout envShowLayout;

  @NonNull
  public final ConstraintLayout localEnvLayout;

  @NonNull
  public final ConstraintLayout preEnvLayout;

  @NonNull
  public final ConstraintLayout publishEnvLayout;

  @NonNull
  public final ConstraintLayout testEnvLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final RoundTextView tvEnvChangeConfirm;

  @NonNull
  public final TextView tvEnvShow;

  private ActivityEnvSwitcherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout envShowLayout, @NonNull ConstraintLayout localEnvLayout,
      @NonNull ConstraintLayout preEnvLayout, @NonNull ConstraintLayout publishEnvLayout,
      @NonNull ConstraintLayout testEnvLayout, @NonNull CommonTitleBarView titleLayout,
      @NonNull RoundTextView tvEnvChangeConfirm, @NonNull TextView tvEnvShow) {
    this.rootView = rootView;
    this.envShowLayout = envShowLayout;
    this.localEnvLayout = localEnvLayout;
    this.preEnvLayout = preEnvLayout;
    this.publishEnvLayout = publishEnvLayout;
    this.testEnvLayout = testEnvLayout;
    this.titleLayout = titleLayout;
    this.tvEnvChangeConfirm = tvEnvChangeConfirm;
    this.tvEnvShow = tvEnvShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container LayoutParams are applied to the root.
   */
  @NonNull
  public static ActivityEnvSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false yields LayoutParams for parent's type without adding the
    // view yet.
    View root = inflater.inflate(R.layout.activity_env_switcher_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if env_show_layout, local_env_layout and pre_env_layout resolve but
   * publish_env_layout does not, id is R.id.publish_env_layout at the break and the message names
   * it, whether or not test_env_layout exists.
   */
  @NonNull
  public static ActivityEnvSwitcherLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.env_show_layout;
      ConstraintLayout envShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (envShowLayout == null) {
        break missingId;
      }

      id = R.id.local_env_layout;
      ConstraintLayout localEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (localEnvLayout == null) {
        break missingId;
      }

      id = R.id.pre_env_layout;
      ConstraintLayout preEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (preEnvLayout == null) {
        break missingId;
      }

      id = R.id.publish_env_layout;
      ConstraintLayout publishEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishEnvLayout == null) {
        break missingId;
      }

      id = R.id.test_env_layout;
      ConstraintLayout testEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (testEnvLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_env_change_confirm;
      // Must be a RoundTextView or subclass in the layout; a plain TextView under this id would
      // fail with ClassCastException rather than the missing-view exception.
      RoundTextView tvEnvChangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvChangeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_env_show;
      TextView tvEnvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvShow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityEnvSwitcherLayoutBinding((ConstraintLayout) rootView, envShowLayout,
          localEnvLayout, preEnvLayout, publishEnvLayout, testEnvLayout, titleLayout,
          tvEnvChangeConfirm, tvEnvShow);
    }
    // getResourceName expands the id of the failed lookup into a package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
