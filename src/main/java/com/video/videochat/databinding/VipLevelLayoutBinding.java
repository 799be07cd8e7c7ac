/*
 * Binds the vip_level_layout layout, whose root is a RoundConstraintLayout, to three required
 * children and to the root itself as vipLevelLayout. inflate optionally adds the view to a parent
 * and calls bind. bind finds iv_level, iv_level_bg and tv_level in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;

public final class VipLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final TextView tvLevel;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than by a lookup,
   * because findChildViewById does not match the root itself.
   */
  @NonNull
  public final RoundConstraintLayout vipLevelLayout;

  private VipLevelLayoutBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLevelBg, @NonNull TextView tvLevel,
      @NonNull RoundConstraintLayout vipLevelLayout) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivLevelBg = ivLevelBg;
    this.tvLevel = tvLevel;
    this.vipLevelLayout = vipLevelLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_level_layout, parent, false);
    // If attachToParent is true and parent is null, this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipLevelLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed, so a root of another type throws
      // ClassCastException at this line.
      RoundConstraintLayout vipLevelLayout = (RoundConstraintLayout) rootView;

      return new VipLevelLayoutBinding((RoundConstraintLayout) rootView, ivLevel, ivLevelBg,
          tvLevel, vipLevelLayout);
    }
    // id still holds the last id assigned, so a missing tv_level, for example, is reported by name
    // even though iv_level and iv_level_bg were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
