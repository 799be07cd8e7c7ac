/*
 * Inflates fragment_message_list_layout and binds its ConstraintLayout root plus six children of
 * mixed types, including several project views. The inflate overloads create the tree and pass it
 * to bind. bind tries banner, dsv_view, iv_pro_top, prl_refresh, rv_message_list and title_layout
 * in that order and builds the instance only when all six resolve. The first missing one stops the
 * search, so at most one id is reported per call.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.home.view.AdvertiseBannerView;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.DeleteStrangeView;

public final class FragmentMessageListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvertiseBannerView banner;

  @NonNull
  public final DeleteStrangeView dsvView;

  @NonNull
  public final ImageView ivProTop;

  @NonNull
  public final PageRefreshLayout prlRefresh;

  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * Cast to CommonTitleBarView when assigned in bind, so a view of another class under
   * R.id.title_layout throws ClassCastException.
   */
  @NonNull
  public final CommonTitleBarView titleLayout;

  private FragmentMessageListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertiseBannerView banner, @NonNull DeleteStrangeView dsvView,
      @NonNull ImageView ivProTop, @NonNull PageRefreshLayout prlRefresh,
      @NonNull RecyclerView rvMessageList, @NonNull CommonTitleBarView titleLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.dsvView = dsvView;
    this.ivProTop = ivProTop;
    this.prlRefresh = prlRefresh;
    this.rvMessageList = rvMessageList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView keeps bind working on the
    // inflated root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.banner;
      // Each found view is held in a local until all six succeed; a later failure discards them
      // without building anything.
      AdvertiseBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dsv_view;
      DeleteStrangeView dsvView = ViewBindings.findChildViewById(rootView, id);
      if (dsvView == null) {
        break missingId;
      }

      id = R.id.iv_pro_top;
      ImageView ivProTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProTop == null) {
        break missingId;
      }

      id = R.id.prl_refresh;
      PageRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentMessageListLayoutBinding((ConstraintLayout) rootView, banner, dsvView,
          ivProTop, prlRefresh, rvMessageList, titleLayout);
    }
    // Example: with banner, dsv_view and iv_pro_top found but prl_refresh missing, id is
    // R.id.prl_refresh, the last two lookups are skipped, and this resolves its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
