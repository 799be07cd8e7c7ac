/*
 * Binds the item_message_notification layout: the inflate overloads hand the layout root to bind,
 * which finds six descendant views by ID and reuses the root LinearLayout as llItem. If any lookup
 * returns null, binding stops with a NullPointerException naming that ID. The fields then give
 * direct access to the icon, title, content, time and unread-count views.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

/**
 * Every field is final and set once by way of bind; the object holds no state beyond these
 * references.
 */
public final class ItemMessageNotificationBinding implements ViewBinding {
  /**
   * Same object as llItem; it is kept separately so that getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivNotificationIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llNotificationDate;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvNotificationUnreadNum;

  /**
   * Reached only after bind has confirmed that each view exists, which is what backs the NonNull
   * fields.
   */
  private ItemMessageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivNotificationIcon, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llNotificationDate, @NonNull TextView tvNotificationContent,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvNotificationUnreadNum) {
    this.rootView = rootView;
    this.ivNotificationIcon = ivNotificationIcon;
    this.llItem = llItem;
    this.llNotificationDate = llNotificationDate;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationUnreadNum = tvNotificationUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; addView below attaches it
    // on request, and parent still provides layout params.
    View root = inflater.inflate(R.layout.item_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and reaches the throw, with id holding the ID that was not found.
    missingId: {
      id = R.id.iv_notification_icon;
      RoundImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      // The root's own ID is ll_notification's item view, and findChildViewById searches only
      // below the root, so it is cast rather than looked up; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_notification_date;
      LinearLayout llNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Last check: if only this view is absent, all earlier lookups succeed and the message names
      // tv_notification_unread_num.
      id = R.id.tv_notification_unread_num;
      TextView tvNotificationUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationUnreadNum == null) {
        break missingId;
      }

      return new ItemMessageNotificationBinding((LinearLayout) rootView, ivNotificationIcon, llItem,
          llNotificationDate, tvNotificationContent, tvNotificationTime, tvNotificationTitle,
          tvNotificationUnreadNum);
    }
    // The numeric ID is turned into a readable package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
