/*
 * Binds the chorus_fragment_song layout: a RecyclerView for songs, an empty-data image, a no-room
 * text, and a reload button area with its label. The flow is the same as in the other binding
 * classes in this package. inflate builds the tree, and bind resolves all five children by id
 * before the private constructor stores them. A missing child makes bind throw instead of leaving
 * a field null, so callers can toggle between the list and its empty or reload states without null
 * checks.
 */
package im.zego.ktv.chorus.databinding;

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
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusFragmentSongBinding implements ViewBinding {
  /**
   * getRoot hands this back. Since bind casts to ConstraintLayout, the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadBtn;

  @NonNull
  public final ImageView ivNoneData;

  @NonNull
  public final RecyclerView songListContent;

  @NonNull
  public final TextView tvNoRoom;

  @NonNull
  public final TextView tvReloading;

  /**
   * Called only by bind, which has already found every argument.
   */
  private ChorusFragmentSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadBtn, @NonNull ImageView ivNoneData,
      @NonNull RecyclerView songListContent, @NonNull TextView tvNoRoom,
      @NonNull TextView tvReloading) {
    this.rootView = rootView;
    this.clLoadBtn = clLoadBtn;
    this.ivNoneData = ivNoneData;
    this.songListContent = songListContent;
    this.tvNoRoom = tvNoRoom;
    this.tvReloading = tvReloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusFragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and is used only for layout parameters.
   */
  @NonNull
  public static ChorusFragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chorus_fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusFragmentSongBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a failed lookup can name it in the exception.
    int id;
    missingId: {
      // The five lookups run in this fixed order and stop at the first miss. For example, if
      // cl_load_btn is absent, nothing else is looked up and the error names cl_load_btn.
      id = R.id.cl_load_btn;
      ConstraintLayout clLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (clLoadBtn == null) {
        break missingId;
      }

      id = R.id.iv_none_data;
      ImageView ivNoneData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneData == null) {
        break missingId;
      }

      id = R.id.song_list_content;
      // Declared as RecyclerView, so whatever carries song_list_content in the layout must be a
      // RecyclerView or the assignment throws ClassCastException.
      RecyclerView songListContent = ViewBindings.findChildViewById(rootView, id);
      if (songListContent == null) {
        break missingId;
      }

      id = R.id.tv_no_room;
      TextView tvNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoom == null) {
        break missingId;
      }

      id = R.id.tv_reloading;
      TextView tvReloading = ViewBindings.findChildViewById(rootView, id);
      if (tvReloading == null) {
        break missingId;
      }

      return new ChorusFragmentSongBinding((ConstraintLayout) rootView, clLoadBtn, ivNoneData,
          songListContent, tvNoRoom, tvReloading);
    }
    // Reached only through a break; a successful lookup of all five views returns inside the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
