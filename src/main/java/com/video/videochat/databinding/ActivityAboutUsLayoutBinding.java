/*
 * Binds the about screen's layout to typed view references over its ConstraintLayout root. Either
 * inflate overload loads the layout and passes the tree to bind, which looks up each required
 * child by id and only then calls the private constructor. All fields are set once and never
 * change. A missing child stops binding with an exception that names its id, so dropping or
 * renaming a view in the layout fails when binding runs.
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
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundTextView;

public final class ActivityAboutUsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundConstraintLayout privacyPolicyLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final RoundTextView tvAppVersion;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final RoundConstraintLayout userAgreementLayout;

  @NonNull
  public final View viewClickArea;

  /**
   * Reached only from bind, after every argument has been checked for null, so each field is
   * always non-null.
   */
  private ActivityAboutUsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RoundConstraintLayout privacyPolicyLayout,
      @NonNull CommonTitleBarView titleLayout, @NonNull RoundTextView tvAppVersion,
      @NonNull TextView tvContactUs, @NonNull RoundConstraintLayout userAgreementLayout,
      @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.titleLayout = titleLayout;
    this.tvAppVersion = tvAppVersion;
    this.tvContactUs = tvContactUs;
    this.userAgreementLayout = userAgreementLayout;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root stays detached and takes layout params only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still passed so the root can take
    // layout params from it, and the addView below attaches the root only when the caller asks.
    View root = inflater.inflate(R.layout.activity_about_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the error
    // path. Because id is set before each search, it names the first missing view in lookup order.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      RoundConstraintLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      RoundTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      RoundConstraintLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityAboutUsLayoutBinding((ConstraintLayout) rootView, ivLogo,
          privacyPolicyLayout, titleLayout, tvAppVersion, tvContactUs, userAgreementLayout,
          viewClickArea);
    }
    // getResourceName returns the full package:type/entry name of the failed id, so the message
    // names the view_click_area entry when that last lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
