/*
 * Binds a layout holding an EditText, three images, an inner ConstraintLayout, a RecyclerView and
 * two labels to typed final fields. inflate builds the tree from a layout resource and passes the
 * root to bind. bind looks up eight children by constant ids in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. Fields are assigned once in
 * the constructor and keep referring to that tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class FragmentPkLeagueNonPunishSearchUserInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Only stores each argument in its field. Several parameters share the types ImageView and
   * TextView, so the order here must match the call in bind exactly.
   */
  public FragmentPkLeagueNonPunishSearchUserInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView userRecyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentLayout = contentLayout;
    this.userRecyclerView = userRecyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkLeagueNonPunishSearchUserInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and only the explicit addView below attaches it. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.fragmentPkLeagueNonPunishSearchUserInnerLayout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkLeagueNonPunishSearchUserInnerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw below, with id still holding the constant that was
    // tried last. Example: if searchInput is found but firstImage is not, the message names
    // searchFirstImageId.
    missingId: {
      id = DranoLorApiConstants.searchInputId;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchFirstImageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchSecondImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchThirdImageId;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchContentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.userRecyclerViewId;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.searchFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The second label is found under the shared textViewId constant.
      // FragmentPkLeagueNonPunishUserListInnerBinding uses the same constant for its empty text,
      // so both layouts must define a view under that id.
      id = DranoLorApiConstants.textViewId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentPkLeagueNonPunishSearchUserInnerBinding((ConstraintLayout) rootView,
          searchInput, firstImage, secondImage, thirdImage, contentLayout, userRecyclerView,
          firstText, secondText);
    }
    // The failing id is turned into its resource name through rootView's resources, and the error
    // is thrown as NullPointerException so that no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
