/*
 * Binds the audio room list layout, whose root is itself the RefreshLayout. inflate builds the
 * tree detached, adds it to the parent only when asked, and passes it to bind. bind looks up the
 * single required child by id. The same root object fills both rootView and refreshLayout.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

/**
 * The square's audio rooms in a list that refreshes and loads more.
 */
public final class FragmentAudioRoomListBinding implements ViewBinding {

   @NonNull
   private final RefreshLayout rootView;

   @NonNull
   public final RefreshLayout refreshLayout;

   @NonNull
   public final RecyclerView recyclerView;

   private FragmentAudioRoomListBinding(@NonNull RefreshLayout rootView,
                                                 @NonNull RefreshLayout refreshLayout,
                                                 @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public RefreshLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentAudioRoomListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached so the returned view is the layout's own root rather than the parent. It
      // is added by hand only when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_audio_room_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentAudioRoomListBinding bind(@NonNull View rootView) {
      int id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         // Turns the id into its resource name, so the exception names the view that is missing.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast requires the layout root to be a RefreshLayout; any other root type throws
      // ClassCastException.
      return new FragmentAudioRoomListBinding((RefreshLayout) rootView, (RefreshLayout) rootView,
            recyclerView);
   }
}
