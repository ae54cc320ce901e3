/*
 * Binds a league room list layout whose root is a StateConstraintLayout and exposes its ViewPager
 * and RecyclerView. inflate builds the layout from
 * DranolorApiResourceIds.ttDialogPublicLiveLeagueRoomListLayout and calls bind. bind requires both
 * children and throws with the missing view's resource name if either is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class TtDialogPublicLiveLeagueRoomListBinding implements ViewBinding {
   @NonNull
   public final StateConstraintLayout rootLayout;
   @NonNull
   public final ViewPager viewPager;
   @NonNull
   public final RecyclerView recyclerView;

   public TtDialogPublicLiveLeagueRoomListBinding(
      @NonNull StateConstraintLayout rootLayout,
      @NonNull ViewPager viewPager,
      @NonNull RecyclerView recyclerView
   ) {
      this.rootLayout = rootLayout;
      this.viewPager = viewPager;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public StateConstraintLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static TtDialogPublicLiveLeagueRoomListBinding bind(@NonNull View rootView) {
      // The ViewPager is checked first. If both children are missing, the message names
      // viewPagerId, because id still holds it when the chain exits.
      int id = DranoLorApiConstants.viewPagerId;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
         id = DranoLorApiConstants.recyclerViewId;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView != null) {
            // The root cast happens only after both children are found, so a root of another type
            // fails with ClassCastException here.
            return new TtDialogPublicLiveLeagueRoomListBinding((StateConstraintLayout) rootView, viewPager, recyclerView);
         }
      }
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static TtDialogPublicLiveLeagueRoomListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false so the returned view is the layout's own root; the
      // attach is done by hand below, and it needs a non-null parent.
      View root = inflater.inflate(DranolorApiResourceIds.ttDialogPublicLiveLeagueRoomListLayout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
