/*
 * Binds the activity_edit_profile_layout layout to fifteen typed public fields plus a private
 * root. inflate loads the layout with parent-aware layout params, attaches it only on request and
 * hands the root to bind. bind looks up every required view by id in field declaration order. It
 * quits at the first missing one with a NullPointerException naming that id, and otherwise builds
 * the binding. The root must be a ConstraintLayout because bind casts it, and the fields are
 * final, so a binding always points at the hierarchy it was bound from.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundLinearLayout;

/**
 * Each public field is one view from the bound layout; the private constructor means instances
 * come only from bind, directly or through inflate.
 */
public final class ActivityEditProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final ImageView editAvatar;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final ImageView openDialog;

  @NonNull
  public final ConstraintLayout photoAlbumLayout;

  @NonNull
  public final TextView photoAlbumTitle;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
   * the caller must.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selfIntroduction;

  @NonNull
  public final LinearLayout selfIntroductionLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  /**
   * Typed as RoundLinearLayout, so the upload_picture view in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundLinearLayout uploadPicture;

  private ActivityEditProfileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull LinearLayout ageLayout, @NonNull ImageView editAvatar, @NonNull TextView gender,
      @NonNull ImageView ivAvatar, @NonNull TextView nickname, @NonNull LinearLayout nicknameLayout,
      @NonNull ImageView openDialog, @NonNull ConstraintLayout photoAlbumLayout,
      @NonNull TextView photoAlbumTitle, @NonNull RecyclerView rv,
      @NonNull TextView selfIntroduction, @NonNull LinearLayout selfIntroductionLayout,
      @NonNull CommonTitleBarView titleLayout, @NonNull RoundLinearLayout uploadPicture) {
    this.rootView = rootView;
    this.age = age;
    this.ageLayout = ageLayout;
    this.editAvatar = editAvatar;
    this.gender = gender;
    this.ivAvatar = ivAvatar;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.openDialog = openDialog;
    this.photoAlbumLayout = photoAlbumLayout;
    this.photoAlbumTitle = photoAlbumTitle;
    this.rv = rv;
    this.selfIntroduction = selfIntroduction;
    this.selfIntroductionLayout = selfIntroductionLayout;
    this.titleLayout = titleLayout;
    this.uploadPicture = uploadPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the returned root carries no
   * container-derived LayoutParams.
   */
  @NonNull
  public static ActivityEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; attaching is decided
    // separately just below.
    View root = inflater.inflate(R.layout.activity_edit_profile_layout, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if age through photo_album_title all resolve but rv does not, id equals R.id.rv when
   * the block is left, so the message names rv and the four lookups after it are never tried. A
   * view that exists but has a different class than its field fails with ClassCastException at the
   * assignment instead.
   */
  @NonNull
  public static ActivityEditProfileLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_layout;
      LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      ImageView editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.open_dialog;
      ImageView openDialog = ViewBindings.findChildViewById(rootView, id);
      if (openDialog == null) {
        break missingId;
      }

      id = R.id.photo_album_layout;
      ConstraintLayout photoAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_title;
      TextView photoAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      // The rv id name also appears in the follow-list layout; each bind searches only beneath its
      // own rootView, so the lookups stay within one layout.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.self_introduction;
      TextView selfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroduction == null) {
        break missingId;
      }

      id = R.id.self_introduction_layout;
      LinearLayout selfIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.upload_picture;
      RoundLinearLayout uploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicture == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityEditProfileLayoutBinding((ConstraintLayout) rootView, age, ageLayout,
          editAvatar, gender, ivAvatar, nickname, nicknameLayout, openDialog, photoAlbumLayout,
          photoAlbumTitle, rv, selfIntroduction, selfIntroductionLayout, titleLayout, uploadPicture);
    }
    // id still holds the failed lookup's value, which getResourceName expands to a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
