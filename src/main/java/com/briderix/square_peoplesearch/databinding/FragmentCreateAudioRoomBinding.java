/*
 * Binds the create-room layout. inflate builds the tree detached, adds it to the parent when
 * asked, and hands it to bind. bind looks up each of the five required children by id in a fixed
 * order. A missing view jumps out of the labelled block to one shared error path, and the
 * exception names the first view that was not found.
 */
package com.briderix.square_peoplesearch.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.briderix.square_peoplesearch.R;

/**
 * The create-room screen: close button, room name, interest tabs over their pages, create button.
 */
public final class FragmentCreateAudioRoomBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final EditText editText;

   @NonNull
   public final RecyclerView tabRecyclerView;

   @NonNull
   public final ViewPager viewPager;

   @NonNull
   public final TextView buttonCreate;

   private FragmentCreateAudioRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
                                          @NonNull EditText editText, @NonNull RecyclerView tabRecyclerView,
                                          @NonNull ViewPager viewPager, @NonNull TextView buttonCreate) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.editText = editText;
      this.tabRecyclerView = tabRecyclerView;
      this.viewPager = viewPager;
      this.buttonCreate = buttonCreate;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentCreateAudioRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached and adds the root by hand only when asked, so bind receives the layout's
      // own root on this path.
      View root = inflater.inflate(R.layout.fragment_create_audio_room, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentCreateAudioRoomBinding bind(@NonNull View rootView) {
      int id;
      // Each step sets id before searching, so after a break id still holds the view that was not
      // found. For example, if editText is missing, id is R.id.editText and the views after it are
      // never looked up.
      missingId: {
         id = R.id.ivClose;
         ImageView ivClose = rootView.findViewById(id);
         if (ivClose == null) {
            break missingId;
         }

         id = R.id.editText;
         EditText editText = rootView.findViewById(id);
         if (editText == null) {
            break missingId;
         }

         id = R.id.tabRecyclerView;
         RecyclerView tabRecyclerView = rootView.findViewById(id);
         if (tabRecyclerView == null) {
            break missingId;
         }

         id = R.id.viewPager;
         ViewPager viewPager = rootView.findViewById(id);
         if (viewPager == null) {
            break missingId;
         }

         id = R.id.buttonCreate;
         TextView buttonCreate = rootView.findViewById(id);
         if (buttonCreate == null) {
            break missingId;
         }

         // Reached only when all five views were found. The root must be a ConstraintLayout or the
         // cast throws.
         return new FragmentCreateAudioRoomBinding((ConstraintLayout) rootView, ivClose, editText,
               tabRecyclerView, viewPager, buttonCreate);
      }
      // Reached only by a break; the failing id is turned into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
