/*
 * Inflates fragment_comment_dialog_layout, whose root is a RoundConstraintLayout, and binds five
 * children: a FrameLayout, a PageRefreshLayout, a RecyclerView, a RoundTextView and a TextView.
 * The inflate overloads only create the view tree. bind does all lookups in declaration order and
 * constructs the instance last, so every public field is non-null whenever an instance exists.
 * getRoot returns the RoundConstraintLayout type rather than a plain View, so callers can use it
 * without a cast.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundTextView;

public final class FragmentCommentDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout because bind casts the root to that class; a different root
   * class would throw ClassCastException there.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RoundTextView tvInput;

  @NonNull
  public final TextView tvTitle;

  private FragmentCommentDialogLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FrameLayout inputLayout, @NonNull PageRefreshLayout page, @NonNull RecyclerView rv,
      @NonNull RoundTextView tvInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.page = page;
    this.rv = rv;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_input;
      // Example: if input_layout, page and rv are found but tv_input is not, id is R.id.tv_input
      // at the break, the tv_title lookup never runs, and the message names tv_input.
      RoundTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCommentDialogLayoutBinding((RoundConstraintLayout) rootView, inputLayout,
          page, rv, tvInput, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
