/*
 * Exposes a song-switch layout: a root ConstraintLayout holding two TextViews, viewSongAccompany
 * and viewSongOriginal, and a Switch. The three-argument inflate creates the tree detached,
 * optionally adds the root to a parent and hands it to bind. bind can also be called on its own
 * for a tree inflated elsewhere. All three children must be present, or no holder is created.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusViewSongSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewSongAccompany;

  @NonNull
  public final TextView viewSongOriginal;

  @NonNull
  public final Switch viewSongSwitch;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null under rootView.
   */
  private ChorusViewSongSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewSongAccompany, @NonNull TextView viewSongOriginal,
      @NonNull Switch viewSongSwitch) {
    this.rootView = rootView;
    this.viewSongAccompany = viewSongAccompany;
    this.viewSongOriginal = viewSongOriginal;
    this.viewSongSwitch = viewSongSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusViewSongSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusViewSongSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.chorus_view_song_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusViewSongSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups run in the order accompany, original, switch, and id is reassigned before each one,
    // so at a break it names exactly the view that failed.
    missingId: {
      id = R.id.view_song_accompany;
      TextView viewSongAccompany = ViewBindings.findChildViewById(rootView, id);
      if (viewSongAccompany == null) {
        break missingId;
      }

      id = R.id.view_song_original;
      TextView viewSongOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewSongOriginal == null) {
        break missingId;
      }

      id = R.id.view_song_switch;
      // The found view is assigned as a Switch with no type check; if the layout puts another
      // widget type under this id, a ClassCastException results here instead of the missing-id
      // error.
      Switch viewSongSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSongSwitch == null) {
        break missingId;
      }

      return new ChorusViewSongSwitchBinding((ConstraintLayout) rootView, viewSongAccompany,
          viewSongOriginal, viewSongSwitch);
    }
    // Resolving the name uses the root's Resources, so the message shows the resource name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
