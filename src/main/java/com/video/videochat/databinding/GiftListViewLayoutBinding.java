/*
 * Binds the gift list layout, a ConstraintLayout holding a RecyclerView and a title TextView, to
 * typed fields. inflate creates the tree from R.layout.gift_list_view_layout and delegates to
 * bind. bind looks up gift_recyclerview and then tv_gift_title, and throws for the first one
 * absent, so a tree missing both reports gift_recyclerview.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class GiftListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftRecyclerview;

  @NonNull
  public final TextView tvGiftTitle;

  private GiftListViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView giftRecyclerview, @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.giftRecyclerview = giftRecyclerview;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done separately, so bind always
    // gets the layout's root.
    View root = inflater.inflate(R.layout.gift_list_view_layout, parent, false);
    // A parent is required on this branch, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gift_recyclerview;
      RecyclerView giftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast requires the layout root to be a
      // ConstraintLayout.
      return new GiftListViewLayoutBinding((ConstraintLayout) rootView, giftRecyclerview,
          tvGiftTitle);
    }
    // id still holds whichever lookup failed, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
