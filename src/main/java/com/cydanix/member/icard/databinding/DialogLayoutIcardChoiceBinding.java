/*
 * View binding for a choice dialog layout with a LinearLayout root, a RecyclerView, and title,
 * confirm and cancel texts. inflate builds the tree from R.layout.dialog_layout and hands the root
 * to bind. bind finds the four children by id and builds the holder, or throws a
 * NullPointerException naming the first missing resource.
 */
package com.cydanix.member.icard.databinding;

import com.cydanix.member.icard.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogLayoutIcardChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled from the view with id R.id.cardList.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  public DialogLayoutIcardChoiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView listView, @NonNull TextView titleText, @NonNull TextView confirmText,
      @NonNull TextView cancelText) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind as rootView.
    return rootLayout;
  }

  @NonNull
  public static DialogLayoutIcardChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutIcardChoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first view not
    // found. The order is cardList, titleText, confirmText, cancelText.
    missingId: {
      id = R.id.cardList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLayoutIcardChoiceBinding((LinearLayout) rootView, listView, titleText,
          confirmText, cancelText);
    }
    // The numeric id is resolved to its resource name, so the error message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
