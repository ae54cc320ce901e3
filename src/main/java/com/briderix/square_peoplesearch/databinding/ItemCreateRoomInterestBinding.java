/*
 * Holds typed references into the item_create_room_interest layout: inflate builds the view tree
 * and passes its root to bind, which finds four child views by id and builds the binding from
 * them. The container field and rootView end up as the same view, since bind uses the root itself
 * as the container instead of looking one up.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;

/**
 * The type Item create room interest binding.
 */
public final class ItemCreateRoomInterestBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Same object as rootView: bind passes the cast root for both parameters.
    */
   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView name;

   @NonNull
   public final FrameLayout selectedLayout;

   public ItemCreateRoomInterestBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout container,
                                        @NonNull FrameLayout contentLayout, @NonNull ImageView icon,
                                        @NonNull TextView name, @NonNull FrameLayout selectedLayout) {
      this.rootView = rootView;
      this.container = container;
      this.icon = icon;
      this.name = name;
      this.selectedLayout = selectedLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemCreateRoomInterestBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given only so the inflater can build layout parameters; attaching is done by
      // hand below, so attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.item_create_room_interest, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCreateRoomInterestBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error below can name the missing view.
      int id;
      missingId: {
         // Cast before any lookup, so a root that is not a ConstraintLayout throws
         // ClassCastException before a missing id could be reported.
         ConstraintLayout interestListItemView = (ConstraintLayout) rootView;

         // Lookups run in this order and the first null one stops the block, so if both the icon
         // and the name view are absent, the error names interest_list_item_icon_iv.
         id = R.id.interest_list_item_content_fl;
         FrameLayout interestListItemContentFl = rootView.findViewById(id);
         if (interestListItemContentFl == null) {
            break missingId;
         }

         id = R.id.interest_list_item_icon_iv;
         ImageView interestListItemIconIv = rootView.findViewById(id);
         if (interestListItemIconIv == null) {
            break missingId;
         }

         id = R.id.interest_list_item_name_tv;
         TextView interestListItemNameTv = rootView.findViewById(id);
         if (interestListItemNameTv == null) {
            break missingId;
         }

         id = R.id.interest_list_item_selected_fl;
         FrameLayout interestListItemSelectedFl = rootView.findViewById(id);
         if (interestListItemSelectedFl == null) {
            break missingId;
         }

         return new ItemCreateRoomInterestBinding((ConstraintLayout) rootView, interestListItemView,
             interestListItemContentFl, interestListItemIconIv, interestListItemNameTv,
             interestListItemSelectedFl);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
