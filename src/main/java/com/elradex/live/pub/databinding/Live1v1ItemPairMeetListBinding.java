/*
 * Binds one row of the pair-meet list. inflate creates the row from its layout, and bind resolves
 * seven child views by id, returning a holder of final references or throwing on the first absent
 * id. The row carries its own RecyclerView. viewHolder is typed only as View, so any view type
 * with that id satisfies it.
 */
package com.elradex.live.pub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elradex.live.pub.R;
import com.elradex.live.pub.view.PairMeetListBgView;

/**
 * A view binding class for the layout live_1v1_item_pair_meet_list
 */
public final class Live1v1ItemPairMeetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Typed as the custom PairMeetListBgView. The generic findViewById result is cast to it on
   * assignment, so a different view under that id fails with ClassCastException.
   */
  @NonNull
  public final PairMeetListBgView imageBgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textHobby;

  @NonNull
  public final TextView textMeetState;

  @NonNull
  public final TextView textNickname;

  /**
   * Declared as plain View, so no particular widget type is required for this id.
   */
  @NonNull
  public final View viewHolder;

  public Live1v1ItemPairMeetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull PairMeetListBgView imageBgView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textHobby,
      @NonNull TextView textMeetState, @NonNull TextView textNickname, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageBgView = imageBgView;
    this.recyclerView = recyclerView;
    this.textHobby = textHobby;
    this.textMeetState = textMeetState;
    this.textNickname = textNickname;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live1v1ItemPairMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attaching through the flag would make
    // inflate return the parent. The root is therefore added by hand instead.
    View root = inflater.inflate(R.layout.live_1v1_item_pair_meet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live1v1ItemPairMeetListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with textHobby absent,
    // id is R.id.textHobby, and textMeetState, textNickname and viewHolder are never searched.
    missingId: {
      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageBgView;
      PairMeetListBgView imageBgView = rootView.findViewById(id);
      if (imageBgView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textHobby;
      TextView textHobby = rootView.findViewById(id);
      if (textHobby == null) {
        break missingId;
      }

      id = R.id.textMeetState;
      TextView textMeetState = rootView.findViewById(id);
      if (textMeetState == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. The root cast throws
      // ClassCastException if the row's top element is not a ConstraintLayout.
      return new Live1v1ItemPairMeetListBinding((ConstraintLayout) rootView, imageAvatar,
          imageBgView, recyclerView, textHobby, textMeetState, textNickname, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
