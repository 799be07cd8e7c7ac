/*
 * Binds the item_vip_dialog_privileges_layout row: a LinearLayout root holding an icon image, a
 * description text view and a title text view. bind resolves icon, description and title in that
 * order and builds the object only once all three are found, so each public field is non-null.
 * Both inflate paths end in bind.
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

public final class ItemVipDialogPrivilegesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeDesc;

  @NonNull
  public final TextView tvPrivilegeTitle;

  private ItemVipDialogPrivilegesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivilegeIcon, @NonNull TextView tvPrivilegeDesc,
      @NonNull TextView tvPrivilegeTitle) {
    this.rootView = rootView;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeDesc = tvPrivilegeDesc;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDialogPrivilegesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDialogPrivilegesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the row root for bind; attaching is
    // a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_dialog_privileges_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDialogPrivilegesLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order icon, desc, title fixes which ID is reported; e.g. desc and title both
    // absent reports only R.id.tv_privilege_desc.
    missingId: {
      id = R.id.iv_privilege_icon;
      ImageView ivPrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tv_privilege_desc;
      TextView tvPrivilegeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      TextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      // Argument order here matches the constructor's parameters: icon, description, title;
      // swapping the two TextViews would not be caught by the compiler.
      return new ItemVipDialogPrivilegesLayoutBinding((LinearLayout) rootView, ivPrivilegeIcon,
          tvPrivilegeDesc, tvPrivilegeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
