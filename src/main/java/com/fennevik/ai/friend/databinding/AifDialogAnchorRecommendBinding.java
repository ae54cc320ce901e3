/*
 * Holds typed references to the views of the anchor recommendation dialog: two refresh buttons, a
 * close button and three numbered slots, each with an avatar, nickname, sex icon, age text and
 * select image, plus per-slot backgrounds and sex/age rows. Both inflate overloads create the
 * layout unattached and pass its root to bind. bind checks, in order, the eighteen views the
 * constructor takes and throws NullPointerException naming the first missing id. The constructor
 * then looks up ten more views on its own, which bind never checks, and the root must be a
 * ConstraintLayout or bind's cast throws.
 */
package com.fennevik.ai.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/aif_dialog_anchor_recommend.xml. */
public final class AifDialogAnchorRecommendBinding implements ViewBinding {
  /**
   * clRoot and the nine fields after it, up to llSexAge3, are not constructor arguments: the
   * constructor fills them with rootView.findViewById, so bind does not require them, and a layout
   * without one of these ids leaves that field null.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
  @NonNull
  public final android.widget.ImageView ivRecommend1AvatarBg;
  @NonNull
  public final android.widget.ImageView ivRecommend1Bg;
  @NonNull
  public final android.widget.ImageView ivRecommend2AvatarBg;
  @NonNull
  public final android.widget.ImageView ivRecommend2Bg;
  @NonNull
  public final android.widget.ImageView ivRecommend3AvatarBg;
  @NonNull
  public final android.widget.ImageView ivRecommend3Bg;
  @NonNull
  public final android.widget.LinearLayout llSexAge1;
  @NonNull
  public final android.widget.LinearLayout llSexAge2;
  @NonNull
  public final android.widget.LinearLayout llSexAge3;
  /**
   * The inflated root, returned by getRoot; every lookup in bind and in the constructor searches
   * from it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView btnRefresh;

  @NonNull
  public final android.widget.TextView btnRefresh2;

  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * Slot 1 is ivAvtar1, tvNickname1, ivSex1, tvAgeStr1 and ivSelectHer1; slots 2 and 3 repeat the
   * same five names with their own number, and bind requires all fifteen.
   */
  @NonNull
  public final android.widget.ImageView ivAvtar1;

  @NonNull
  public final android.widget.TextView tvNickname1;

  @NonNull
  public final android.widget.ImageView ivSex1;

  @NonNull
  public final android.widget.TextView tvAgeStr1;

  @NonNull
  public final android.widget.ImageView ivSelectHer1;

  @NonNull
  public final android.widget.ImageView ivAvtar2;

  @NonNull
  public final android.widget.TextView tvNickname2;

  @NonNull
  public final android.widget.ImageView ivSex2;

  @NonNull
  public final android.widget.TextView tvAgeStr2;

  @NonNull
  public final android.widget.ImageView ivSelectHer2;

  @NonNull
  public final android.widget.ImageView ivAvtar3;

  @NonNull
  public final android.widget.TextView tvNickname3;

  @NonNull
  public final android.widget.ImageView ivSex3;

  @NonNull
  public final android.widget.TextView tvAgeStr3;

  @NonNull
  public final android.widget.ImageView ivSelectHer3;

  /**
   * Parameters come in the order bind finds them; several share a type, so swapping two TextViews
   * or two ImageViews in the call would still compile but bind each field to the wrong view.
   */
  private AifDialogAnchorRecommendBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView btnRefresh, @NonNull android.widget.TextView btnRefresh2, @NonNull android.widget.ImageView btnClose, @NonNull android.widget.ImageView ivAvtar1, @NonNull android.widget.TextView tvNickname1, @NonNull android.widget.ImageView ivSex1, @NonNull android.widget.TextView tvAgeStr1, @NonNull android.widget.ImageView ivSelectHer1, @NonNull android.widget.ImageView ivAvtar2, @NonNull android.widget.TextView tvNickname2, @NonNull android.widget.ImageView ivSex2, @NonNull android.widget.TextView tvAgeStr2, @NonNull android.widget.ImageView ivSelectHer2, @NonNull android.widget.ImageView ivAvtar3, @NonNull android.widget.TextView tvNickname3, @NonNull android.widget.ImageView ivSex3, @NonNull android.widget.TextView tvAgeStr3, @NonNull android.widget.ImageView ivSelectHer3) {
    this.rootView = rootView;
    // findViewById checks rootView itself as well as its descendants and returns the first match
    // or null; these ten lookups run only after bind has already succeeded.
    this.clRoot = rootView.findViewById(res.R.id.clRoot);
    this.ivRecommend1AvatarBg = rootView.findViewById(res.R.id.ivRecommend1AvatarBg);
    this.ivRecommend1Bg = rootView.findViewById(res.R.id.ivRecommend1Bg);
    this.ivRecommend2AvatarBg = rootView.findViewById(res.R.id.ivRecommend2AvatarBg);
    this.ivRecommend2Bg = rootView.findViewById(res.R.id.ivRecommend2Bg);
    this.ivRecommend3AvatarBg = rootView.findViewById(res.R.id.ivRecommend3AvatarBg);
    this.ivRecommend3Bg = rootView.findViewById(res.R.id.ivRecommend3Bg);
    this.llSexAge1 = rootView.findViewById(res.R.id.llSexAge1);
    this.llSexAge2 = rootView.findViewById(res.R.id.llSexAge2);
    this.llSexAge3 = rootView.findViewById(res.R.id.llSexAge3);
    this.btnRefresh = btnRefresh;
    this.btnRefresh2 = btnRefresh2;
    this.btnClose = btnClose;
    this.ivAvtar1 = ivAvtar1;
    this.tvNickname1 = tvNickname1;
    this.ivSex1 = ivSex1;
    this.tvAgeStr1 = tvAgeStr1;
    this.ivSelectHer1 = ivSelectHer1;
    this.ivAvtar2 = ivAvtar2;
    this.tvNickname2 = tvNickname2;
    this.ivSex2 = ivSex2;
    this.tvAgeStr2 = tvAgeStr2;
    this.ivSelectHer2 = ivSelectHer2;
    this.ivAvtar3 = ivAvtar3;
    this.tvNickname3 = tvNickname3;
    this.ivSex3 = ivSex3;
    this.tvAgeStr3 = tvAgeStr3;
    this.ivSelectHer3 = ivSelectHer3;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifDialogAnchorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifDialogAnchorRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the view is added at most once; the parent still
    // lends its layout params.
    View root = inflater.inflate(R.layout.aif_dialog_anchor_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifDialogAnchorRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found and the
    // throw below reports that one; only a full set of eighteen views reaches the return.
    missingId: {
      id = R.id.btnRefresh;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself, and it returns null when the root is not a ViewGroup, so such a root fails here on
      // btnRefresh.
      android.widget.TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }
      id = R.id.btnRefresh2;
      android.widget.TextView btnRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh2 == null) {
        break missingId;
      }
      id = R.id.btnClose;
      android.widget.ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // Slot 1 is checked before slots 2 and 3: if ivAvtar1 and ivAvtar3 were both absent, the
      // message would name only ivAvtar1.
      id = R.id.ivAvtar1;
      android.widget.ImageView ivAvtar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar1 == null) {
        break missingId;
      }
      id = R.id.tvNickname1;
      android.widget.TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }
      id = R.id.ivSex1;
      android.widget.ImageView ivSex1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSex1 == null) {
        break missingId;
      }
      id = R.id.tvAgeStr1;
      android.widget.TextView tvAgeStr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeStr1 == null) {
        break missingId;
      }
      id = R.id.ivSelectHer1;
      android.widget.ImageView ivSelectHer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHer1 == null) {
        break missingId;
      }
      id = R.id.ivAvtar2;
      android.widget.ImageView ivAvtar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar2 == null) {
        break missingId;
      }
      id = R.id.tvNickname2;
      android.widget.TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }
      id = R.id.ivSex2;
      android.widget.ImageView ivSex2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSex2 == null) {
        break missingId;
      }
      id = R.id.tvAgeStr2;
      android.widget.TextView tvAgeStr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeStr2 == null) {
        break missingId;
      }
      id = R.id.ivSelectHer2;
      android.widget.ImageView ivSelectHer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHer2 == null) {
        break missingId;
      }
      id = R.id.ivAvtar3;
      android.widget.ImageView ivAvtar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar3 == null) {
        break missingId;
      }
      id = R.id.tvNickname3;
      android.widget.TextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }
      id = R.id.ivSex3;
      android.widget.ImageView ivSex3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSex3 == null) {
        break missingId;
      }
      id = R.id.tvAgeStr3;
      android.widget.TextView tvAgeStr3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeStr3 == null) {
        break missingId;
      }
      id = R.id.ivSelectHer3;
      android.widget.ImageView ivSelectHer3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHer3 == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; the constructor then performs its ten unchecked
      // lookups.
      return new AifDialogAnchorRecommendBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnRefresh, btnRefresh2, btnClose, ivAvtar1, tvNickname1, ivSex1, tvAgeStr1, ivSelectHer1, ivAvtar2, tvNickname2, ivSex2, tvAgeStr2, ivSelectHer2, ivAvtar3, tvNickname3, ivSex3, tvAgeStr3, ivSelectHer3);
    }
    // getResourceName expands the id into its full resource name, which ends in id/ivSex2 when
    // slot 2's sex icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
