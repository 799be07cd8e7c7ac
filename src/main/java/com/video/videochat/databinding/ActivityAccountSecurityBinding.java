/*
 * Gives the account and security screen typed access to thirteen child views plus its root
 * ConstraintLayout. Control runs from either inflate overload into bind, which resolves each child
 * id in a fixed order and only then builds the binding through the private constructor. Nothing is
 * cached between calls: each inflate makes a fresh view tree and binding, and calling bind twice
 * on one root returns two objects that point at the same views. If any id is absent from the tree,
 * binding stops with a NullPointerException carrying that id's resource name.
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
import com.video.videochat.view.AvatarView;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout accountLayout;

  @NonNull
  public final TextView accountManagement;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final RoundTextView accountVerify;

  /**
   * Holds the AvatarView widget found under avatar_url, not a URL string.
   */
  @NonNull
  public final AvatarView avatarUrl;

  @NonNull
  public final ImageView icRightArrow;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView safetyGrade;

  @NonNull
  public final RoundLinearLayout safetyGradeLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView verifySignDialog;

  /**
   * Stores the references exactly as bind found them; no view is created or changed here.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout accountLayout, @NonNull TextView accountManagement,
      @NonNull TextView accountName, @NonNull TextView accountNumber,
      @NonNull RoundTextView accountVerify, @NonNull AvatarView avatarUrl,
      @NonNull ImageView icRightArrow, @NonNull TextView nick, @NonNull TextView safetyGrade,
      @NonNull RoundLinearLayout safetyGradeLayout, @NonNull CommonTitleBarView titleLayout,
      @NonNull TextView userId, @NonNull TextView verifySignDialog) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountManagement = accountManagement;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountVerify = accountVerify;
    this.avatarUrl = avatarUrl;
    this.icRightArrow = icRightArrow;
    this.nick = nick;
    this.safetyGrade = safetyGrade;
    this.safetyGradeLayout = safetyGradeLayout;
    this.titleLayout = titleLayout;
    this.userId = userId;
    this.verifySignDialog = verifySignDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new root is detached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true.
    // The addView path dereferences parent, so that case needs a non-null parent. With false, the
    // caller must add getRoot() wherever it belongs.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so after a break id still names the view that
    // failed. For example, if account_verify is missing, the four earlier lookups succeed, id
    // equals R.id.account_verify, and the last eight lookups are never tried.
    missingId: {
      id = R.id.account_layout;
      // findChildViewById searches the views beneath rootView, so a view with this id must be a
      // descendant of the root, not the root itself.
      RoundLinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_management;
      TextView accountManagement = ViewBindings.findChildViewById(rootView, id);
      if (accountManagement == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_verify;
      RoundTextView accountVerify = ViewBindings.findChildViewById(rootView, id);
      if (accountVerify == null) {
        break missingId;
      }

      id = R.id.avatar_url;
      AvatarView avatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUrl == null) {
        break missingId;
      }

      id = R.id.ic_right_arrow;
      ImageView icRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (icRightArrow == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.safety_grade;
      TextView safetyGrade = ViewBindings.findChildViewById(rootView, id);
      if (safetyGrade == null) {
        break missingId;
      }

      id = R.id.safety_grade_layout;
      RoundLinearLayout safetyGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyGradeLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.verify_sign_dialog;
      TextView verifySignDialog = ViewBindings.findChildViewById(rootView, id);
      if (verifySignDialog == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, accountLayout,
          accountManagement, accountName, accountNumber, accountVerify, avatarUrl, icRightArrow,
          nick, safetyGrade, safetyGradeLayout, titleLayout, userId, verifySignDialog);
    }
    // Reached only through a break. The message joins a fixed prefix with the resource name of the
    // id that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
