/*
 * Binds the dialog_user_agreement_layout resource, whose ConstraintLayout root must contain seven
 * TextViews found by ID. inflate creates and optionally attaches the tree, then bind resolves the
 * seven children once, in alphabetical ID order. The binding is built only if none is missing;
 * otherwise bind throws a NullPointerException naming the first absent ID. The fields are final,
 * so a binding keeps pointing at the same views.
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

public final class DialogUserAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgreeProtocol;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsService;

  /**
   * Private; bind is the only caller and has already ruled out null for every argument.
   */
  private DialogUserAgreementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgreeProtocol, @NonNull TextView tvAnd, @NonNull TextView tvCancel,
      @NonNull TextView tvContinue, @NonNull TextView tvName, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermsService) {
    this.rootView = rootView;
    this.tvAgreeProtocol = tvAgreeProtocol;
    this.tvAnd = tvAnd;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvName = tvName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsService = tvTermsService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Adding the view afterwards keeps the
    // root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.dialog_user_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the remaining lookups. If the first three views are present but
    // tv_continue is absent, id is R.id.tv_continue, and tv_name, tv_privacy_policy and
    // tv_terms_service are never searched.
    missingId: {
      id = R.id.tv_agree_protocol;
      TextView tvAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_service;
      TextView tvTermsService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsService == null) {
        break missingId;
      }

      return new DialogUserAgreementLayoutBinding((ConstraintLayout) rootView, tvAgreeProtocol,
          tvAnd, tvCancel, tvContinue, tvName, tvPrivacyPolicy, tvTermsService);
    }
    // Only reached through a break, so id is the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
