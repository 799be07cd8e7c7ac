/*
 * Binds the activity_strangelist layout: inflate builds the tree, and bind finds its four required
 * children by id and wraps them, together with the LinearLayout root, in a binding whose fields
 * are all final. A missing id stops construction with a NullPointerException naming that id, so
 * every public field is non-null once a binding exists.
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
import com.video.videochat.view.DeleteStrangeView;

public final class ActivityStrangelistBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts to it, so calling bind on a view with another root
   * type fails after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeleteStrangeView dsvView;

  @NonNull
  public final PageRefreshLayout prlRefresh;

  @NonNull
  public final RecyclerView rlvStrangeList;

  @NonNull
  public final CommonTitleBarView titleLayout;

  private ActivityStrangelistBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteStrangeView dsvView, @NonNull PageRefreshLayout prlRefresh,
      @NonNull RecyclerView rlvStrangeList, @NonNull CommonTitleBarView titleLayout) {
    this.rootView = rootView;
    this.dsvView = dsvView;
    this.prlRefresh = prlRefresh;
    this.rlvStrangeList = rlvStrangeList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrangelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_strangelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrangelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Four lookups in field-name order; for example, if dsv_view and prl_refresh exist but
    // rlv_strange_list does not, id stays at R.id.rlv_strange_list and title_layout is never
    // searched.
    missingId: {
      id = R.id.dsv_view;
      DeleteStrangeView dsvView = ViewBindings.findChildViewById(rootView, id);
      if (dsvView == null) {
        break missingId;
      }

      id = R.id.prl_refresh;
      PageRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlRefresh == null) {
        break missingId;
      }

      id = R.id.rlv_strange_list;
      RecyclerView rlvStrangeList = ViewBindings.findChildViewById(rootView, id);
      if (rlvStrangeList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityStrangelistBinding((LinearLayout) rootView, dsvView, prlRefresh,
          rlvStrangeList, titleLayout);
    }
    // Resolves the remembered id to its resource name so the exception message names the absent
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
