/*
 * Binds the dialog_unlock_pic_or_videos resource, giving typed access to its ConstraintLayout
 * root, one RoundImageView and two RoundTextViews. inflate creates the tree and calls bind. bind
 * checks the three children in turn and either returns a fully populated binding or throws, naming
 * the first absent ID.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

public final class DialogUnlockPicOrVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final RoundTextView tvCoinCount;

  @NonNull
  public final RoundTextView tvUnlock;

  private DialogUnlockPicOrVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivPic, @NonNull RoundTextView tvCoinCount,
      @NonNull RoundTextView tvUnlock) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCoinCount = tvCoinCount;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockPicOrVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockPicOrVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_pic_or_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockPicOrVideosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. id is reassigned before
    // each search, so if iv_pic exists but tv_coin_count does not, the message reports
    // tv_coin_count.
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      RoundTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      RoundTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout.
      return new DialogUnlockPicOrVideosBinding((ConstraintLayout) rootView, ivPic, tvCoinCount,
          tvUnlock);
    }
    // Runs only after a break, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
