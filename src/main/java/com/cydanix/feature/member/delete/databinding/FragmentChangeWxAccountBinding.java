/*
 * Holds typed references to the views of the fragment_change_wx_account layout: an account
 * EditText, an ImageView, a divider, send-code and save texts, several labels and two container
 * layouts. inflate produces the view tree and passes its root to bind. bind checks ten child IDs
 * in a fixed order and builds the binding only if every one resolves. A failed lookup stops at the
 * first missing ID and reports it by resource name, so the IDs after it are not checked.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class FragmentChangeWxAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateTextView sendCodeText;

  @NonNull
  public final EditText wxAccountEdit;

  /**
   * This field is bound from ID headerIcon. Likewise, contentLayout comes from headerLayout and
   * labelText from headerText, so these field names do not match the layout's IDs.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * The field is typed as a plain View, so any view class placed under the divider ID satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final StateRelativeLayout accountPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final StateTextView saveText;

  @NonNull
  public final TextView labelText;

  public FragmentChangeWxAccountBinding(@NonNull LinearLayout rootView,
      @NonNull StateTextView sendCodeText, @NonNull EditText wxAccountEdit,
      @NonNull ImageView clearIcon, @NonNull View divider,
      @NonNull StateRelativeLayout accountPanel, @NonNull RelativeLayout contentLayout,
      @NonNull TextView hintText, @NonNull TextView tipText, @NonNull StateTextView saveText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.sendCodeText = sendCodeText;
    this.wxAccountEdit = wxAccountEdit;
    this.clearIcon = clearIcon;
    this.divider = divider;
    this.accountPanel = accountPanel;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.tipText = tipText;
    this.saveText = saveText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeWxAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, so bind gets the right
    // view; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_wx_account, parent, false);
    // A true attachToParent dereferences parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeWxAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.sendCodeText;
      StateTextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.wxAccountEdit;
      EditText wxAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (wxAccountEdit == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.accountPanel;
      // If the view under accountPanel is not a StateRelativeLayout, this assignment throws
      // ClassCastException rather than reporting a missing view.
      StateRelativeLayout accountPanel = ViewBindings.findChildViewById(rootView, id);
      if (accountPanel == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.saveText;
      StateTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new FragmentChangeWxAccountBinding((LinearLayout) rootView, sendCodeText, wxAccountEdit,
          clearIcon, divider, accountPanel, contentLayout, hintText, tipText, saveText, labelText);
    }
    // For example, if the first eight lookups succeed and saveText's fails, id is R.id.saveText.
    // The message is then the fixed prefix followed by saveText's package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
