/*
 * Binds the KTV-mode bottom dialog layout to typed final fields: a StateLinearLayout root, four
 * icons, five button containers and a label. inflate builds the layout from
 * DranolorApiResourceIds.dialogPublicLiveBottomKtvMode, optionally attaches it, then calls bind.
 * bind resolves each child by an id constant and only constructs the binding once all ten are
 * found. The field set matches DialogPublicLiveBottomInteractBinding one for one, but most lookups
 * here use separate ktv-prefixed constants.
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

public final class DialogPublicLiveBottomKtvModeBinding implements ViewBinding {
  /**
   * Same object getRoot returns; it comes from casting the view handed to bind, so it is not
   * looked up by id.
   */
  @NonNull
  public final StateLinearLayout root;

  /**
   * The four icons are resolved before any button, so a missing icon is reported ahead of a
   * missing button.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * fifthButton below has no paired icon field; only the first four buttons have one.
   */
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

  @NonNull
  public final TextView label;

  /**
   * Only stores the references; existence and type checks happen in bind.
   */
  public DialogPublicLiveBottomKtvModeBinding(@NonNull StateLinearLayout root,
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

  /**
   * Checks children in field order and stops at the first lookup that returns null. Only that one
   * id is reported, even if later views are also absent. The icon and button ids come from
   * DranoLorApiConstants, so the KTV layout must declare each of them under rootView.
   */
  @NonNull
  public static DialogPublicLiveBottomKtvModeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    // If a child is absent, control leaves this block with id set to that child's constant and
    // falls through to the exception below; the return inside the block is the only way out on
    // success.
    missingId: {
      id = DranoLorApiConstants.ktvFirstIconId;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvSecondIconId;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvThirdIconId;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvFourthIconId;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvFirstButtonId;
      LinearLayout firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvSecondButtonId;
      LinearLayout secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondButtonId;
      LinearLayout thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvFourthButtonId;
      LinearLayout fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktvFifthButtonId;
      LinearLayout fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The label lookup uses the unprefixed labelId, the same constant
      // DialogPublicLiveBottomInteractBinding looks up, so both layouts resolve their label
      // through one id.
      id = DranoLorApiConstants.labelId;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a
      // StateLinearLayout.
      return new DialogPublicLiveBottomKtvModeBinding((StateLinearLayout) rootView, firstIcon,
          secondIcon, thirdIcon, fourthIcon, firstButton, secondButton, thirdButton, fourthButton,
          fifthButton, label);
    }
    // getResourceName throws Resources.NotFoundException if id is not a defined resource, which
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveBottomKtvModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the KTV layout's own root rather than parent, so
    // bind gets the view whose children it searches.
    View root = inflater.inflate(DranolorApiResourceIds.dialogPublicLiveBottomKtvMode, parent,
        false);
    // Calls addView on the nullable parent, so attachToParent true needs a non-null parent;
    // otherwise a NullPointerException is thrown here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
