/*
 * Binds the member-management dialog layout to typed references: an avatar image, a section
 * layout, a role RadioGroup, a count text, a submit button and a hint text. inflate creates the
 * tree from the layout resource and hands its root to bind. bind casts the root, looks up six
 * children in a fixed order and throws with the resource name of the first one absent. The
 * constructor only stores what bind found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogMemberManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final RadioGroup roleGroup;

  @NonNull
  public final TextView countText;

  @NonNull
  public final StateTextView submitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout root;

  public FamilyDialogMemberManageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView avatarView,
      @NonNull ConstraintLayout sectionLayout, @NonNull RadioGroup roleGroup,
      @NonNull TextView countText, @NonNull StateTextView submitButton,
      @NonNull TextView hintText) {
    // Stores the views without checks; bind passes them only after each lookup returned non-null.
    this.root = root;
    this.container = container;
    this.avatarView = avatarView;
    this.sectionLayout = sectionLayout;
    this.roleGroup = roleGroup;
    this.countText = countText;
    this.submitButton = submitButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyDialogMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params without attaching
    // it yet.
    View root = inflater.inflate(DranolorApiResourceIds.familyDialogMemberManageLayout, parent, false);
    if (attachToParent) {
      // Manual attach, which needs a non-null parent.
      parent.addView(root);
    }
    return FamilyDialogMemberManageBinding.bind(root);
  }

  @NonNull
  public static FamilyDialogMemberManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type throws ClassCastException
      // and no resource name is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DranoLorApiConstants.imageId;
      ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // A nested ConstraintLayout; none of its own children are bound here.
      id = DranoLorApiConstants.sectionLayoutId;
      ConstraintLayout sectionLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.roleGroupId;
      RadioGroup roleGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (roleGroup == null) {
        break missingId;
      }

      id = DranoLorApiConstants.countTextId;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.actionButtonId;
      StateTextView submitButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.hintTextId;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // All six lookups succeeded; root and container get the same object.
      return new FamilyDialogMemberManageBinding((ConstraintLayout) rootView, container, avatarView,
          sectionLayout, roleGroup, countText, submitButton, hintText);
    }
    // Reports the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
