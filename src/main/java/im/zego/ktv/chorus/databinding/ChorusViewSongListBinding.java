/*
 * Holds the song-list layout's root ConstraintLayout together with a ViewPager2 and a RecyclerView
 * named songType. Callers either inflate the layout, optionally attaching it to a parent, or bind
 * a tree that is already inflated. Both paths end in bind, which checks that both children exist
 * before the holder is built.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import im.zego.ktv.chorus.R;

public final class ChorusViewSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RecyclerView songType;

  private ChorusViewSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mViewPager, @NonNull RecyclerView songType) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.songType = songType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusViewSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusViewSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chorus_view_song_list, parent, false);
    if (attachToParent) {
      // The root is attached after inflation rather than by inflate itself, so the root passed to
      // bind stays the layout's own root; when attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusViewSongListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // mViewPager is checked first, so if both children are missing, the exception names
      // mViewPager.
      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.song_type;
      RecyclerView songType = ViewBindings.findChildViewById(rootView, id);
      if (songType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ChorusViewSongListBinding((ConstraintLayout) rootView, mViewPager, songType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
