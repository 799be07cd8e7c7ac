/*
 * Holds typed references to the views of the activity_setting_layout layout, so callers reach each
 * row, divider, switch and label through a field instead of looking ids up themselves. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up every required child
 * id in a fixed order and passes them all to the private constructor. Once made, the binding does
 * not change: every field is final and set exactly once. A tree missing any one of the ids yields
 * no binding at all but a NullPointerException naming that id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundConstraintLayout;

/**
 * Implements ViewBinding, whose contract is only getRoot; all other access goes through the public
 * final fields below.
 */
public final class ActivitySettingLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null by construction: bind calls the constructor only after
   * every lookup has succeeded, so callers need no null checks on them.
   */
  @NonNull
  public final RoundConstraintLayout aboutUsLayout;

  @NonNull
  public final View aboutUsSplit;

  @NonNull
  public final RoundConstraintLayout accountCancelLayout;

  @NonNull
  public final RoundConstraintLayout accountSafetyLayout;

  @NonNull
  public final TextView accountSafetyLevel;

  @NonNull
  public final View accountSplite;

  @NonNull
  public final RoundConstraintLayout appLanguageLayout;

  @NonNull
  public final RoundConstraintLayout blocklistLayout;

  @NonNull
  public final View blocklistSplite;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final RoundConstraintLayout clearCacheLayout;

  @NonNull
  public final View clearCacheSplit;

  /**
   * Typed as SwitchMaterial because bind assigns the lookup result to that type; a view with this
   * id but another class fails in bind instead of reaching this field.
   */
  @NonNull
  public final SwitchMaterial doNotDisturb;

  @NonNull
  public final ImageView ivAccountSafetyArrow;

  @NonNull
  public final ImageView ivAppLanguageArrow;

  @NonNull
  public final ImageView ivClearCacheArrow;

  @NonNull
  public final ImageView ivMyLanguageArrow;

  @NonNull
  public final View languageSplite;

  @NonNull
  public final RoundConstraintLayout logoutLayout;

  @NonNull
  public final RoundConstraintLayout myLanguageLayout;

  @NonNull
  public final RoundConstraintLayout pushNotificationLayout;

  @NonNull
  public final RoundConstraintLayout reportLogLayout;

  @NonNull
  public final RoundConstraintLayout strangerVideoLayout;

  @NonNull
  public final RoundConstraintLayout subscriptLayout;

  @NonNull
  public final View subscriptSplite;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvTranslateLanguage;

  /**
   * Private so that a binding can only come from bind, which has already found every argument; the
   * constructor stores the references without further checks.
   */
  private ActivitySettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout aboutUsLayout, @NonNull View aboutUsSplit,
      @NonNull RoundConstraintLayout accountCancelLayout,
      @NonNull RoundConstraintLayout accountSafetyLayout, @NonNull TextView accountSafetyLevel,
      @NonNull View accountSplite, @NonNull RoundConstraintLayout appLanguageLayout,
      @NonNull RoundConstraintLayout blocklistLayout, @NonNull View blocklistSplite,
      @NonNull TextView cacheSize, @NonNull RoundConstraintLayout clearCacheLayout,
      @NonNull View clearCacheSplit, @NonNull SwitchMaterial doNotDisturb,
      @NonNull ImageView ivAccountSafetyArrow, @NonNull ImageView ivAppLanguageArrow,
      @NonNull ImageView ivClearCacheArrow, @NonNull ImageView ivMyLanguageArrow,
      @NonNull View languageSplite, @NonNull RoundConstraintLayout logoutLayout,
      @NonNull RoundConstraintLayout myLanguageLayout,
      @NonNull RoundConstraintLayout pushNotificationLayout,
      @NonNull RoundConstraintLayout reportLogLayout,
      @NonNull RoundConstraintLayout strangerVideoLayout,
      @NonNull RoundConstraintLayout subscriptLayout, @NonNull View subscriptSplite,
      @NonNull CommonTitleBarView titleLayout, @NonNull TextView tvAppLanguage,
      @NonNull TextView tvTranslateLanguage) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsSplit = aboutUsSplit;
    this.accountCancelLayout = accountCancelLayout;
    this.accountSafetyLayout = accountSafetyLayout;
    this.accountSafetyLevel = accountSafetyLevel;
    this.accountSplite = accountSplite;
    this.appLanguageLayout = appLanguageLayout;
    this.blocklistLayout = blocklistLayout;
    this.blocklistSplite = blocklistSplite;
    this.cacheSize = cacheSize;
    this.clearCacheLayout = clearCacheLayout;
    this.clearCacheSplit = clearCacheSplit;
    this.doNotDisturb = doNotDisturb;
    this.ivAccountSafetyArrow = ivAccountSafetyArrow;
    this.ivAppLanguageArrow = ivAppLanguageArrow;
    this.ivClearCacheArrow = ivClearCacheArrow;
    this.ivMyLanguageArrow = ivMyLanguageArrow;
    this.languageSplite = languageSplite;
    this.logoutLayout = logoutLayout;
    this.myLanguageLayout = myLanguageLayout;
    this.pushNotificationLayout = pushNotificationLayout;
    this.reportLogLayout = reportLogLayout;
    this.strangerVideoLayout = strangerVideoLayout;
    this.subscriptLayout = subscriptLayout;
    this.subscriptSplite = subscriptSplite;
    this.titleLayout = titleLayout;
    this.tvAppLanguage = tvAppLanguage;
    this.tvTranslateLanguage = tvTranslateLanguage;
  }

  /**
   * Returns the same root view on every call, the one bind received, so callers can attach or
   * compare it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout root rather
    // than the parent; parent is still used to build the root's LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before any
      // lookup runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    // All id lookups and checks live in bind, which is shared with callers that already have an
    // inflated view.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids; the view itself must be a
   * ConstraintLayout, because it is cast to that type at the end.
   */
  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id it is about to look up before searching, so after a break the
    // variable names exactly the view that failed; lookups follow the alphabetical order of the
    // field names, and only the first missing one is reported even if several are absent.
    missingId: {
      id = R.id.about_us_layout;
      // findChildViewById infers its return type from the variable, so a view that has this id but
      // a different class throws ClassCastException here instead of yielding null.
      RoundConstraintLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.about_us_split;
      View aboutUsSplit = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsSplit == null) {
        break missingId;
      }

      id = R.id.account_cancel_layout;
      RoundConstraintLayout accountCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelLayout == null) {
        break missingId;
      }

      id = R.id.account_safety_layout;
      RoundConstraintLayout accountSafetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyLayout == null) {
        break missingId;
      }

      id = R.id.account_safety_level;
      TextView accountSafetyLevel = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyLevel == null) {
        break missingId;
      }

      id = R.id.account_splite;
      View accountSplite = ViewBindings.findChildViewById(rootView, id);
      if (accountSplite == null) {
        break missingId;
      }

      id = R.id.app_language_layout;
      RoundConstraintLayout appLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageLayout == null) {
        break missingId;
      }

      id = R.id.blocklist_layout;
      RoundConstraintLayout blocklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (blocklistLayout == null) {
        break missingId;
      }

      id = R.id.blocklist_splite;
      View blocklistSplite = ViewBindings.findChildViewById(rootView, id);
      if (blocklistSplite == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      RoundConstraintLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.clear_cache_split;
      View clearCacheSplit = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheSplit == null) {
        break missingId;
      }

      id = R.id.do_not_disturb;
      SwitchMaterial doNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.iv_account_safety_arrow;
      ImageView ivAccountSafetyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSafetyArrow == null) {
        break missingId;
      }

      id = R.id.iv_app_language_arrow;
      ImageView ivAppLanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLanguageArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_cache_arrow;
      ImageView ivClearCacheArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCacheArrow == null) {
        break missingId;
      }

      id = R.id.iv_my_language_arrow;
      ImageView ivMyLanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLanguageArrow == null) {
        break missingId;
      }

      id = R.id.language_splite;
      View languageSplite = ViewBindings.findChildViewById(rootView, id);
      if (languageSplite == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      RoundConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.my_language_layout;
      RoundConstraintLayout myLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLanguageLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_layout;
      RoundConstraintLayout pushNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayout == null) {
        break missingId;
      }

      id = R.id.report_log_layout;
      RoundConstraintLayout reportLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLogLayout == null) {
        break missingId;
      }

      id = R.id.stranger_video_layout;
      RoundConstraintLayout strangerVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (strangerVideoLayout == null) {
        break missingId;
      }

      id = R.id.subscript_layout;
      RoundConstraintLayout subscriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptLayout == null) {
        break missingId;
      }

      id = R.id.subscript_splite;
      View subscriptSplite = ViewBindings.findChildViewById(rootView, id);
      if (subscriptSplite == null) {
        break missingId;
      }

      // The lookup searches only under rootView, so the same id name in other layouts does not
      // interfere with it.
      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_language;
      TextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tv_translate_language;
      TextView tvTranslateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLanguage == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySettingLayoutBinding((ConstraintLayout) rootView, aboutUsLayout,
          aboutUsSplit, accountCancelLayout, accountSafetyLayout, accountSafetyLevel, accountSplite,
          appLanguageLayout, blocklistLayout, blocklistSplite, cacheSize, clearCacheLayout,
          clearCacheSplit, doNotDisturb, ivAccountSafetyArrow, ivAppLanguageArrow, ivClearCacheArrow,
          ivMyLanguageArrow, languageSplite, logoutLayout, myLanguageLayout, pushNotificationLayout,
          reportLogLayout, strangerVideoLayout, subscriptLayout, subscriptSplite, titleLayout,
          tvAppLanguage, tvTranslateLanguage);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form; for example,
    // if every view up to cache_size exists but clear_cache_layout does not, id still holds
    // R.id.clear_cache_layout and the message ends with id/clear_cache_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true, so callers of bind
    // and inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
