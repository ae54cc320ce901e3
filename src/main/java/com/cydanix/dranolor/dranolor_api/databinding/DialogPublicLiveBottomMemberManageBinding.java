/*
 * Binds the member-manage bottom dialog layout, a StateConstraintLayout root with an image and
 * four text views, to typed final fields. inflate builds it from
 * DranolorApiResourceIds.dialogPublicLiveBottomMemberManage and hands the root to bind. bind
 * resolves each child by an id constant from DranoLorApiConstants in field order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DialogPublicLiveBottomMemberManageBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final StateConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Stores the references only; bind is where each view is found and checked for null.
   */
  public DialogPublicLiveBottomMemberManageBinding(@NonNull StateConstraintLayout root,
      @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.root = root;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveBottomMemberManageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    // id always holds the constant of the lookup in progress, so after a break it identifies the
    // first absent child; later children are not checked.
    missingId: {
      id = DranoLorApiConstants.memberManageImageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.thirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textViewId;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views; the cast fails with ClassCastException if
      // the root is not a StateConstraintLayout.
      return new DialogPublicLiveBottomMemberManageBinding((StateConstraintLayout) rootView,
          imageView, firstText, secondText, thirdText, fourthText);
    }
    // Resolves the id to its resource name for a readable message; an undefined id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveBottomMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not parent, while parent still shapes its
    // layout params.
    View root = inflater.inflate(DranolorApiResourceIds.dialogPublicLiveBottomMemberManage,
        parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
