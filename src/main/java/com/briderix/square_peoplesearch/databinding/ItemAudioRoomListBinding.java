/*
 * Holds typed references into the item_audio_room_list layout: inflate builds the view tree and
 * hands its root to bind, which looks up four child views by id and builds the binding from the
 * root and those views. Callers read the public fields instead of searching the tree again.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;
import com.briderix.square_peoplesearch.view.AvatarListView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * The type Item audio room list binding.
 */
public final class ItemAudioRoomListBinding implements ViewBinding {

   @NonNull
   public final StateConstraintLayout rootView;

   @NonNull
   public final AvatarListView avatarListView;

   @NonNull
   public final TextView textOnlineCount;

   @NonNull
   public final TextView textRoomTitle;

   public ItemAudioRoomListBinding(@NonNull StateConstraintLayout rootView,
                                   @NonNull AvatarListView avatarListView, @NonNull ImageView ivItemBg,
                                   @NonNull TextView textOnlineCount, @NonNull TextView textRoomTitle) {
      this.rootView = rootView;
      this.avatarListView = avatarListView;
      this.textOnlineCount = textOnlineCount;
      this.textRoomTitle = textRoomTitle;
   }

   @Override
   @NonNull
   public StateConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemAudioRoomListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent while leaving attachment off lets the inflater build layout parameters
      // from it without adding the view; adding is done by hand next, so with attachToParent true
      // the parent must not be null.
      View root = inflater.inflate(R.layout.item_audio_room_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemAudioRoomListBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the error below can name the missing view.
      int id;
      // The first lookup that returns null breaks out of this block with id still naming that
      // view, so with several views missing, only the earliest in this order is reported, for
      // example avatarListView before textRoomTitle.
      missingId: {
         id = R.id.avatarListView;
         AvatarListView avatarListView = rootView.findViewById(id);
         if (avatarListView == null) {
            break missingId;
         }

         id = R.id.ivItemBg;
         ImageView ivItemBg = rootView.findViewById(id);
         if (ivItemBg == null) {
            break missingId;
         }

         id = R.id.textOnlineCount;
         TextView textOnlineCount = rootView.findViewById(id);
         if (textOnlineCount == null) {
            break missingId;
         }

         id = R.id.textRoomTitle;
         TextView textRoomTitle = rootView.findViewById(id);
         if (textRoomTitle == null) {
            break missingId;
         }

         // Reached only when all four lookups succeed; the root cast throws ClassCastException if
         // the given view is not a StateConstraintLayout.
         return new ItemAudioRoomListBinding((StateConstraintLayout) rootView, avatarListView, ivItemBg,
             textOnlineCount, textRoomTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
