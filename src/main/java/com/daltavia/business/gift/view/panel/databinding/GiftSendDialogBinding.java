/*
 * Holds typed references to the views of the gift send dialog layout so callers can reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from calling bind directly on an existing view tree. bind looks up fourteen
 * child views by ID in a fixed order and fails on the first one that is absent. A built instance
 * therefore always carries every view non-null, and getRoot returns the ConstraintLayout under
 * which they were all found.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class GiftSendDialogBinding implements ViewBinding {
  /**
   * Top-level view of the layout; every other field was found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final StateTextView stateButton;

  @NonNull
  public final StateTextView stateButtonSecond;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final LinearLayout linearRight;

  /**
   * Takes views already resolved by bind and stores them as given, with no lookups or checks of
   * its own.
   */
  public GiftSendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearTop, @NonNull CheckBox checkBox,
      @NonNull LinearLayout linearBottom, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textCount, @NonNull ImageView imageIcon,
      @NonNull StateTextView stateButton, @NonNull StateTextView stateButtonSecond,
      @NonNull TextView textPrice, @NonNull TextView textLabel, @NonNull ImageView imageArrow,
      @NonNull LinearLayout linearLeft, @NonNull LinearLayout linearRight) {
    this.rootView = rootView;
    this.linearTop = linearTop;
    this.checkBox = checkBox;
    this.linearBottom = linearBottom;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textCount = textCount;
    this.imageIcon = imageIcon;
    this.stateButton = stateButton;
    this.stateButtonSecond = stateButtonSecond;
    this.textPrice = textPrice;
    this.textLabel = textLabel;
    this.imageArrow = imageArrow;
    this.linearLeft = linearLeft;
    this.linearRight = linearRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSendDialogBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it still holds the ID that was not
    // found, which the error message names.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below.
    // Lookups run top to bottom and stop at the first miss, so views after it are never searched.
    missingId: {
      id = R.id.sendDialogTopLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing under it has the ID.
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.sendDialogCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.sendDialogBottomLayout;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.sendDialogTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.sendDialogSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.sendDialogCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.sendDialogIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.sendDialogButton;
      StateTextView stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.sendDialogSecondButton;
      StateTextView stateButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (stateButtonSecond == null) {
        break missingId;
      }

      id = R.id.sendDialogPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.sendDialogLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.sendDialogArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.sendDialogLeftLayout;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.sendDialogRightLayout;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new GiftSendDialogBinding((ConstraintLayout) rootView, linearTop, checkBox,
          linearBottom, textTitle, textSubtitle, textCount, imageIcon, stateButton,
          stateButtonSecond, textPrice, textLabel, imageArrow, linearLeft, linearRight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing check box yields a name ending in id/sendDialogCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftSendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here keeps the returned view the layout root rather than the parent, which
    // is what bind needs. The parent is still passed so that layout params are built for the root.
    View root = inflater.inflate(R.layout.gift_send_dialog, parent, false);
    // Adding the root by hand afterwards stands in for attachment during inflation. A true flag
    // needs a non-null parent to add to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
