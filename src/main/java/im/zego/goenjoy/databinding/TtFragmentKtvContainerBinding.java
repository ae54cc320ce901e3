/*
 * View binding for the KTV container layout. The inflate methods inflate the layout and pass the
 * result to bind. bind treats the root itself as ktvContainer and requires a music player menu
 * found by id. Both views and the root are stored as final fields.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import im.zego.goenjoy.R;
import im.zego.ktv.chorus.custom.MusicPlayerMenu;

public final class TtFragmentKtvContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ktvContainer;

  @NonNull
  public final MusicPlayerMenu musicPlayerMenu;

  private TtFragmentKtvContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ktvContainer, @NonNull MusicPlayerMenu musicPlayerMenu) {
    this.rootView = rootView;
    this.ktvContainer = ktvContainer;
    this.musicPlayerMenu = musicPlayerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentKtvContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentKtvContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and the root is added manually afterwards.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tt_fragment_ktv_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentKtvContainerBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException. The same
    // object also serves as rootView.
    ConstraintLayout ktvContainer = (ConstraintLayout) rootView;

    MusicPlayerMenu musicPlayerMenu = rootView.findViewById(R.id.music_player_menu);
    if (musicPlayerMenu == null) {
      // The resource name of the missing id is put into the exception message so the absent view
      // can be identified.
      String missingId = rootView.getResources().getResourceName(R.id.music_player_menu);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TtFragmentKtvContainerBinding((ConstraintLayout) rootView, ktvContainer,
        musicPlayerMenu);
  }
}
