/*
 * Binds pic_hor_preview_layout: a ConstraintLayout root with a RecyclerView and a TextView.
 * inflate builds the tree and passes it to bind. bind finds both ids and constructs the object
 * only when both are present; otherwise it throws, naming the missing id.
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

public final class PicHorPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a bare RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView albumRecyclerview;

  @NonNull
  public final TextView tvAlbumTitle;

  /**
   * Only bind calls this, with both children already found.
   */
  private PicHorPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRecyclerview, @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.albumRecyclerview = albumRecyclerview;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicHorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicHorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's own root; parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.pic_hor_preview_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicHorPreviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to that view's id.
    int id;
    // album_recyclerview is looked up first, so a tree lacking both ids reports that name.
    missingId: {
      id = R.id.album_recyclerview;
      RecyclerView albumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PicHorPreviewLayoutBinding((ConstraintLayout) rootView, albumRecyclerview,
          tvAlbumTitle);
    }
    // getResourceName gives the readable name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
