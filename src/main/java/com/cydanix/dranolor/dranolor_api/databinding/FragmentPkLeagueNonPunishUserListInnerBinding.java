/*
 * Binds a layout whose FrameLayout root holds a RecyclerView and a TextView. inflate creates the
 * tree and calls bind, which requires both children in that order and throws, naming the first id
 * it cannot find. The two fields and the root are fixed once the constructor sets them.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class FragmentPkLeagueNonPunishUserListInnerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final TextView emptyText;

  public FragmentPkLeagueNonPunishUserListInnerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView userRecyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.userRecyclerView = userRecyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkLeagueNonPunishUserListInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view explicitly, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.fragmentPkLeagueNonPunishUserListInnerLayout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkLeagueNonPunishUserListInnerBinding bind(@NonNull View rootView) {
    int id;
    // Either lookup that fails breaks here. Example: if the list is present but the text is
    // absent, id is textViewId when control reaches the throw.
    missingId: {
      id = DranoLorApiConstants.userRecyclerViewId;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textViewId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; another root type throws ClassCastException
      // after both lookups succeed.
      return new FragmentPkLeagueNonPunishUserListInnerBinding((FrameLayout) rootView,
          userRecyclerView, emptyText);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
