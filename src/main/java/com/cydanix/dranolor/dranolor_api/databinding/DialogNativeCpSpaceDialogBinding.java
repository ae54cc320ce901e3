package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Holds the views of the CP space dialog. clContent is a nested ConstraintLayout found below the
 * root, separate from rootView.
 */
public final class DialogNativeCpSpaceDialogBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivConfessionWall;

   @NonNull
   public final ImageView ivGuide;

   /**
    * Despite the tv prefix, this field and the other tv fields are ImageViews. The layout must
    * declare them as ImageView or a subclass, or the cast in bind fails.
    */
   @NonNull
   public final ImageView tvAlbum;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ImageView tvCpGame;

   @NonNull
   public final ImageView tvCpLetter;

   @NonNull
   public final ImageView tvDayWord;

   @NonNull
   public final ImageView tvEnter;

   @NonNull
   public final ImageView tvGift;

   @NonNull
   public final ImageView tvShare;

   @NonNull
   public final LinearLayout llInfo;

   @NonNull
   public final ConstraintLayout clContent;

   /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageOne;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageTwo;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFour;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageFive;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageSix;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageSeven;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageEight;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageNine;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageTen;

  public DialogNativeCpSpaceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConfessionWall, @NonNull ImageView ivGuide, @NonNull ImageView tvAlbum, @NonNull ImageView ivClose, @NonNull ImageView tvCpGame, @NonNull ImageView tvCpLetter, @NonNull ImageView tvDayWord, @NonNull ImageView tvEnter, @NonNull ImageView tvGift, @NonNull ImageView tvShare, @NonNull LinearLayout llInfo, @NonNull ConstraintLayout clContent) {
      this.rootView = rootView;
      this.ivConfessionWall = ivConfessionWall;
      this.ivGuide = ivGuide;
      this.tvAlbum = tvAlbum;
      this.ivClose = ivClose;
      this.tvCpGame = tvCpGame;
      this.tvCpLetter = tvCpLetter;
      this.tvDayWord = tvDayWord;
      this.tvEnter = tvEnter;
      this.tvGift = tvGift;
      this.tvShare = tvShare;
      this.llInfo = llInfo;
      this.clContent = clContent;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogNativeCpSpaceDialogBinding bind(@NonNull View rootView) {
      // Set before each lookup so that, after an early break, it names the view that was not
      // found.
      int id;
      // Each break leaves this block for the error path below. Only the final return skips it.
      missingId: {
         id = DranolorApiResourceIds.iv_confession_wall;
         ImageView ivConfessionWall = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivConfessionWall == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_guide;
         ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivGuide == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_album;
         ImageView tvAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvAlbum == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.iv_close;
         ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivClose == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_cp_game;
         ImageView tvCpGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvCpGame == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_cp_letter;
         ImageView tvCpLetter = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvCpLetter == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_day_word;
         ImageView tvDayWord = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvDayWord == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_enter;
         ImageView tvEnter = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvEnter == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_gift;
         ImageView tvGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvGift == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.tv_share;
         ImageView tvShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvShare == null) {
            break missingId;
         }

         id = DranolorApiResourceIds.ll_info;
         LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llInfo == null) {
            break missingId;
         }

         // The search covers only the root's descendants, so the root itself never matches
         // cl_content.
         id = DranolorApiResourceIds.cl_content;
         ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (clContent == null) {
            break missingId;
         }

         // The root is cast only after all twelve children are found. A root that is not a
         // ConstraintLayout fails here with ClassCastException.
         DialogNativeCpSpaceDialogBinding binding = new DialogNativeCpSpaceDialogBinding((ConstraintLayout) rootView, ivConfessionWall, ivGuide, tvAlbum, ivClose, tvCpGame, tvCpLetter, tvDayWord, tvEnter, tvGift, tvShare, llInfo, clContent);
      binding.imageOne = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageOne);
      binding.imageTwo = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageTwo);
      binding.imageFour = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageFour);
      binding.imageFive = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_CAT_ID);
      binding.imageSix = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageSix);
      binding.imageSeven = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_RANK_ID);
      binding.imageEight = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_SPACE_ID);
      binding.imageNine = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.TAB_TASK_ID);
      binding.imageTen = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageTen);
      return binding;
      }

      // Only the first missing ID in lookup order is reported. Reordering the lookups changes
      // which name appears in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogNativeCpSpaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching returns the layout root instead of the parent. bind needs that
      // root for the cast.
      View view = inflater.inflate(DranoLorApiConstants.dialog_native_cp_space_dialog, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
