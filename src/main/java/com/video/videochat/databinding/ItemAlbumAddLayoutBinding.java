/*
 * Binds the album add item layout, a ConstraintLayout whose only required child is the
 * RoundLinearLayout upload_picture. Either inflate overload creates the tree from
 * R.layout.item_album_add_layout and calls bind, which finds that child or throws a
 * NullPointerException naming its id.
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

import net.csdn.roundview.RoundLinearLayout;

public final class ItemAlbumAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout uploadPicture;

  private ItemAlbumAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout uploadPicture) {
    this.rootView = rootView;
    this.uploadPicture = uploadPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.item_album_add_layout, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumAddLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.upload_picture;
      RoundLinearLayout uploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemAlbumAddLayoutBinding((ConstraintLayout) rootView, uploadPicture);
    }
    // upload_picture is the only lookup, so the message here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
