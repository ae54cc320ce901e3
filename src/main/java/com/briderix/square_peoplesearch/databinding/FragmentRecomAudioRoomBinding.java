/*
 * Binds the views of the fragment_recom_audio_room layout to typed fields, so callers reach the
 * back image, the create-room text and the list frame without their own lookups. inflate builds
 * the view tree unattached, adds it to the parent only when asked, then hands it to bind. bind
 * finds each required view by id. It returns a binding holding all of them, or throws naming the
 * first id it could not find. The root is cast to ConstraintLayout, so the layout's root must be
 * one.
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
 * The recommended audio rooms page: back button, create-room button, and the frame that holds the
 * room list.
 */
public final class FragmentRecomAudioRoomBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final TextView buttonCreateRoom;

   @NonNull
   public final FrameLayout flFragmentRoot;

   private FragmentRecomAudioRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                         @NonNull TextView buttonCreateRoom, @NonNull FrameLayout flFragmentRoot) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.buttonCreateRoom = buttonCreateRoom;
      this.flFragmentRoot = flFragmentRoot;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRecomAudioRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and adding the view by hand keeps the returned root the
      // inflated view itself; parent must be non-null when attachToParent is true, or addView
      // throws.
      View root = inflater.inflate(R.layout.fragment_recom_audio_room, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentRecomAudioRoomBinding bind(@NonNull View rootView) {
      int id;
      // Every failed lookup jumps out of this labelled block to one error path, and id still holds
      // the id last tried, so the error names the missing view.
      missingId: {
         id = R.id.ivBack;
         ImageView ivBack = rootView.findViewById(id);
         if (ivBack == null) {
            break missingId;
         }

         id = R.id.buttonCreateRoom;
         TextView buttonCreateRoom = rootView.findViewById(id);
         if (buttonCreateRoom == null) {
            break missingId;
         }

         id = R.id.flFragmentRoot;
         FrameLayout flFragmentRoot = rootView.findViewById(id);
         if (flFragmentRoot == null) {
            break missingId;
         }

         return new FragmentRecomAudioRoomBinding((ConstraintLayout) rootView, ivBack, buttonCreateRoom,
               flFragmentRoot);
      }
      // For example, if buttonCreateRoom is absent, id is R.id.buttonCreateRoom and its resource
      // name ends the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
