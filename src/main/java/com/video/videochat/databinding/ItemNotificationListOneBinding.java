/*
 * Gives typed access to a notification list row from R.layout.item_notification_list_one, whose
 * root is a LinearLayout, covering two images and six text views. inflate builds the tree and
 * calls bind. bind resolves the eight IDs in a fixed order and stops at the first missing one, so
 * an instance exists only when every field is non-null. None of the bound views is the root, so
 * getRoot is the only way to reach the LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * ViewBinding class for item_notification_list_one.xml.
 *
 * 该文件由 ViewBinding 自动生成，请勿手动修改。
 */
public final class ItemNotificationListOneBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTranslation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslateContent;

  @NonNull
  public final TextView tvTranslateTitle;

  /**
   * Invoked only by bind, after all eight lookups succeed.
   */
  private ItemNotificationListOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivTranslation, @NonNull TextView tvContent, @NonNull TextView tvMatch,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTranslateContent,
      @NonNull TextView tvTranslateTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivTranslation = ivTranslation;
    this.tvContent = tvContent;
    this.tvMatch = tvMatch;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTranslateContent = tvTranslateContent;
    this.tvTranslateTitle = tvTranslateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ItemNotificationListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row's LinearLayout, which bind later
    // casts.
    View root = inflater.inflate(R.layout.item_notification_list_one, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so the code after this block knows which lookup failed.
    missingId: {
      id = R.id.iv_pic;
      // Returns null when no descendant of the root's children carries this ID.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_translation;
      ImageView ivTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate_content;
      TextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      id = R.id.tv_translate_title;
      TextView tvTranslateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemNotificationListOneBinding((LinearLayout) rootView, ivPic, ivTranslation,
          tvContent, tvMatch, tvTime, tvTitle, tvTranslateContent, tvTranslateTitle);
    }
    // For example, a missing tv_translate_title gives a message ending in id/tv_translate_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
