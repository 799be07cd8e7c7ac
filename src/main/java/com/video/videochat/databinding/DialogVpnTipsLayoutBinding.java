/*
 * Inflates dialog_vpn_tips_layout and keeps typed references to its root and four child views.
 * Both inflate overloads end in bind, which finds every child by id before constructing anything.
 * A caller therefore gets either an instance with all fields non-null or an exception naming the
 * first id that was not found.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class DialogVpnTipsLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVpnTips;

  @NonNull
  public final RoundTextView tvIKnow;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsDesc;

  private DialogVpnTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVpnTips, @NonNull RoundTextView tvIKnow, @NonNull TextView tvTips,
      @NonNull TextView tvTipsDesc) {
    this.rootView = rootView;
    this.ivVpnTips = ivVpnTips;
    this.tvIKnow = tvIKnow;
    this.tvTips = tvTips;
    this.tvTipsDesc = tvTipsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no container layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand, so parent only supplies layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vpn_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnTipsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.iv_vpn_tips;
      ImageView ivVpnTips = ViewBindings.findChildViewById(rootView, id);
      if (ivVpnTips == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      RoundTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_desc;
      TextView tvTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      return new DialogVpnTipsLayoutBinding((ConstraintLayout) rootView, ivVpnTips, tvIKnow,
          tvTips, tvTipsDesc);
    }
    // Example: if iv_vpn_tips and tv_i_know are found but tv_tips is not, id still holds
    // R.id.tv_tips at the break, so the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
