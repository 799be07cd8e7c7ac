/*
 * Binds dialog_coin_buy_layout, whose LinearLayout root holds a coin list RecyclerView, a contact
 * text and a user coin text. bind looks up the three children by id and returns a binding only
 * when all are present; otherwise it throws, naming the first missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogCoinBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvCoinList;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvUserCoin;

  private DialogCoinBuyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvCoinList, @NonNull TextView tvContactUs,
      @NonNull TextView tvUserCoin) {
    // Each field is assigned once here and never changes, so a binding stays tied to the view tree
    // it was built from.
    this.rootView = rootView;
    this.rlvCoinList = rlvCoinList;
    this.tvContactUs = tvContactUs;
    this.tvUserCoin = tvUserCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; if attachToParent is true, the parent, which must then be
    // non-null, gains it as a child.
    View view = inflater.inflate(R.layout.dialog_coin_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogCoinBuyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The list is only located; its adapter and layout manager are left to the caller.
      id = R.id.rlv_coin_list;
      RecyclerView rlvCoinList = ViewBindings.findChildViewById(rootView, id);
      if (rlvCoinList == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_user_coin;
      TextView tvUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoin == null) {
        break missingId;
      }

      return new DialogCoinBuyLayoutBinding((LinearLayout) rootView, rlvCoinList, tvContactUs,
          tvUserCoin);
    }
    // Here id is one of rlv_coin_list, tv_contact_us or tv_user_coin, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
