/*
 * Gives typed access to the thirteen child views of the common story list item layout, whose root
 * is a ConstraintLayout. Callers either inflate R.layout.include_item_dynamic_story_list_common
 * through one of the inflate overloads or pass an existing tree straight to bind. bind resolves
 * every child by id in turn and constructs the binding only after all thirteen are found. Any
 * absent view ends the method with a NullPointerException naming that view's id. The public fields
 * are final and keep the views found for as long as the binding is held.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

public final class IncludeItemDynamicStoryListCommonBinding implements ViewBinding {
  /**
   * bind casts the view it was given to ConstraintLayout before it is stored here and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout translateContentLayout;

  @NonNull
  public final LinearLayout translateLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTranslateBtn;

  @NonNull
  public final TextView tvTranslateContent;

  /**
   * Typed as plain View, so bind accepts any view class carrying view_translate_split, and callers
   * get no subclass methods through this field.
   */
  @NonNull
  public final View viewTranslateSplit;

  /**
   * Private and reached only from bind, once all thirteen lookups have returned non-null views.
   */
  private IncludeItemDynamicStoryListCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivArrow,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivReport,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout translateContentLayout,
      @NonNull LinearLayout translateLayout, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvTranslateBtn,
      @NonNull TextView tvTranslateContent, @NonNull View viewTranslateSplit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivReport = ivReport;
    this.progressBar = progressBar;
    this.translateContentLayout = translateContentLayout;
    this.translateLayout = translateLayout;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTranslateBtn = tvTranslateBtn;
    this.tvTranslateContent = tvTranslateContent;
    this.viewTranslateSplit = viewTranslateSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemDynamicStoryListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemDynamicStoryListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching happens
    // separately below, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.include_item_dynamic_story_list_common, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemDynamicStoryListCommonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides the error. With iv_avatar and tv_date both absent, the exception
      // names iv_avatar, because it is checked third and tv_date ninth.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.translate_content_layout;
      LinearLayout translateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateContentLayout == null) {
        break missingId;
      }

      id = R.id.translate_layout;
      LinearLayout translateLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_translate_btn;
      TextView tvTranslateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateBtn == null) {
        break missingId;
      }

      id = R.id.tv_translate_content;
      TextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      id = R.id.view_translate_split;
      View viewTranslateSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslateSplit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new IncludeItemDynamicStoryListCommonBinding((ConstraintLayout) rootView, contentLayout,
          ivArrow, ivAvatar, ivReport, progressBar, translateContentLayout, translateLayout,
          tvContent, tvDate, tvName, tvTranslateBtn, tvTranslateContent, viewTranslateSplit);
    }
    // getResourceName converts the failed id into its resource name, for example one ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
