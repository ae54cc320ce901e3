/*
 * Binds the interact bottom dialog layout, a StateLinearLayout root with ten required children, to
 * typed final fields. inflate builds the layout from
 * DranolorApiResourceIds.dialogPublicLiveBottomInteract and passes its root to bind. bind looks up
 * four icons, five button containers and a label by ids from DranoLorApiConstants, then builds the
 * binding. Any absent child stops binding with a NullPointerException that names its id, so a
 * partial binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class DialogPublicLiveBottomInteractBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the inflated root to StateLinearLayout, so the layout
   * must use that type at its top.
   */
  @NonNull
  public final StateLinearLayout root;

  /**
   * There are four icon fields but five button containers, and fifthButton has no icon field, so
   * code that pairs icons with buttons by position must stop at the fourth.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final LinearLayout firstButton;

  @NonNull
  public final LinearLayout secondButton;

  @NonNull
  public final LinearLayout thirdButton;

  @NonNull
  public final LinearLayout fourthButton;

  @NonNull
  public final LinearLayout fifthButton;

  /**
   * Looked up last in bind, so it is reported as missing only when all nine earlier lookups
   * succeeded.
   */
  @NonNull
  public final TextView label;

  /**
   * Stores the references as given; bind is the path that checks each one exists first.
   */
  public DialogPublicLiveBottomInteractBinding(@NonNull StateLinearLayout root,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull LinearLayout firstButton,
      @NonNull LinearLayout secondButton, @NonNull LinearLayout thirdButton,
      @NonNull LinearLayout fourthButton, @NonNull LinearLayout fifthButton,
      @NonNull TextView label) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.label = label;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveBottomInteractBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the first
    // child found absent. For example, if secondIcon and label are both missing, only secondIcon's
    // id reaches the message.
    missingId: {
      id = DranoLorApiConstants.firstIconId;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondIconId;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.thirdIconId;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fourthIconId;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstButtonId;
      LinearLayout firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondButtonId;
      LinearLayout secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.thirdButtonId;
      LinearLayout thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fourthButtonId;
      LinearLayout fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fifthButtonId;
      LinearLayout fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.labelId;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a StateLinearLayout, even when every
      // child was found.
      return new DialogPublicLiveBottomInteractBinding((StateLinearLayout) rootView, firstIcon,
          secondIcon, thirdIcon, fourthIcon, firstButton, secondButton, thirdButton, fourthButton,
          fifthButton, label);
    }
    // Builds the message from the resource name rather than the raw integer; getResourceName
    // throws Resources.NotFoundException for an undefined id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveBottomInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // instead of parent; parent still provides layout params.
    View root = inflater.inflate(DranolorApiResourceIds.dialogPublicLiveBottomInteract, parent,
        false);
    // parent is nullable, but this branch calls addView on it, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
