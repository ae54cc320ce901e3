/*
 * Binds the views of the fragment_square_interest_detail layout to typed fields: the refresh
 * layout, the list inside it, the empty-data view and the loading view, under a FrameLayout root.
 * inflate creates the tree without attaching it, attaches it to the parent only on request, and
 * passes it to bind. bind looks each view up by id in a fixed order. It either builds the binding
 * from all four or stops at the first missing one and throws with that id's resource name. No
 * lookup is repeated after the binding exists.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

/**
 * The interests of one type: the list in its refresh layout, the empty view and the loading view.
 */
public final class FragmentSquareInterestDetailBinding implements ViewBinding {

   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final RefreshLayout refreshLayout;

   @NonNull
   public final RecyclerView interestListRv;

   @NonNull
   public final UiKitEmptyDataView interestEmptyDataLl;

   @NonNull
   public final UikitLoading loadingView;

   private FragmentSquareInterestDetailBinding(@NonNull FrameLayout rootView, @NonNull RefreshLayout refreshLayout,
                                               @NonNull RecyclerView interestListRv,
                                               @NonNull UiKitEmptyDataView interestEmptyDataLl,
                                               @NonNull UikitLoading loadingView) {
      this.rootView = rootView;
      this.refreshLayout = refreshLayout;
      this.interestListRv = interestListRv;
      this.interestEmptyDataLl = interestEmptyDataLl;
      this.loadingView = loadingView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentSquareInterestDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
      // The third argument stays false so the inflater returns the layout's own root; attaching
      // happens by hand below, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_square_interest_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentSquareInterestDetailBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order refreshLayout, interest_list_rv, interest_empty_data_ll,
      // loadingView; the first null ends the block, and the views after it are never searched.
      missingId: {
         id = R.id.refreshLayout;
         RefreshLayout refreshLayout = rootView.findViewById(id);
         if (refreshLayout == null) {
            break missingId;
         }

         id = R.id.interest_list_rv;
         RecyclerView interestListRv = rootView.findViewById(id);
         if (interestListRv == null) {
            break missingId;
         }

         id = R.id.interest_empty_data_ll;
         UiKitEmptyDataView interestEmptyDataLl = rootView.findViewById(id);
         if (interestEmptyDataLl == null) {
            break missingId;
         }

         id = R.id.loadingView;
         UikitLoading loadingView = rootView.findViewById(id);
         if (loadingView == null) {
            break missingId;
         }

         // The cast assumes the layout's root is a FrameLayout; any other root type throws
         // ClassCastException here, even though all four lookups succeeded.
         return new FragmentSquareInterestDetailBinding((FrameLayout) rootView, refreshLayout, interestListRv,
               interestEmptyDataLl, loadingView);
      }
      // id is the id of the view that was not found, e.g. R.id.loadingView when only the loading
      // view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
