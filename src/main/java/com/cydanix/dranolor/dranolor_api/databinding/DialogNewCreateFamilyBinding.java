/*
 * Connects the dialog_new_create_family layout, whose root is a FrameLayout, to typed image,
 * layout and text view fields. inflate creates the tree detached, attaches it to the parent only
 * on request, and calls bind. bind checks twenty required IDs one after another and fails fast on
 * the first missing one with a NullPointerException that names it. Once all twenty are found it
 * builds the binding and then fills the optional tvBuyRose, which may stay null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class DialogNewCreateFamilyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageBtnCreate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCondJoin;

  @NonNull
  public final ImageView ivCondLiveOrGame;

  @NonNull
  public final ImageView ivCondPay;

  @NonNull
  public final ImageView ivCondRisk;

  @NonNull
  public final RelativeLayout rlCondJoin;

  @NonNull
  public final RelativeLayout rlCondLiveOrGame;

  @NonNull
  public final RelativeLayout rlCondPay;

  @NonNull
  public final RelativeLayout rlCondRisk;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCondJoin;

  @NonNull
  public final TextView tvCondLiveOrGame;

  @NonNull
  public final TextView tvCondRisk;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNeedAndTotal;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvRecharge;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvBuyRose;

  /**
   * The constructor stores views without checking them; bind is the path that guarantees each
   * argument was found in the layout.
   */
  public DialogNewCreateFamilyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageBtnCreate, @NonNull ImageView ivClose, @NonNull ImageView ivCondJoin,
      @NonNull ImageView ivCondLiveOrGame, @NonNull ImageView ivCondPay,
      @NonNull ImageView ivCondRisk, @NonNull ImageView ivGold,
      @NonNull RelativeLayout rlCondJoin, @NonNull RelativeLayout rlCondLiveOrGame,
      @NonNull RelativeLayout rlCondPay, @NonNull RelativeLayout rlCondRisk,
      @NonNull TextView tvAuth, @NonNull TextView tvCondJoin, @NonNull TextView tvCondLiveOrGame,
      @NonNull TextView tvCondRisk, @NonNull TextView tvConsume, @NonNull TextView tvDesc,
      @NonNull TextView tvNeedAndTotal, @NonNull TextView tvPayPrice, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.imageBtnCreate = imageBtnCreate;
    this.ivClose = ivClose;
    this.ivCondJoin = ivCondJoin;
    this.ivCondLiveOrGame = ivCondLiveOrGame;
    this.ivCondPay = ivCondPay;
    this.ivCondRisk = ivCondRisk;
    this.rlCondJoin = rlCondJoin;
    this.rlCondLiveOrGame = rlCondLiveOrGame;
    this.rlCondPay = rlCondPay;
    this.rlCondRisk = rlCondRisk;
    this.tvAuth = tvAuth;
    this.tvCondJoin = tvCondJoin;
    this.tvCondLiveOrGame = tvCondLiveOrGame;
    this.tvCondRisk = tvCondRisk;
    this.tvConsume = tvConsume;
    this.tvDesc = tvDesc;
    this.tvNeedAndTotal = tvNeedAndTotal;
    this.tvPayPrice = tvPayPrice;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DialogNewCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself and the parent only
    // supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_new_create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so its root cast and lookups are scoped to
    // this layout's tree.
    return bind(root);
  }

  @NonNull
  public static DialogNewCreateFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first failure ends the block, so if both ivClose
    // and tvDesc were absent the exception would name ivClose only.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it identifies exactly the view
      // that was missing.
      id = R.id.imageBtnCreate;
      ImageView imageBtnCreate = rootView.findViewById(id);
      if (imageBtnCreate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCondJoin;
      ImageView ivCondJoin = rootView.findViewById(id);
      if (ivCondJoin == null) {
        break missingId;
      }

      id = R.id.ivCondLiveOrGame;
      ImageView ivCondLiveOrGame = rootView.findViewById(id);
      if (ivCondLiveOrGame == null) {
        break missingId;
      }

      id = R.id.ivCondPay;
      ImageView ivCondPay = rootView.findViewById(id);
      if (ivCondPay == null) {
        break missingId;
      }

      id = R.id.ivCondRisk;
      ImageView ivCondRisk = rootView.findViewById(id);
      if (ivCondRisk == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      // The RelativeLayout lookups rely on findViewById's generic return type; a view with this ID
      // but a different class fails with ClassCastException rather than reaching the null check.
      id = R.id.rlCondJoin;
      RelativeLayout rlCondJoin = rootView.findViewById(id);
      if (rlCondJoin == null) {
        break missingId;
      }

      id = R.id.rlCondLiveOrGame;
      RelativeLayout rlCondLiveOrGame = rootView.findViewById(id);
      if (rlCondLiveOrGame == null) {
        break missingId;
      }

      id = R.id.rlCondPay;
      RelativeLayout rlCondPay = rootView.findViewById(id);
      if (rlCondPay == null) {
        break missingId;
      }

      id = R.id.rlCondRisk;
      RelativeLayout rlCondRisk = rootView.findViewById(id);
      if (rlCondRisk == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvCondJoin;
      TextView tvCondJoin = rootView.findViewById(id);
      if (tvCondJoin == null) {
        break missingId;
      }

      id = R.id.tvCondLiveOrGame;
      TextView tvCondLiveOrGame = rootView.findViewById(id);
      if (tvCondLiveOrGame == null) {
        break missingId;
      }

      id = R.id.tvCondRisk;
      TextView tvCondRisk = rootView.findViewById(id);
      if (tvCondRisk == null) {
        break missingId;
      }

      id = R.id.tvConsume;
      TextView tvConsume = rootView.findViewById(id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNeedAndTotal;
      TextView tvNeedAndTotal = rootView.findViewById(id);
      if (tvNeedAndTotal == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      DialogNewCreateFamilyBinding binding = new DialogNewCreateFamilyBinding((FrameLayout) rootView, imageBtnCreate, ivClose,
          ivCondJoin, ivCondLiveOrGame, ivCondPay, ivCondRisk, ivGold, rlCondJoin, rlCondLiveOrGame,
          rlCondPay, rlCondRisk, tvAuth, tvCondJoin, tvCondLiveOrGame, tvCondRisk, tvConsume,
          tvDesc, tvNeedAndTotal, tvPayPrice, tvRecharge);
      // Assigned after construction because the constructor has no parameter for this view; no
      // break follows, so its absence never aborts bind.
      binding.tvBuyRose = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvBuyRose);
      return binding;
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
