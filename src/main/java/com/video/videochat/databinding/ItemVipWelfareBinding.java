/*
 * Binds item_vip_welfare. inflate builds the tree and passes it to bind, which finds an ImageView
 * and a TextView by id and keeps them together with the RelativeLayout root. An instance exists
 * only once both are found; otherwise bind throws, naming the missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemVipWelfareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeText;

  private ItemVipWelfareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrivilegeIcon, @NonNull TextView tvPrivilegeText) {
    this.rootView = rootView;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeText = tvPrivilegeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root; a parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_vip_welfare, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipWelfareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to that view's id.
    int id;
    // The icon is checked first, so a tree lacking both ids reports iv_privilege_icon.
    missingId: {
      id = R.id.iv_privilege_icon;
      ImageView ivPrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tv_privilege_text;
      TextView tvPrivilegeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemVipWelfareBinding((RelativeLayout) rootView, ivPrivilegeIcon, tvPrivilegeText);
    }
    // The resource name of the missing id becomes the exception message; an id these resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
