/*
 * Binds the views of the item_message_dialogue layout into one object with a final, non-null field
 * per view. Both inflate overloads funnel into bind, which looks up eight child views by ID,
 * treats the root LinearLayout itself as llItem, and stops with a NullPointerException naming the
 * first ID it cannot find. Callers then reach the icon, delete selector, online-state view and
 * text views through these fields instead of searching the tree again.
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
import com.video.videochat.view.OnlineStateView;

import net.csdn.roundview.RoundImageView;

/**
 * Instances come only from bind, so every field is set once and all references point into one
 * inflated view tree.
 */
public final class ItemMessageDialogueBinding implements ViewBinding {
  /**
   * Same object as llItem; it is kept separately so that getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivDialogueIcon;

  @NonNull
  public final ImageView ivSelectorDelete;

  @NonNull
  public final LinearLayout llDialogueDate;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final OnlineStateView osvOnlineState;

  @NonNull
  public final TextView tvDialogueContent;

  @NonNull
  public final TextView tvDialogueDate;

  @NonNull
  public final TextView tvDialogueName;

  @NonNull
  public final TextView tvDialogueNum;

  /**
   * Private so that construction goes only through bind, which has already checked every argument
   * for null.
   */
  private ItemMessageDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivDialogueIcon, @NonNull ImageView ivSelectorDelete,
      @NonNull LinearLayout llDialogueDate, @NonNull LinearLayout llItem,
      @NonNull OnlineStateView osvOnlineState, @NonNull TextView tvDialogueContent,
      @NonNull TextView tvDialogueDate, @NonNull TextView tvDialogueName,
      @NonNull TextView tvDialogueNum) {
    this.rootView = rootView;
    this.ivDialogueIcon = ivDialogueIcon;
    this.ivSelectorDelete = ivSelectorDelete;
    this.llDialogueDate = llDialogueDate;
    this.llItem = llItem;
    this.osvOnlineState = osvOnlineState;
    this.tvDialogueContent = tvDialogueContent;
    this.tvDialogueDate = tvDialogueDate;
    this.tvDialogueName = tvDialogueName;
    this.tvDialogueNum = tvDialogueNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere later.
   */
  @NonNull
  public static ItemMessageDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root, and bind needs the root; passing parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_message_dialogue, parent, false);
    // Attaching by hand with addView keeps the inflated root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, with id still holding the ID of the lookup that failed.
    missingId: {
      // Lookups run in the order written, so when several views are absent only the first in this
      // order is reported.
      id = R.id.iv_dialogue_icon;
      RoundImageView ivDialogueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogueIcon == null) {
        break missingId;
      }

      id = R.id.iv_selector_delete;
      ImageView ivSelectorDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorDelete == null) {
        break missingId;
      }

      id = R.id.ll_dialogue_date;
      LinearLayout llDialogueDate = ViewBindings.findChildViewById(rootView, id);
      if (llDialogueDate == null) {
        break missingId;
      }

      // The root carries ll_item itself, and ViewBindings.findChildViewById searches only the
      // children of rootView, so the root is cast instead of looked up; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.osv_online_state;
      OnlineStateView osvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (osvOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_content;
      TextView tvDialogueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueContent == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_date;
      TextView tvDialogueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueDate == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_name;
      TextView tvDialogueName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueName == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_num;
      TextView tvDialogueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueNum == null) {
        break missingId;
      }

      return new ItemMessageDialogueBinding((LinearLayout) rootView, ivDialogueIcon,
          ivSelectorDelete, llDialogueDate, llItem, osvOnlineState, tvDialogueContent,
          tvDialogueDate, tvDialogueName, tvDialogueNum);
    }
    // getResourceName turns the int ID into its package:id/name form; for example, a missing
    // tv_dialogue_date leaves id at R.id.tv_dialogue_date and the message ends in
    // id/tv_dialogue_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
