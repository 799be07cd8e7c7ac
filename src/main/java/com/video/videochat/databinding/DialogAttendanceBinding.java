/*
 * Binds dialog_attendance, whose LinearLayout root contains two title containers, close, picture
 * and sign-in images, a sign layout, a rounded tips layout, two RecyclerViews and two texts. bind
 * resolves all eleven children in declaration order, then casts the root and calls the private
 * constructor; any missing child aborts with a NullPointerException carrying that child's resource
 * name. inflate differs from bind only in creating the tree first, so fresh and existing views
 * share one lookup path.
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

import net.csdn.roundview.RoundLinearLayout;

public final class DialogAttendanceBinding implements ViewBinding {
  /**
   * This field fixes the root type as LinearLayout; a layout whose root is another class fails the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProTitle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProPic;

  @NonNull
  public final ImageView ivSignInPro;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Typed as RoundLinearLayout, so the layout's view with this id must be that class or a subclass
   * for the lookup to succeed.
   */
  @NonNull
  public final RoundLinearLayout openVipTipsLayout;

  @NonNull
  public final RecyclerView rlvAward;

  @NonNull
  public final RecyclerView rlvDays;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSignTitle;

  private DialogAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProTitle, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivProPic, @NonNull ImageView ivSignInPro,
      @NonNull LinearLayout llSign, @NonNull RoundLinearLayout openVipTipsLayout,
      @NonNull RecyclerView rlvAward, @NonNull RecyclerView rlvDays, @NonNull TextView tvButton,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.clProTitle = clProTitle;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivProPic = ivProPic;
    this.ivSignInPro = ivSignInPro;
    this.llSign = llSign;
    this.openVipTipsLayout = openVipTipsLayout;
    this.rlvAward = rlvAward;
    this.rlvDays = rlvDays;
    this.tvButton = tvButton;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_attendance, parent, false);
    // Requires a non-null parent when true; addView places the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_pro_title;
      ConstraintLayout clProTitle = ViewBindings.findChildViewById(rootView, id);
      if (clProTitle == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // iv_close is the same id constant that dialog_coin_buy_explain uses; the search stays
      // within this rootView, so the two layouts do not clash.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_pic;
      ImageView ivProPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProPic == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_pro;
      ImageView ivSignInPro = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInPro == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.open_vip_tips_layout;
      RoundLinearLayout openVipTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipTipsLayout == null) {
        break missingId;
      }

      // Both RecyclerViews are only located by id; no adapter or layout manager is attached here.
      id = R.id.rlv_award;
      RecyclerView rlvAward = ViewBindings.findChildViewById(rootView, id);
      if (rlvAward == null) {
        break missingId;
      }

      id = R.id.rlv_days;
      RecyclerView rlvDays = ViewBindings.findChildViewById(rootView, id);
      if (rlvDays == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      return new DialogAttendanceBinding((LinearLayout) rootView, clProTitle, clTitle, ivClose,
          ivProPic, ivSignInPro, llSign, openVipTipsLayout, rlvAward, rlvDays, tvButton,
          tvSignTitle);
    }
    // The name reported is the earliest missing one in the order above, for example ll_sign when
    // the first five children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
