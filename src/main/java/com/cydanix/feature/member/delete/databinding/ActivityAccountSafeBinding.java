/*
 * Binds the activity_account_safe layout, which has a RelativeLayout root, to eight child views:
 * four MoreCommonItem rows, an icon, two RelativeLayout containers and a text label. inflate
 * creates the tree and passes its root to bind. bind checks each id in turn and returns a binding
 * only when all eight are found; otherwise it throws, citing the resource name of the first
 * missing id. Several field names differ from their ids: titleText is the TIP_TEXT view, arrowIcon
 * is the ICON_IMAGE view and bottomLayout is the RELATIVE_LAYOUT view.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MoreCommonItem;


public final class ActivityAccountSafeBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MoreCommonItem firstItem;

  @NonNull
  public final MoreCommonItem secondItem;

  @NonNull
  public final MoreCommonItem thirdItem;

  @NonNull
  public final MoreCommonItem fourthItem;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  public ActivityAccountSafeBinding(@NonNull RelativeLayout rootView,
      @NonNull MoreCommonItem firstItem, @NonNull MoreCommonItem secondItem,
      @NonNull MoreCommonItem thirdItem, @NonNull MoreCommonItem fourthItem,
      @NonNull ImageView arrowIcon, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.arrowIcon = arrowIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which bind needs.
    // The view is then added to parent by hand, so parent has to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if the four items are found but ICON_IMAGE is absent, id is ICON_IMAGE at the
    // break and the message names it. TOP_LAYOUT, RELATIVE_LAYOUT and TIP_TEXT are left unchecked.
    missingId: {
      id = R.id.FIRST_ITEM;
      // The generic lookup casts to MoreCommonItem on assignment. A view of another class under
      // FIRST_ITEM therefore throws ClassCastException rather than the missing-view exception.
      MoreCommonItem firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.SECOND_ITEM;
      MoreCommonItem secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.THIRD_ITEM;
      MoreCommonItem thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.FOURTH_ITEM;
      MoreCommonItem fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.ICON_IMAGE;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.TOP_LAYOUT;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.RELATIVE_LAYOUT;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.TIP_TEXT;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed, even after every child
      // lookup has passed.
      return new ActivityAccountSafeBinding((RelativeLayout) rootView, firstItem, secondItem,
          thirdItem, fourthItem, arrowIcon, topLayout, bottomLayout, titleText);
    }
    // Only a break reaches this point, so id is always the first view that could not be found,
    // converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
