/*
 * Binds the search screen layout, which has a title bar, a rounded search box with an edit field
 * and a clear icon, a recommendation title, a paged list, an empty-state area and an anchor card
 * showing an avatar, nickname and country. inflate builds the tree from the layout resource and
 * then calls bind. bind resolves each child by id in a fixed order and creates the holder only if
 * every lookup succeeds. Otherwise it throws, naming the first id that was missing. The holder
 * stores final references, so repeated access reads fields instead of searching the tree again.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundFrameLayout;

/**
 * Instances are created only inside bind, through the private constructor, and so always hold a
 * full set of non-null views.
 */
public final class ActivitySearchLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout anchorLayout;

/**
 * Despite its name, this field holds an ImageView bound to the avatar_url id, not a text value.
 */
@NonNull
public final ImageView avatarUrl;

@NonNull
public final ImageView clearText;

@NonNull
public final TextView countryTv;

/**
 * The empty-state layout is required like any other child, so it must exist in the tree even when
 * it is not being shown.
 */
@NonNull
public final LinearLayout emptyLayout;

@NonNull
public final TextView nickname;

@NonNull
public final PageRefreshLayout page;

@NonNull
public final TextView recommendTitle;

@NonNull
public final RecyclerView rv;

@NonNull
public final EditText searchEt;

@NonNull
public final RoundFrameLayout searchLayout;

@NonNull
public final CommonTitleBarView titleLayout;

private ActivitySearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout anchorLayout, @NonNull ImageView avatarUrl, @NonNull ImageView clearText, @NonNull TextView countryTv, @NonNull LinearLayout emptyLayout, @NonNull TextView nickname, @NonNull PageRefreshLayout page, @NonNull TextView recommendTitle, @NonNull RecyclerView rv, @NonNull EditText searchEt, @NonNull RoundFrameLayout searchLayout, @NonNull CommonTitleBarView titleLayout) {
  this.rootView = rootView;
  this.anchorLayout = anchorLayout;
  this.avatarUrl = avatarUrl;
  this.clearText = clearText;
  this.countryTv = countryTv;
  this.emptyLayout = emptyLayout;
  this.nickname = nickname;
  this.page = page;
  this.recommendTitle = recommendTitle;
  this.rv = rv;
  this.searchEt = searchEt;
  this.searchLayout = searchLayout;
  this.titleLayout = titleLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  // This form passes a null parent, so it must not be combined with attaching; the three-argument
  // form is used with attachToParent false.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is inflated unattached so a parent can still supply layout params. The addView step
  // below runs only on request and needs parent to be non-null.
  View root = inflater.inflate(R.layout.activity_search_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivitySearchLayoutBinding bind(@NonNull View rootView) {
  int id;
  // The label block lets a failed lookup skip straight to the error path, with id still holding
  // the failing id. For example, if search_et is absent, the nine lookups before it have passed
  // and the message names search_et.
  missingId: {
    id = R.id.anchor_layout;
    // Lookups search only the views below the root. A child with this id placed outside that tree
    // counts as missing.
    ConstraintLayout anchorLayout = ViewBindings.findChildViewById(rootView, id);
    if (anchorLayout == null) {
      break missingId;
    }

    id = R.id.avatar_url;
    ImageView avatarUrl = ViewBindings.findChildViewById(rootView, id);
    if (avatarUrl == null) {
      break missingId;
    }

    id = R.id.clear_text;
    ImageView clearText = ViewBindings.findChildViewById(rootView, id);
    if (clearText == null) {
      break missingId;
    }

    id = R.id.country_tv;
    TextView countryTv = ViewBindings.findChildViewById(rootView, id);
    if (countryTv == null) {
      break missingId;
    }

    id = R.id.empty_layout;
    LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
    if (emptyLayout == null) {
      break missingId;
    }

    id = R.id.nickname;
    TextView nickname = ViewBindings.findChildViewById(rootView, id);
    if (nickname == null) {
      break missingId;
    }

    id = R.id.page;
    PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
    if (page == null) {
      break missingId;
    }

    id = R.id.recommend_title;
    TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
    if (recommendTitle == null) {
      break missingId;
    }

    id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      break missingId;
    }

    id = R.id.search_et;
    EditText searchEt = ViewBindings.findChildViewById(rootView, id);
    if (searchEt == null) {
      break missingId;
    }

    id = R.id.search_layout;
    RoundFrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      break missingId;
    }

    id = R.id.title_layout;
    CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }

    // Only after all twelve children are found is the root cast to ConstraintLayout. A root of
    // another type would throw ClassCastException here, not the missing-view exception.
    return new ActivitySearchLayoutBinding((ConstraintLayout) rootView, anchorLayout, avatarUrl,
        clearText, countryTv, emptyLayout, nickname, page, recommendTitle, rv, searchEt, searchLayout,
        titleLayout);
  }
  // The label block falls through to here only after a break, so a returned holder and this
  // exception never both happen in one call.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
