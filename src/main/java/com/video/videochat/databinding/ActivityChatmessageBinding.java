/*
 * Binds the chat message screen: avatar, back, more and video-call image views, an online-state
 * view, a paged RecyclerView, an SVGA image view, a chat input view and two plain marker views,
 * all as final fields over a ConstraintLayout root. Callers go through inflate or bind. bind looks
 * up fifteen ids in order and passes them with the root to the private constructor, throwing if
 * any is absent. The root is exposed twice, through getRoot() and through clItem, so both reach
 * the same view object.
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

import com.drake.brv.PageRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.video.videochat.R;
import com.video.videochat.view.OnlineStateView;
import com.video.videochat.view.im.ChatInputView;

public final class ActivityChatmessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatInputView civView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final PageRefreshLayout prlRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SVGAImageView svgGift;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final View viewInputTop;

  @NonNull
  public final View viewTop;

  /**
   * Called only by bind. clItem and rootView arrive as the same reference, and the rest are
   * looked-up descendants.
   */
  private ActivityChatmessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatInputView civView, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout clTitleLayout, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivVideoCall,
      @NonNull LinearLayout llItem, @NonNull OnlineStateView onlineStateView,
      @NonNull PageRefreshLayout prlRefresh, @NonNull RecyclerView rvList,
      @NonNull SVGAImageView svgGift, @NonNull TextView tvAnchorNick, @NonNull TextView tvIntimacy,
      @NonNull View viewInputTop, @NonNull View viewTop) {
    this.rootView = rootView;
    this.civView = civView;
    this.clItem = clItem;
    this.clTitleLayout = clTitleLayout;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivVideoCall = ivVideoCall;
    this.llItem = llItem;
    this.onlineStateView = onlineStateView;
    this.prlRefresh = prlRefresh;
    this.rvList = rvList;
    this.svgGift = svgGift;
    this.tvAnchorNick = tvAnchorNick;
    this.tvIntimacy = tvIntimacy;
    this.viewInputTop = viewInputTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chatmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatmessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If view_top is the only missing view, the fourteen earlier lookups succeed, id ends as
    // R.id.view_top, and the constructor is skipped.
    missingId: {
      id = R.id.civ_view;
      ChatInputView civView = ViewBindings.findChildViewById(rootView, id);
      if (civView == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById only searches beneath the given view.
      // The cast also means a root that is not a ConstraintLayout fails here, before the later
      // lookups run.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.prl_refresh;
      PageRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.svg_gift;
      // Only located here; binding starts no animation on it.
      SVGAImageView svgGift = ViewBindings.findChildViewById(rootView, id);
      if (svgGift == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.view_input_top;
      View viewInputTop = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through clItem, as its own field; the second cast
      // repeats the one done for clItem.
      return new ActivityChatmessageBinding((ConstraintLayout) rootView, civView, clItem,
          clTitleLayout, ivAnchorAvatar, ivBack, ivMore, ivVideoCall, llItem, onlineStateView,
          prlRefresh, rvList, svgGift, tvAnchorNick, tvIntimacy, viewInputTop, viewTop);
    }
    // The message uses the id left from the failed lookup. clItem never sets id, so it can never
    // be the view reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
