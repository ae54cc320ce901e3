/*
 * Gives typed access to the children of one inflated list-item layout, so callers need no id
 * lookups of their own. inflate builds the view tree and passes its root to bind. bind looks for
 * five required children in a fixed order and stops at the first one that is absent. The
 * constructor stores those five views and searches the root's tree for two more. The root must be
 * a ConstraintLayout, because bind casts it to one.
 */
package com.quararo.game.game_redpackage.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


/** View binding class. */
public final class ItemGetRedPackageWaysListBinding implements ViewBinding {
  @NonNull
  public final android.widget.TextView gotoButton;
  @NonNull
  public final android.widget.TextView limitTime;
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final StateTextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  public ItemGetRedPackageWaysListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull StateTextView statusText, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descText) {
    this.rootView = rootView;
    // Unlike the other fields, these two are found here by searching the root's own tree, so bind
    // never checks them and its missing-view message never names their ids.
    this.gotoButton = rootView.findViewById(res.R.id.gotoButton);
    this.limitTime = rootView.findViewById(res.R.id.limitTime);
    this.dividerView = dividerView;
    this.statusText = statusText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetRedPackageWaysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the view detached; a true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_get_red_package_ways_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetRedPackageWaysListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; a
    // missing status_button, for example, exits with id equal to R.id.status_button and skips the
    // three later lookups.
    missingId: {
      id = R.id.divider_line;
      // findChildViewById searches the views below rootView, not rootView itself, so the root can
      // never satisfy one of these ids.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.status_button;
      StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemGetRedPackageWaysListBinding((ConstraintLayout) rootView, dividerView,
          statusText, titleText, subtitleText, descText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
