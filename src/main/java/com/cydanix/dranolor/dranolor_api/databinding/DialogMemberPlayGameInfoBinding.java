package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;

/**
 * Holds the views of the member play-game info dialog layout. bind either fills every field or
 * throws, so no field is null on a returned instance.
 */
public final class DialogMemberPlayGameInfoBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final PublicLiveMicAvatarView customViewBg;

   @NonNull
   public final ImageView ivIcon;

   @NonNull
   public final ImageView ivLadder;

   @NonNull
   public final ImageView ivPlace;

   @NonNull
   public final ImageView ivSchedule;

   @NonNull
   public final LinearLayout llTop;

   @NonNull
   public final TextView tvCurrentInfo;

   @NonNull
   public final TextView tvInfo;

   @NonNull
   public final TextView tvListInfo;

   @NonNull
   public final TextView tvRoundInfo;

   @NonNull
   public final TextView tvRules;

   /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView micAvatarView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelOne;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelTwo;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelThree;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelFour;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView labelFive;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageOne;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageTwo;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageThree;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFour;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View infoLayout;

  public DialogMemberPlayGameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull PublicLiveMicAvatarView customViewBg, @NonNull ImageView ivIcon, @NonNull ImageView ivLadder, @NonNull ImageView ivPlace, @NonNull ImageView ivSchedule, @NonNull LinearLayout llTop, @NonNull TextView tvCurrentInfo, @NonNull TextView tvInfo, @NonNull TextView tvListInfo, @NonNull TextView tvRoundInfo, @NonNull TextView tvRules) {
      this.rootView = rootView;
      this.customViewBg = customViewBg;
      this.ivIcon = ivIcon;
      this.ivLadder = ivLadder;
      this.ivPlace = ivPlace;
      this.ivSchedule = ivSchedule;
      this.llTop = llTop;
      this.tvCurrentInfo = tvCurrentInfo;
      this.tvInfo = tvInfo;
      this.tvListInfo = tvListInfo;
      this.tvRoundInfo = tvRoundInfo;
      this.tvRules = tvRules;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogMemberPlayGameInfoBinding bind(@NonNull View rootView) {
      // Set before each lookup so that, after an early break, it still holds the ID of the view
      // that was not found.
      int id;
      // A break out of this block means a required view is missing. The block ends in a return, so
      // the code after it runs only on that failure.
      missingId: {
         id = DranolorApiResourceIds.custom_view_bg;
         // A view found under this ID but of another type fails the cast with ClassCastException,
         // not with the missing-view error below.
         PublicLiveMicAvatarView customViewBg = (PublicLiveMicAvatarView) ViewBindings.findChildViewById(rootView, id);
         if (customViewBg == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_icon;
         ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivIcon == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_ladder;
         ImageView ivLadder = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivLadder == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_place;
         ImageView ivPlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivPlace == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_schedule;
         ImageView ivSchedule = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivSchedule == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.ll_top;
         LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llTop == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_current_info;
         TextView tvCurrentInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvCurrentInfo == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_info;
         TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvInfo == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_list_info;
         TextView tvListInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvListInfo == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_round_info;
         TextView tvRoundInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRoundInfo == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_rules;
         TextView tvRules = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRules == null) {
            break missingId;
         }

         // The root is cast only after all eleven children are found, so a root that is not a
         // ConstraintLayout fails here with ClassCastException.
         DialogMemberPlayGameInfoBinding binding = new DialogMemberPlayGameInfoBinding((ConstraintLayout) rootView, customViewBg, ivIcon, ivLadder, ivPlace, ivSchedule, llTop, tvCurrentInfo, tvInfo, tvListInfo, tvRoundInfo, tvRules);
      binding.micAvatarView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.micAvatarView);
      binding.labelOne = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelOne);
      binding.labelTwo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelTwo);
      binding.labelThree = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelThree);
      binding.labelFour = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelFour);
      binding.labelFive = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.labelFive);
      binding.imageOne = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageOne);
      binding.imageTwo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageTwo);
      binding.imageThree = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageThree);
      binding.imageFour = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageFour);
      binding.infoLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.infoLayout);
      return binding;
      }

      // Only the first missing ID in lookup order is reported. Reordering the lookups changes
      // which name appears in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogMemberPlayGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching returns the layout's own root rather than the parent, which is
      // the view bind expects. Attaching is then done by hand.
      View view = inflater.inflate(DranoLorApiConstants.dialog_member_play_game_info, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
