/*
 * Gives typed access to the fourteen children of view_video_call_setting_layout. These are four
 * LinearLayouts, four ImageViews and four TextViews whose ids share the stems camera, mic, report
 * and switch_camera, plus a top RoundConstraintLayout and a plain View. inflate creates the tree
 * and defers to bind, which finds each id in turn. bind stops and throws at the first id that is
 * missing, or else builds the instance through the private constructor. getRoot returns the
 * ConstraintLayout root the fields were found under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;

public final class ViewVideoCallSettingLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Ids come in groups of three per stem: a bare LinearLayout id, an iv_ ImageView and a tv_
   * TextView, for example camera_view, iv_camera_view and tv_camera_text.
   */
  @NonNull public final LinearLayout cameraView;

  @NonNull public final ImageView ivCameraView;

  @NonNull public final ImageView ivMicView;

  @NonNull public final ImageView ivReportView;

  @NonNull public final ImageView ivSwitchCameraView;

  @NonNull public final LinearLayout micView;

  @NonNull public final LinearLayout reportView;

  /**
   * Typed as plain View, so any view class with id setting_bottom_layout satisfies bind; callers
   * get only View methods unless they cast.
   */
  @NonNull public final View settingBottomLayout;

  /**
   * Must be a RoundConstraintLayout, or its lookup in bind throws ClassCastException.
   */
  @NonNull public final RoundConstraintLayout settingTopLayout;

  @NonNull public final LinearLayout switchCameraView;

  @NonNull public final TextView tvCameraText;

  @NonNull public final TextView tvMicText;

  @NonNull public final TextView tvReportText;

  @NonNull public final TextView tvSwitchCameraText;

  /**
   * The fourteen arguments follow the same order as bind's lookups, alphabetical by id. Swapping
   * two arguments of the same type would still compile but would bind the wrong views.
   */
  private ViewVideoCallSettingLayoutBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull LinearLayout cameraView,
          @NonNull ImageView ivCameraView,
          @NonNull ImageView ivMicView,
          @NonNull ImageView ivReportView,
          @NonNull ImageView ivSwitchCameraView,
          @NonNull LinearLayout micView,
          @NonNull LinearLayout reportView,
          @NonNull View settingBottomLayout,
          @NonNull RoundConstraintLayout settingTopLayout,
          @NonNull LinearLayout switchCameraView,
          @NonNull TextView tvCameraText,
          @NonNull TextView tvMicText,
          @NonNull TextView tvReportText,
          @NonNull TextView tvSwitchCameraText) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCameraView = ivCameraView;
    this.ivMicView = ivMicView;
    this.ivReportView = ivReportView;
    this.ivSwitchCameraView = ivSwitchCameraView;
    this.micView = micView;
    this.reportView = reportView;
    this.settingBottomLayout = settingBottomLayout;
    this.settingTopLayout = settingTopLayout;
    this.switchCameraView = switchCameraView;
    this.tvCameraText = tvCameraText;
    this.tvMicText = tvMicText;
    this.tvReportText = tvReportText;
    this.tvSwitchCameraText = tvSwitchCameraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root has no parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_video_call_setting_layout, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so when several ids are absent the error names the
      // earliest, for example camera_view before mic_view.
      id = R.id.camera_view;
      LinearLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_camera_view;
      ImageView ivCameraView = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraView == null) {
        break missingId;
      }

      id = R.id.iv_mic_view;
      ImageView ivMicView = ViewBindings.findChildViewById(rootView, id);
      if (ivMicView == null) {
        break missingId;
      }

      id = R.id.iv_report_view;
      ImageView ivReportView = ViewBindings.findChildViewById(rootView, id);
      if (ivReportView == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera_view;
      ImageView ivSwitchCameraView = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCameraView == null) {
        break missingId;
      }

      id = R.id.mic_view;
      LinearLayout micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      id = R.id.report_view;
      LinearLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.setting_bottom_layout;
      // Only View is required here, so this lookup can fail only by the id being absent, never by
      // type.
      View settingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomLayout == null) {
        break missingId;
      }

      id = R.id.setting_top_layout;
      RoundConstraintLayout settingTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTopLayout == null) {
        break missingId;
      }

      id = R.id.switch_camera_view;
      LinearLayout switchCameraView = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraView == null) {
        break missingId;
      }

      id = R.id.tv_camera_text;
      TextView tvCameraText = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraText == null) {
        break missingId;
      }

      id = R.id.tv_mic_text;
      TextView tvMicText = ViewBindings.findChildViewById(rootView, id);
      if (tvMicText == null) {
        break missingId;
      }

      id = R.id.tv_report_text;
      TextView tvReportText = ViewBindings.findChildViewById(rootView, id);
      if (tvReportText == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera_text;
      TextView tvSwitchCameraText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCameraText == null) {
        break missingId;
      }

      // All fourteen lookups passed; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewVideoCallSettingLayoutBinding((ConstraintLayout) rootView, cameraView,
              ivCameraView, ivMicView, ivReportView, ivSwitchCameraView, micView, reportView,
              settingBottomLayout, settingTopLayout, switchCameraView, tvCameraText, tvMicText,
              tvReportText, tvSwitchCameraText);
    }
    // id still holds the id that triggered the break; getResourceName renders it as
    // "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
