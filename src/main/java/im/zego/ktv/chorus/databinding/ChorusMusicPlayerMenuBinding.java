/*
 * Binds the views of the chorus_music_player_menu layout to typed fields, so callers reach each
 * child without doing their own lookups. A caller either uses an inflate overload, which inflates
 * the layout and hands its root to bind, or calls bind on a root it already has. bind looks up 25
 * child ids in a fixed order and builds the binding only when every one is found; otherwise it
 * throws, naming the first missing id. All references are final and set once, so views added or
 * replaced under the same ids after binding are not picked up.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.view.SongSwitchView;
import im.zego.lyricview.ZegoLyricView;
import im.zego.pitchview.ZegoPitchView;

public final class ChorusMusicPlayerMenuBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot. bind casts it to ConstraintLayout,
   * so a root of any other type fails with ClassCastException and no binding is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjust;

  @NonNull
  public final ConstraintLayout comingSong;

  @NonNull
  public final ImageView ivApplaud;

  @NonNull
  public final ImageView ivSingAlong;

  @NonNull
  public final ConstraintLayout ktvClScore;

  @NonNull
  public final ImageView ktvIvScore;

  @NonNull
  public final ConstraintLayout ktvPanel;

  @NonNull
  public final ZegoPitchView ktvPitch;

  @NonNull
  public final ConstraintLayout ktvSingAlong;

  @NonNull
  public final TextView ktvTvScore;

  @NonNull
  public final TextView ktvTvSingAlong;

  @NonNull
  public final LinearLayout llCloseKtv;

  @NonNull
  public final LinearLayout llOrderSong;

  @NonNull
  public final ConstraintLayout lyricArea;

  @NonNull
  public final ZegoLyricView lyricView;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView nextSong;

  @NonNull
  public final ConstraintLayout noSongArea;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TextView selectWhenNoSong;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songNameTips;

  @NonNull
  public final SongSwitchView songSwitch;

  @NonNull
  public final TextView songTips;

  @NonNull
  public final TextView tvOrderSong;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores references and validates nothing.
   */
  private ChorusMusicPlayerMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adjust,
      @NonNull ConstraintLayout comingSong, @NonNull ImageView ivApplaud,
      @NonNull ImageView ivSingAlong, @NonNull ConstraintLayout ktvClScore,
      @NonNull ImageView ktvIvScore, @NonNull ConstraintLayout ktvPanel,
      @NonNull ZegoPitchView ktvPitch, @NonNull ConstraintLayout ktvSingAlong,
      @NonNull TextView ktvTvScore, @NonNull TextView ktvTvSingAlong,
      @NonNull LinearLayout llCloseKtv, @NonNull LinearLayout llOrderSong,
      @NonNull ConstraintLayout lyricArea, @NonNull ZegoLyricView lyricView,
      @NonNull ImageView musicIcon, @NonNull ImageView nextSong,
      @NonNull ConstraintLayout noSongArea, @NonNull TextView playTime,
      @NonNull TextView selectWhenNoSong, @NonNull TextView songName,
      @NonNull TextView songNameTips, @NonNull SongSwitchView songSwitch,
      @NonNull TextView songTips, @NonNull TextView tvOrderSong) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.comingSong = comingSong;
    this.ivApplaud = ivApplaud;
    this.ivSingAlong = ivSingAlong;
    this.ktvClScore = ktvClScore;
    this.ktvIvScore = ktvIvScore;
    this.ktvPanel = ktvPanel;
    this.ktvPitch = ktvPitch;
    this.ktvSingAlong = ktvSingAlong;
    this.ktvTvScore = ktvTvScore;
    this.ktvTvSingAlong = ktvTvSingAlong;
    this.llCloseKtv = llCloseKtv;
    this.llOrderSong = llOrderSong;
    this.lyricArea = lyricArea;
    this.lyricView = lyricView;
    this.musicIcon = musicIcon;
    this.nextSong = nextSong;
    this.noSongArea = noSongArea;
    this.playTime = playTime;
    this.selectWhenNoSong = selectWhenNoSong;
    this.songName = songName;
    this.songNameTips = songNameTips;
    this.songSwitch = songSwitch;
    this.songTips = songTips;
    this.tvOrderSong = tvOrderSong;
  }

  /**
   * Returns the root that bind received. After the one-argument inflate that root has no parent,
   * so the caller must add it to a container (for example via setContentView) before it is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so layout_
   * attributes on the root are dropped and the eventual container sets its size.
   */
  @NonNull
  public static ChorusMusicPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusMusicPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent rather than the new root. Passing the parent still gives the root LayoutParams
    // that match that container, and the view is added by hand below.
    View root = inflater.inflate(R.layout.chorus_music_player_menu, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind rather than the constructor, so freshly inflated views and views supplied
    // by the caller pass the same id checks.
    return bind(root);
  }

  @NonNull
  public static ChorusMusicPlayerMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    // The normal path returns from inside the block, so the code after it runs only when a lookup
    // breaks out.
    missingId: {
      // id is reassigned before each lookup so it always names the view being sought. Because
      // lookups run in this order, a layout missing both adjust and next_song reports only adjust.
      id = R.id.adjust;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      ImageView adjust = ViewBindings.findChildViewById(rootView, id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.coming_song;
      ConstraintLayout comingSong = ViewBindings.findChildViewById(rootView, id);
      if (comingSong == null) {
        break missingId;
      }

      id = R.id.iv_applaud;
      ImageView ivApplaud = ViewBindings.findChildViewById(rootView, id);
      if (ivApplaud == null) {
        break missingId;
      }

      id = R.id.iv_sing_along;
      ImageView ivSingAlong = ViewBindings.findChildViewById(rootView, id);
      if (ivSingAlong == null) {
        break missingId;
      }

      id = R.id.ktv_cl_score;
      ConstraintLayout ktvClScore = ViewBindings.findChildViewById(rootView, id);
      if (ktvClScore == null) {
        break missingId;
      }

      id = R.id.ktv_iv_score;
      ImageView ktvIvScore = ViewBindings.findChildViewById(rootView, id);
      if (ktvIvScore == null) {
        break missingId;
      }

      id = R.id.ktv_panel;
      ConstraintLayout ktvPanel = ViewBindings.findChildViewById(rootView, id);
      if (ktvPanel == null) {
        break missingId;
      }

      id = R.id.ktv_pitch;
      ZegoPitchView ktvPitch = ViewBindings.findChildViewById(rootView, id);
      if (ktvPitch == null) {
        break missingId;
      }

      id = R.id.ktv_sing_along;
      ConstraintLayout ktvSingAlong = ViewBindings.findChildViewById(rootView, id);
      if (ktvSingAlong == null) {
        break missingId;
      }

      id = R.id.ktv_tv_score;
      TextView ktvTvScore = ViewBindings.findChildViewById(rootView, id);
      if (ktvTvScore == null) {
        break missingId;
      }

      id = R.id.ktv_tv_sing_along;
      TextView ktvTvSingAlong = ViewBindings.findChildViewById(rootView, id);
      if (ktvTvSingAlong == null) {
        break missingId;
      }

      id = R.id.ll_close_ktv;
      LinearLayout llCloseKtv = ViewBindings.findChildViewById(rootView, id);
      if (llCloseKtv == null) {
        break missingId;
      }

      id = R.id.ll_order_song;
      LinearLayout llOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSong == null) {
        break missingId;
      }

      id = R.id.lyric_area;
      ConstraintLayout lyricArea = ViewBindings.findChildViewById(rootView, id);
      if (lyricArea == null) {
        break missingId;
      }

      id = R.id.lyric_view;
      ZegoLyricView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.next_song;
      ImageView nextSong = ViewBindings.findChildViewById(rootView, id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.no_song_area;
      ConstraintLayout noSongArea = ViewBindings.findChildViewById(rootView, id);
      if (noSongArea == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.select_when_no_song;
      TextView selectWhenNoSong = ViewBindings.findChildViewById(rootView, id);
      if (selectWhenNoSong == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_name_tips;
      TextView songNameTips = ViewBindings.findChildViewById(rootView, id);
      if (songNameTips == null) {
        break missingId;
      }

      id = R.id.song_switch;
      SongSwitchView songSwitch = ViewBindings.findChildViewById(rootView, id);
      if (songSwitch == null) {
        break missingId;
      }

      id = R.id.song_tips;
      TextView songTips = ViewBindings.findChildViewById(rootView, id);
      if (songTips == null) {
        break missingId;
      }

      id = R.id.tv_order_song;
      TextView tvOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSong == null) {
        break missingId;
      }

      // The root is cast only after all 25 lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ChorusMusicPlayerMenuBinding((ConstraintLayout) rootView, adjust, comingSong,
          ivApplaud, ivSingAlong, ktvClScore, ktvIvScore, ktvPanel, ktvPitch, ktvSingAlong,
          ktvTvScore, ktvTvSingAlong, llCloseKtv, llOrderSong, lyricArea, lyricView, musicIcon,
          nextSong, noSongArea, playTime, selectWhenNoSong, songName, songNameTips, songSwitch,
          songTips, tvOrderSong);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as
    // package:id/entry, for a readable message. It throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException, rather than later as a null
    // field during use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
