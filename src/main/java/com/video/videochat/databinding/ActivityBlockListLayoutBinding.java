/*
 * Binds the block-list screen, whose LinearLayout root contains a PageRefreshLayout, a
 * RecyclerView and a title bar. inflate loads the layout and hands the tree to bind, which
 * requires all three ids and otherwise throws an error naming the first missing one.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

public final class ActivityBlockListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBarView titleLayout;

  private ActivityBlockListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rv,
      @NonNull CommonTitleBarView titleLayout) {
    this.rootView = rootView;
    this.page = page;
    this.rv = rv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to parent only on request, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_block_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order page, rv, title_layout. The first one that returns null sets the id
    // reported in the message.
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, so the layout's top element must be a LinearLayout or a
      // subclass of it.
      return new ActivityBlockListLayoutBinding((LinearLayout) rootView, page, rv, titleLayout);
    }
    // Reached only after a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
