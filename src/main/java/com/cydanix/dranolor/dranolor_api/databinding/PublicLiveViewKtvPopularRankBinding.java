/*
 * Binds a ranking layout whose root is a ConstraintLayout. inflate builds the view tree, and bind
 * looks up four children by id and returns a binding holding them plus the root. Here
 * contentLayout is a separate child found by its own id, so contentLayout and rootLayout are
 * distinct views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveViewKtvPopularRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order is root, content, list, rank, score. textRank and textScore share a type, so
   * swapping them at a call site compiles but binds the wrong views.
   */
  public PublicLiveViewKtvPopularRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerList,
      @NonNull TextView textRank, @NonNull TextView textScore) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.textRank = textRank;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveViewKtvPopularRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind receives the inflated root, not parent.
    View root = inflater.inflate(DranolorApiResourceIds.public_live_view_ktv_popular_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveViewKtvPopularRankBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // contentLayout is checked first, so if it is missing the search stops before the list and
      // text ids are tried.
      id = DranoLorApiConstants.ktv_rank_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktv_rank_recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktv_rank_text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ktv_rank_text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child exists.
      return new PublicLiveViewKtvPopularRankBinding((ConstraintLayout) rootView, contentLayout,
          recyclerList, textRank, textScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
