/*
 * Binds mine_friend_ship_layout: a ConstraintLayout root holding three LinearLayouts, two plain
 * Views and three TextViews, all kept as public fields. inflate creates the tree from the layout
 * and passes it to bind, and bind may also be called on an existing tree. bind looks up the eight
 * ids in a fixed order and constructs the object only when all are present, so no field is null
 * afterwards. The first missing id ends the lookup and is reported in a NullPointerException.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class MineFriendShipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final LinearLayout followingLayout;

  /**
   * Typed as plain View, so bind accepts any widget with this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View followingSplit;

  @NonNull
  public final LinearLayout friendsLayout;

  /**
   * Also a plain View; like followingSplit, it only has to exist under its id.
   */
  @NonNull
  public final View friendsSplit;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvFriendsCount;

  /**
   * Only bind calls this, passing eight views that have each passed a null check.
   */
  private MineFriendShipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
      @NonNull View followingSplit, @NonNull LinearLayout friendsLayout,
      @NonNull View friendsSplit, @NonNull TextView tvFollowersCount,
      @NonNull TextView tvFollowingCount, @NonNull TextView tvFriendsCount) {
    this.rootView = rootView;
    this.followersLayout = followersLayout;
    this.followingLayout = followingLayout;
    this.followingSplit = followingSplit;
    this.friendsLayout = friendsLayout;
    this.friendsSplit = friendsSplit;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFriendsCount = tvFriendsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFriendShipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFriendShipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; parent only informs the LayoutParams.
    View root = inflater.inflate(R.layout.mine_friend_ship_layout, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFriendShipLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to that view's id.
    int id;
    // Order only affects the error. For example, with following_split and friends_split both
    // missing, id holds R.id.following_split at the break, so that is the name in the message.
    missingId: {
      id = R.id.followers_layout;
      LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.following_layout;
      LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.following_split;
      View followingSplit = ViewBindings.findChildViewById(rootView, id);
      if (followingSplit == null) {
        break missingId;
      }

      id = R.id.friends_layout;
      LinearLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.friends_split;
      View friendsSplit = ViewBindings.findChildViewById(rootView, id);
      if (friendsSplit == null) {
        break missingId;
      }

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_friends_count;
      TextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MineFriendShipLayoutBinding((ConstraintLayout) rootView, followersLayout,
          followingLayout, followingSplit, friendsLayout, friendsSplit, tvFollowersCount,
          tvFollowingCount, tvFriendsCount);
    }
    // getResourceName yields the package:type/entry form; an id unknown to these resources throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
