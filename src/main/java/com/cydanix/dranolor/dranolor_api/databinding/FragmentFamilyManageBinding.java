/*
 * Binds the views of one inflated screen layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child in a fixed order and either returns a fully populated binding or throws, naming
 * the first child it could not find. Three more views are looked up afterwards without any
 * failure, so their fields may be null; they are the only fields that stay assignable after
 * construction. getRoot hands back the same root view that bind received, cast to LinearLayout.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.family.view.FamilyLevelView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;

/**
 * Exposes every view reference as a public field; the required ones are final and annotated
 * non-null. The constructor itself checks nothing, so the non-null guarantee holds only for
 * instances produced by bind.
 */
public final class FragmentFamilyManageBinding implements ViewBinding {
  /**
   * Top element of the layout; bind fills it by casting the view it receives, so the layout's root
   * must be a LinearLayout or bind fails with a ClassCastException even after all child lookups
   * succeed.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final ConstraintLayout familyLayout;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final ConstraintLayout hallLayout;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView hallText;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final FamilyLevelView levelView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View conditionLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView joinWayText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView inviteArrow;

  /**
   * Stores the given views as they are, with no null or type checks; the non-null annotations
   * state a contract that bind fulfils, so a direct caller must supply every view itself. The
   * three optional fields are not parameters and stay null until something assigns them.
   */
  public FragmentFamilyManageBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull ImageView settingImage,
      @NonNull ImageView inviteImage, @NonNull ImageView addImage, @NonNull ImageView editImage,
      @NonNull ImageView moreImage, @NonNull ImageView closeImage, @NonNull ImageView iconImage,
      @NonNull ImageView helpImage, @NonNull ConstraintLayout memberLayout,
      @NonNull ConstraintLayout familyLayout, @NonNull ConstraintLayout rankLayout,
      @NonNull ConstraintLayout noticeLayout, @NonNull ConstraintLayout giftLayout,
      @NonNull ConstraintLayout hallLayout, @NonNull ConstraintLayout taskLayout,
      @NonNull ConstraintLayout rewardLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView memberList, @NonNull UiKitTitleBar titleBar, @NonNull TextView titleText,
      @NonNull TextView nameText, @NonNull TextView idText, @NonNull TextView levelText,
      @NonNull TextView countText, @NonNull TextView rankText, @NonNull TextView noticeText,
      @NonNull TextView giftText, @NonNull TextView hallText, @NonNull TextView taskText,
      @NonNull TextView rewardText, @NonNull TextView memberCountText, @NonNull TextView descText,
      @NonNull TextView tipText, @NonNull FamilyLevelView levelView) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.settingImage = settingImage;
    this.inviteImage = inviteImage;
    this.addImage = addImage;
    this.editImage = editImage;
    this.moreImage = moreImage;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.helpImage = helpImage;
    this.memberLayout = memberLayout;
    this.familyLayout = familyLayout;
    this.rankLayout = rankLayout;
    this.noticeLayout = noticeLayout;
    this.giftLayout = giftLayout;
    this.hallLayout = hallLayout;
    this.taskLayout = taskLayout;
    this.rewardLayout = rewardLayout;
    this.contentLayout = contentLayout;
    this.memberList = memberList;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.nameText = nameText;
    this.idText = idText;
    this.levelText = levelText;
    this.countText = countText;
    this.rankText = rankText;
    this.noticeText = noticeText;
    this.giftText = giftText;
    this.hallText = hallText;
    this.taskText = taskText;
    this.rewardText = rewardText;
    this.memberCountText = memberCountText;
    this.descText = descText;
    this.tipText = tipText;
    this.levelView = levelView;
  }

  /**
   * Returns the same root passed to the constructor, already typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds it in one step. With attachToParent true the parent must be
   * non-null, because the root is then added to it with addView; with false, the root is returned
   * unattached and the caller must add it.
   */
  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root, and makes the returned view the layout's own root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(DranoLorApiConstants.fragment_family_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Checks each required view in field order and stops at the first absent one. For example, if
   * avatarImage is found but backImage is not, id still holds backImage's id when the block is
   * left, and the exception message ends with that resource's name in the package:type/entry form
   * that getResourceName returns.
   */
  @NonNull
  public static FragmentFamilyManageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which lookup failed.
    int id;
    // Left early with id set to the first view that is not found.
    missingId: {
      // findChildViewById searches only the root's descendants, not the root itself, and finds
      // nothing if the root is not a ViewGroup, so none of these required ids may sit on the top
      // element.
      id = DranolorApiResourceIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.settingImage;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.inviteImage;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.memberLayout;
      ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.familyLayout;
      ConstraintLayout familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.rankLayout;
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.hallLayout;
      ConstraintLayout hallLayout = ViewBindings.findChildViewById(rootView, id);
      if (hallLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.taskLayout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.rewardLayout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // The target type comes from the assignment, so a view of another class under this id throws
      // ClassCastException at this line instead of being reported as missing.
      id = DranolorApiResourceIds.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.giftText;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.hallText;
      TextView hallText = ViewBindings.findChildViewById(rootView, id);
      if (hallText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.memberCountText;
      TextView memberCountText = ViewBindings.findChildViewById(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = DranolorApiResourceIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // This is the last required check; reaching the constructor call means all 37 child lookups
      // succeeded.
      id = DranolorApiResourceIds.levelView;
      FamilyLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // The root is cast only now, after every child check, so a root of the wrong type fails here
      // with ClassCastException rather than with the missing-view error.
      FragmentFamilyManageBinding binding = new FragmentFamilyManageBinding((LinearLayout) rootView, avatarImage, backImage,
          shareImage, settingImage, inviteImage, addImage, editImage, moreImage, closeImage,
          iconImage, helpImage, memberLayout, familyLayout, rankLayout, noticeLayout, giftLayout,
          hallLayout, taskLayout, rewardLayout, contentLayout, memberList, titleBar, titleText,
          nameText, idText, levelText, countText, rankText, noticeText, giftText, hallText, taskText,
          rewardText, memberCountText, descText, tipText, levelView);
      // Optional views are assigned after construction because they are not constructor
      // parameters. View.findViewById also checks the root itself and returns null when the id is
      // absent, so these three lookups never make bind fail. They use R.id constants, unlike the
      // required lookups.
      binding.conditionLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.conditionLayout);
      binding.joinWayText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.joinWayText);
      binding.inviteArrow = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.inviteArrow);
      return binding;
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name, and
    // itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception whose message carries the resource name, so
    // callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
