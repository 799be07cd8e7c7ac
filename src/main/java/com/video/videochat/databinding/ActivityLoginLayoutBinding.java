/*
 * Binds R.layout.activity_login_layout to eleven typed child views and its ConstraintLayout root:
 * a googleLogin group and a visitorLogin group, each an ImageView and a RoundConstraintLayout,
 * plus a SplashView and six TextViews. inflate creates the tree and hands it to bind, which looks
 * up each id in a fixed order and builds the holder only when all eleven are found. The first
 * absent id ends the search and its resource name goes into a NullPointerException, so a layout
 * that matches only in part never yields a half-filled binding.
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
import com.video.videochat.view.SplashView;

import net.csdn.roundview.RoundConstraintLayout;

public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView googleLoginIconIv;

  @NonNull
  public final RoundConstraintLayout googleLoginLayout;

  @NonNull
  public final SplashView splashView;

  @NonNull
  public final TextView tvAgreeProtocol;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPrivcayPoilcy;

  @NonNull
  public final TextView tvTermsService;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final ImageView visitorLoginIconIv;

  @NonNull
  public final RoundConstraintLayout visitorLoginLayout;

  /**
   * Private: instances come only from bind, after each of the eleven views has been checked
   * against null.
   */
  private ActivityLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView googleLoginIconIv,
      @NonNull RoundConstraintLayout googleLoginLayout, @NonNull SplashView splashView,
      @NonNull TextView tvAgreeProtocol, @NonNull TextView tvAnd, @NonNull TextView tvGoogle,
      @NonNull TextView tvPrivcayPoilcy, @NonNull TextView tvTermsService,
      @NonNull TextView tvVisitor, @NonNull ImageView visitorLoginIconIv,
      @NonNull RoundConstraintLayout visitorLoginLayout) {
    this.rootView = rootView;
    this.googleLoginIconIv = googleLoginIconIv;
    this.googleLoginLayout = googleLoginLayout;
    this.splashView = splashView;
    this.tvAgreeProtocol = tvAgreeProtocol;
    this.tvAnd = tvAnd;
    this.tvGoogle = tvGoogle;
    this.tvPrivcayPoilcy = tvPrivcayPoilcy;
    this.tvTermsService = tvTermsService;
    this.tvVisitor = tvVisitor;
    this.visitorLoginIconIv = visitorLoginIconIv;
    this.visitorLoginLayout = visitorLoginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes get no
    // container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here so that root is the inflated tree; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.google_login_icon_iv;
      ImageView googleLoginIconIv = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginIconIv == null) {
        break missingId;
      }

      id = R.id.google_login_layout;
      // Assigning to a typed local casts the generic result, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      RoundConstraintLayout googleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginLayout == null) {
        break missingId;
      }

      id = R.id.splash_view;
      SplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.tv_agree_protocol;
      TextView tvAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeProtocol == null) {
        break missingId;
      }

      // Order decides the report: if tv_and and tv_visitor are both absent, tv_and is named
      // because it is checked first.
      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_privcay_poilcy;
      TextView tvPrivcayPoilcy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivcayPoilcy == null) {
        break missingId;
      }

      id = R.id.tv_terms_service;
      TextView tvTermsService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsService == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.visitor_login_icon_iv;
      ImageView visitorLoginIconIv = ViewBindings.findChildViewById(rootView, id);
      if (visitorLoginIconIv == null) {
        break missingId;
      }

      id = R.id.visitor_login_layout;
      RoundConstraintLayout visitorLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLoginLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a top element other than a ConstraintLayout throws
      // ClassCastException here after all children were found.
      return new ActivityLoginLayoutBinding((ConstraintLayout) rootView, googleLoginIconIv,
          googleLoginLayout, splashView, tvAgreeProtocol, tvAnd, tvGoogle, tvPrivcayPoilcy,
          tvTermsService, tvVisitor, visitorLoginIconIv, visitorLoginLayout);
    }
    // getResourceName turns the int id into a package:type/entry string, for instance one ending
    // in id/tv_and, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
