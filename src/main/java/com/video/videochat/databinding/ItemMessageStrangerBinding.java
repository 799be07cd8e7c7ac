/*
 * Binds the item_message_stranger layout. Both inflate overloads feed the inflated root into bind,
 * which finds six descendant views by ID, uses the root LinearLayout as llItem, and throws a
 * NullPointerException naming the first ID it cannot find. Callers use the fields to fill the
 * stranger icon, title, message and date views.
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

import net.csdn.roundview.RoundImageView;

/**
 * One instance per inflated tree; the fields are never reassigned.
 */
public final class ItemMessageStrangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStranger;

  @NonNull
  public final RoundImageView ivStrangerIcon;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStrangerDate;

  @NonNull
  public final TextView tvStrangerDate;

  @NonNull
  public final TextView tvStrangerMessage;

  @NonNull
  public final TextView tvStrangerTitle;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemMessageStrangerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStranger,
      @NonNull RoundImageView ivStrangerIcon, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llStrangerDate, @NonNull TextView tvStrangerDate,
      @NonNull TextView tvStrangerMessage, @NonNull TextView tvStrangerTitle) {
    this.rootView = rootView;
    this.ivStranger = ivStranger;
    this.ivStrangerIcon = ivStrangerIcon;
    this.llItem = llItem;
    this.llStrangerDate = llStrangerDate;
    this.tvStrangerDate = tvStrangerDate;
    this.tvStrangerMessage = tvStrangerMessage;
    this.tvStrangerTitle = tvStrangerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind, while parent still decides
    // the layout params.
    View root = inflater.inflate(R.layout.item_message_stranger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageStrangerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here to the throw, and id keeps the value of that lookup.
    missingId: {
      // The order of the checks decides which ID is reported when several are absent, and
      // iv_stranger is checked first.
      id = R.id.iv_stranger;
      ImageView ivStranger = ViewBindings.findChildViewById(rootView, id);
      if (ivStranger == null) {
        break missingId;
      }

      id = R.id.iv_stranger_icon;
      RoundImageView ivStrangerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStrangerIcon == null) {
        break missingId;
      }

      // No lookup is done: the root carries this ID, and findChildViewById looks only among the
      // root's children; a non-LinearLayout root throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_stranger_date;
      LinearLayout llStrangerDate = ViewBindings.findChildViewById(rootView, id);
      if (llStrangerDate == null) {
        break missingId;
      }

      id = R.id.tv_stranger_date;
      TextView tvStrangerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStrangerDate == null) {
        break missingId;
      }

      id = R.id.tv_stranger_message;
      TextView tvStrangerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStrangerMessage == null) {
        break missingId;
      }

      id = R.id.tv_stranger_title;
      TextView tvStrangerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrangerTitle == null) {
        break missingId;
      }

      return new ItemMessageStrangerBinding((LinearLayout) rootView, ivStranger, ivStrangerIcon,
          llItem, llStrangerDate, tvStrangerDate, tvStrangerMessage, tvStrangerTitle);
    }
    // Example: if tv_stranger_message is absent, id stays R.id.tv_stranger_message and the message
    // ends in id/tv_stranger_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
