/*
 * Binds the app-language screen's layout: a RecyclerView, a title bar, two selected-language
 * containers and four text views, each exposed as a final field next to the root ConstraintLayout.
 * inflate turns the layout resource into a view tree and delegates to bind. bind searches that
 * tree for each of the eight ids in turn and constructs the binding only when all are present.
 * Beyond these references the binding holds no state and adds no behaviour to the views.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundConstraintLayout;

public final class ActivityAppLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A plain ConstraintLayout, looked up separately from the rounded selectedLanguageTextLayout
   * container.
   */
  @NonNull
  public final ConstraintLayout selectedLanguageLayout;

  @NonNull
  public final RoundConstraintLayout selectedLanguageTextLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final TextView tvMoreLanguage;

  @NonNull
  public final TextView tvMyLanguage;

  @NonNull
  public final TextView tvSelectLanguage;

  @NonNull
  public final TextView tvTranslateDesc;

  private ActivityAppLanguageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout selectedLanguageLayout,
      @NonNull RoundConstraintLayout selectedLanguageTextLayout,
      @NonNull CommonTitleBarView titleLayout, @NonNull TextView tvMoreLanguage,
      @NonNull TextView tvMyLanguage, @NonNull TextView tvSelectLanguage,
      @NonNull TextView tvTranslateDesc) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.selectedLanguageLayout = selectedLanguageLayout;
    this.selectedLanguageTextLayout = selectedLanguageTextLayout;
    this.titleLayout = titleLayout;
    this.tvMoreLanguage = tvMoreLanguage;
    this.tvMyLanguage = tvMyLanguage;
    this.tvSelectLanguage = tvSelectLanguage;
    this.tvTranslateDesc = tvTranslateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; the explicit addView below runs only for
    // attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLanguageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only tv_translate_desc is missing, the first seven lookups succeed and id ends as
    // R.id.tv_translate_desc. The break then skips the constructor, and the error below names that
    // id.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selected_language_layout;
      ConstraintLayout selectedLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageLayout == null) {
        break missingId;
      }

      id = R.id.selected_language_text_layout;
      // findChildViewById returns a generic view type that is cast on assignment. If the layout's
      // view class differs from the declared type, ClassCastException is thrown here rather than
      // the missing-view error.
      RoundConstraintLayout selectedLanguageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageTextLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_language;
      TextView tvMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLanguage == null) {
        break missingId;
      }

      id = R.id.tv_my_language;
      TextView tvMyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLanguage == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tv_translate_desc;
      TextView tvTranslateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateDesc == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root cast still requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityAppLanguageLayoutBinding((ConstraintLayout) rootView, recyclerview,
          selectedLanguageLayout, selectedLanguageTextLayout, titleLayout, tvMoreLanguage,
          tvMyLanguage, tvSelectLanguage, tvTranslateDesc);
    }
    // The resource name comes from the id left over from the failed lookup, so the message always
    // matches the view that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
