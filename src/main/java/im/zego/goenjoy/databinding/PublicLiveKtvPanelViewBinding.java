/*
 * Binds the public_live_ktv_panel_view layout. inflate builds the tree and passes it to bind,
 * which resolves twenty-five required children by id and returns them together with the root in
 * one binding. The children range from plain layouts, images and texts to custom KTV views and the
 * lyric and pitch views. Lookup stops at the first absent id and throws naming it, so a binding
 * exists only when every child is present. Fields are final and assigned once in the private
 * constructor, so callers only read them after inflate or bind.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevik.ktv.view.KtvChorusAchievementView;
import com.fennevik.ktv.view.KtvOpeMenuView;
import com.fennevik.ktv.view.KtvPreludeTimeView;
import com.fennevik.ktv.view.KtvRandomSingersView;
import com.fennevik.ktv.view.KtvSingerScoreView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import im.zego.goenjoy.R;
import im.zego.lyricview.ZegoLyricView;
import im.zego.pitchview.ZegoPitchView;

public final class PublicLiveKtvPanelViewBinding implements ViewBinding {
  /**
   * Root container, exposed only through getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names. This is also the order bind looks
   * them up in and the order the constructor takes them, so a missing view is reported in that
   * order.
   */
  @NonNull
  public final KtvChorusAchievementView achievementView;

  @NonNull
  public final ConstraintLayout comingSong;

  @NonNull
  public final FrameLayout flAvatarsContainer;

  @NonNull
  public final FrameLayout flSingersAvatars;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivResume2;

  /**
   * The declared type is the custom KtvOpeMenuView, so the view under ktv_ope_view must be that
   * class or a subclass. Otherwise bind fails with a ClassCastException at this lookup rather than
   * reporting a missing view.
   */
  @NonNull
  public final KtvOpeMenuView ktvOpeView;

  @NonNull
  public final ImageView ktvResume;

  @NonNull
  public final KtvRandomSingersView ktvSingersView;

  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final ConstraintLayout lyricArea;

  @NonNull
  public final ConstraintLayout noSongArea;

  @NonNull
  public final ConstraintLayout pauseStateArea;

  @NonNull
  public final KtvPreludeTimeView preludeTimeView;

  /**
   * This field holds the KtvSingerScoreView widget class, not the KtvSingerScoreViewBinding type.
   * This binding only references the widget.
   */
  @NonNull
  public final KtvSingerScoreView scoreView;

  @NonNull
  public final TextView songNameTips;

  @NonNull
  public final UiKitSVGAImageView svgaKtvPlaying;

  @NonNull
  public final TextView tvKtvNextSong;

  @NonNull
  public final TextView tvKtvSongName;

  @NonNull
  public final TextView tvOrderSong;

  @NonNull
  public final TextView tvPauseTip;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * The lyric and pitch views come from the im.zego.lyricview and im.zego.pitchview packages and
   * are resolved like every other required child.
   */
  @NonNull
  public final ZegoLyricView zlvLyric;

  @NonNull
  public final ZegoPitchView zpvPitch;

  private PublicLiveKtvPanelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KtvChorusAchievementView achievementView, @NonNull ConstraintLayout comingSong,
      @NonNull FrameLayout flAvatarsContainer, @NonNull FrameLayout flSingersAvatars,
      @NonNull ImageView ivNext2, @NonNull ImageView ivResume2, @NonNull KtvOpeMenuView ktvOpeView,
      @NonNull ImageView ktvResume, @NonNull KtvRandomSingersView ktvSingersView,
      @NonNull LinearLayout llResume, @NonNull LinearLayout llScore,
      @NonNull ConstraintLayout lyricArea, @NonNull ConstraintLayout noSongArea,
      @NonNull ConstraintLayout pauseStateArea, @NonNull KtvPreludeTimeView preludeTimeView,
      @NonNull KtvSingerScoreView scoreView, @NonNull TextView songNameTips,
      @NonNull UiKitSVGAImageView svgaKtvPlaying, @NonNull TextView tvKtvNextSong,
      @NonNull TextView tvKtvSongName, @NonNull TextView tvOrderSong, @NonNull TextView tvPauseTip,
      @NonNull TextView tvTotalScore, @NonNull ZegoLyricView zlvLyric,
      @NonNull ZegoPitchView zpvPitch) {
    this.rootView = rootView;
    this.achievementView = achievementView;
    this.comingSong = comingSong;
    this.flAvatarsContainer = flAvatarsContainer;
    this.flSingersAvatars = flSingersAvatars;
    this.ivNext2 = ivNext2;
    this.ivResume2 = ivResume2;
    this.ktvOpeView = ktvOpeView;
    this.ktvResume = ktvResume;
    this.ktvSingersView = ktvSingersView;
    this.llResume = llResume;
    this.llScore = llScore;
    this.lyricArea = lyricArea;
    this.noSongArea = noSongArea;
    this.pauseStateArea = pauseStateArea;
    this.preludeTimeView = preludeTimeView;
    this.scoreView = scoreView;
    this.songNameTips = songNameTips;
    this.svgaKtvPlaying = svgaKtvPlaying;
    this.tvKtvNextSong = tvKtvNextSong;
    this.tvKtvSongName = tvKtvSongName;
    this.tvOrderSong = tvOrderSong;
    this.tvPauseTip = tvPauseTip;
    this.tvTotalScore = tvTotalScore;
    this.zlvLyric = zlvLyric;
    this.zpvPitch = zpvPitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveKtvPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveKtvPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater never attaches the root. A true
    // attachToParent adds the root by hand afterwards, which needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.public_live_ktv_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PublicLiveKtvPanelViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before the search. A null result breaks out of this labeled block,
    // skipping the return with id still naming the failed view. For example, if both score_view
    // and zlv_lyric are absent, score_view is reported because it is checked first.
    missingId: {
      id = R.id.achievement_view;
      // findChildViewById searches only below rootView. A root that is not a ViewGroup finds
      // nothing, so it fails on achievement_view here instead of at the final cast.
      KtvChorusAchievementView achievementView = ViewBindings.findChildViewById(rootView, id);
      if (achievementView == null) {
        break missingId;
      }

      id = R.id.coming_song;
      ConstraintLayout comingSong = ViewBindings.findChildViewById(rootView, id);
      if (comingSong == null) {
        break missingId;
      }

      id = R.id.fl_avatars_container;
      FrameLayout flAvatarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarsContainer == null) {
        break missingId;
      }

      id = R.id.fl_singers_avatars;
      FrameLayout flSingersAvatars = ViewBindings.findChildViewById(rootView, id);
      if (flSingersAvatars == null) {
        break missingId;
      }

      id = R.id.iv_next_2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.iv_resume_2;
      ImageView ivResume2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResume2 == null) {
        break missingId;
      }

      id = R.id.ktv_ope_view;
      KtvOpeMenuView ktvOpeView = ViewBindings.findChildViewById(rootView, id);
      if (ktvOpeView == null) {
        break missingId;
      }

      id = R.id.ktv_resume;
      ImageView ktvResume = ViewBindings.findChildViewById(rootView, id);
      if (ktvResume == null) {
        break missingId;
      }

      id = R.id.ktv_singers_view;
      KtvRandomSingersView ktvSingersView = ViewBindings.findChildViewById(rootView, id);
      if (ktvSingersView == null) {
        break missingId;
      }

      id = R.id.ll_resume;
      LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.lyric_area;
      ConstraintLayout lyricArea = ViewBindings.findChildViewById(rootView, id);
      if (lyricArea == null) {
        break missingId;
      }

      id = R.id.no_song_area;
      ConstraintLayout noSongArea = ViewBindings.findChildViewById(rootView, id);
      if (noSongArea == null) {
        break missingId;
      }

      id = R.id.pause_state_area;
      ConstraintLayout pauseStateArea = ViewBindings.findChildViewById(rootView, id);
      if (pauseStateArea == null) {
        break missingId;
      }

      id = R.id.prelude_time_view;
      KtvPreludeTimeView preludeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (preludeTimeView == null) {
        break missingId;
      }

      id = R.id.score_view;
      KtvSingerScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.song_name_tips;
      TextView songNameTips = ViewBindings.findChildViewById(rootView, id);
      if (songNameTips == null) {
        break missingId;
      }

      id = R.id.svga_ktv_playing;
      UiKitSVGAImageView svgaKtvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (svgaKtvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_ktv_next_song;
      TextView tvKtvNextSong = ViewBindings.findChildViewById(rootView, id);
      if (tvKtvNextSong == null) {
        break missingId;
      }

      id = R.id.tv_ktv_song_name;
      TextView tvKtvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvKtvSongName == null) {
        break missingId;
      }

      id = R.id.tv_order_song;
      TextView tvOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSong == null) {
        break missingId;
      }

      id = R.id.tv_pause_tip;
      TextView tvPauseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTip == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.zlv_lyric;
      ZegoLyricView zlvLyric = ViewBindings.findChildViewById(rootView, id);
      if (zlvLyric == null) {
        break missingId;
      }

      id = R.id.zpv_pitch;
      ZegoPitchView zpvPitch = ViewBindings.findChildViewById(rootView, id);
      if (zpvPitch == null) {
        break missingId;
      }

      // Reached only after all twenty-five checks pass. A root that is a ViewGroup but not a
      // ConstraintLayout throws a ClassCastException here.
      return new PublicLiveKtvPanelViewBinding((ConstraintLayout) rootView, achievementView,
          comingSong, flAvatarsContainer, flSingersAvatars, ivNext2, ivResume2, ktvOpeView,
          ktvResume, ktvSingersView, llResume, llScore, lyricArea, noSongArea, pauseStateArea,
          preludeTimeView, scoreView, songNameTips, svgaKtvPlaying, tvKtvNextSong, tvKtvSongName,
          tvOrderSong, tvPauseTip, tvTotalScore, zlvLyric, zpvPitch);
    }
    // id still holds the failed lookup's id, which is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
