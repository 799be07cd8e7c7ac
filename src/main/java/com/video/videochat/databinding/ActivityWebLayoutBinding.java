/*
 * Binds activity_web_layout and exposes its progress bar, title bar and web view as fields. bind
 * looks them up in the order progress_view, title_layout, webview and stops at the first one
 * missing with a NullPointerException that names it. Otherwise it builds the binding with the root
 * cast to ConstraintLayout. The inflate overloads first build the view tree and then defer to
 * bind.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.AppWebView;
import com.video.videochat.view.CommonTitleBarView;

public final class ActivityWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final CommonTitleBarView titleLayout;

  /**
   * AppWebView and CommonTitleBarView are project classes; a view of another class under their ids
   * fails with ClassCastException at lookup, not with the missing-id message.
   */
  @NonNull
  public final AppWebView webview;

  private ActivityWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressView, @NonNull CommonTitleBarView titleLayout,
      @NonNull AppWebView webview) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      AppWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebLayoutBinding((ConstraintLayout) rootView, progressView, titleLayout,
          webview);
    }
    // id still holds the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
