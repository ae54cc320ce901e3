/*
 * Holds typed references into the item_avatar_list layout: inflate builds the tree and passes its
 * root to bind, which finds the single avatar image by id and pairs it with the root.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * The type Item avatar list binding.
 */
public final class ItemAvatarListBinding implements ViewBinding {

   @NonNull
   public final StateConstraintLayout rootView;

   @NonNull
   public final ImageView ivAvatar;

   public ItemAvatarListBinding(@NonNull StateConstraintLayout rootView,
                                @NonNull ImageView ivAvatar) {
      this.rootView = rootView;
      this.ivAvatar = ivAvatar;
   }

   @Override
   @NonNull
   public StateConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemAvatarListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the parent only supplies layout parameters; the view is
      // added by hand below, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_avatar_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemAvatarListBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error below can name the missing view.
      int id;
      missingId: {
         id = R.id.ivAvatar;
         ImageView ivAvatar = rootView.findViewById(id);
         if (ivAvatar == null) {
            break missingId;
         }

         // The root is cast only after the image is found, so a missing image reports its id
         // before a wrong root type could raise ClassCastException.
         return new ItemAvatarListBinding((StateConstraintLayout) rootView, ivAvatar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
