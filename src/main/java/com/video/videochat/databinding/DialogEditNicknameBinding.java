/*
 * Binds dialog_edit_nickname: a ConstraintLayout root holding a RoundButton confirm and an
 * EditText nickname. inflate produces the view tree and passes it to bind. bind finds both
 * children, returns a binding whose fields are non-null, and throws naming the first id that is
 * absent.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundButton;

public final class DialogEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton confirm;

  @NonNull
  public final EditText nickname;

  /**
   * Private, so every instance comes from bind with both views already verified.
   */
  private DialogEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton confirm, @NonNull EditText nickname) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, and with attachToParent true it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // confirm is looked up before nickname, so it is the one reported when both are missing.
      id = R.id.confirm;
      RoundButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if bind receives a different root type.
      return new DialogEditNicknameBinding((ConstraintLayout) rootView, confirm, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
