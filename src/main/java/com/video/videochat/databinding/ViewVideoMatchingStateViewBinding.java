/*
 * Binds a layout with a loading section and an error section to typed fields: a PAG animation
 * view, two text views, a retry button and the two section containers. inflate passes the new root
 * to bind. bind checks six ids in order and throws on the first one it cannot find, so every field
 * of a returned binding is set.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class ViewVideoMatchingStateViewBinding implements ViewBinding {
  /**
   * getRoot returns this view, the same one given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGImageView pagLoading;

  @NonNull
  public final TextView tvCheckNetEnable;

  @NonNull
  public final TextView tvDataReqFailed;

  @NonNull
  public final RoundTextView tvRetry;

  @NonNull
  public final ConstraintLayout videoMatchingError;

  @NonNull
  public final ConstraintLayout videoMatchingLoading;

  /**
   * Private, reached only from bind after all six views are found.
   */
  private ViewVideoMatchingStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGImageView pagLoading, @NonNull TextView tvCheckNetEnable,
      @NonNull TextView tvDataReqFailed, @NonNull RoundTextView tvRetry,
      @NonNull ConstraintLayout videoMatchingError,
      @NonNull ConstraintLayout videoMatchingLoading) {
    this.rootView = rootView;
    this.pagLoading = pagLoading;
    this.tvCheckNetEnable = tvCheckNetEnable;
    this.tvDataReqFailed = tvDataReqFailed;
    this.tvRetry = tvRetry;
    this.videoMatchingError = videoMatchingError;
    this.videoMatchingLoading = videoMatchingLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoMatchingStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMatchingStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent then decides whether parent.addView runs, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_matching_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoMatchingStateViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block, leaves id set to the failing id and skips straight
    // to the exception.
    missingId: {
      id = R.id.pag_loading;
      PAGImageView pagLoading = ViewBindings.findChildViewById(rootView, id);
      if (pagLoading == null) {
        break missingId;
      }

      id = R.id.tv_check_net_enable;
      TextView tvCheckNetEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNetEnable == null) {
        break missingId;
      }

      id = R.id.tv_data_req_failed;
      TextView tvDataReqFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReqFailed == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      RoundTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.video_matching_error;
      // The error and loading containers are both required; the binding only resolves them and
      // does not set their visibility.
      ConstraintLayout videoMatchingError = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchingError == null) {
        break missingId;
      }

      id = R.id.video_matching_loading;
      ConstraintLayout videoMatchingLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchingLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ViewVideoMatchingStateViewBinding((ConstraintLayout) rootView, pagLoading,
          tvCheckNetEnable, tvDataReqFailed, tvRetry, videoMatchingError, videoMatchingLoading);
    }
    // With pag_loading and tv_retry both absent, pag_loading is checked first, so its resource
    // name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
