/*
 * Lays out its children in code: a surface container holding the VideoView, with the cover, a
 * centred start button, a title, a back button and a full-screen button added over it in that
 * order. currentState tracks playback: setUpLazy and detaching reset it to NORMAL, startPlayLogic
 * moves it to PREPAREING, the prepared listener moves it to PLAYING, and the start button toggles
 * between PLAYING and PAUSE. Completion without looping leaves AUTO_COMPLETE, and an error leaves
 * ERROR; both show the cover and start button again, while preparation hides them and pausing
 * shows only the button. The callback, when set, hears about start taps, the start of preparing,
 * preparation and errors, each with url, playTag and this view.
 */
package com.daltavia.business.moment.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.util.Map;

import app.image2.ImageLoader;
import app.player.listener.PlayerEventAdapter;

/**
 * The video player of a moment card and the moment detail: a cover image (thumbView) over the
 * video surface (surfaceContainer), a start button, and the title/back/full-screen controls the
 * cards hide or hook. setUpLazy only stores the url; playback begins on startPlayLogic or a tap on
 * the start button, and the events go to the PlayerEventAdapter set with setVideoAllCallBack.
 */
public class MomentVideoView extends FrameLayout {

    /**
     * Values of currentState. isInPlayingState treats PLAYING and PAUSE as playing, and
     * getDuration asks the player for a length only outside NORMAL and PREPAREING.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final FrameLayout surfaceContainer;
    private final VideoView videoView;
    private final ImageView thumbView;
    private final ImageView startButton;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    private String url;
    private String key;
    /**
     * Empty by default, so the callbacks receive a tag even when none was set.
     */
    private String playTag = "";
    private int playPosition = -1;
    /**
     * Applied to the MediaPlayer only when it is prepared, so changing it later does not affect
     * the current player. The completion listener, however, reads the new value.
     */
    private boolean looping;
    private int currentState = CURRENT_STATE_NORMAL;
    private PlayerEventAdapter callBack;

    public MomentVideoView(Context context) {
        this(context, null);
    }

    public MomentVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surfaceContainer = new FrameLayout(context);
        // Children stack in the order they are added, so the cover hides the video surface and the
        // buttons and title sit above the cover.
        addView(surfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView = new VideoView(context);
        surfaceContainer.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        startButton.setOnClickListener(v -> {
            if (callBack != null) {
                // The callback hears the tap before the state changes, so getCurrentState still
                // reports the state the tap acted on.
                callBack.onClickStartIcon(url, playTag, this);
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                videoView.pause();
                currentState = CURRENT_STATE_PAUSE;
                startButton.setVisibility(VISIBLE);
            } else if (currentState == CURRENT_STATE_PAUSE) {
                videoView.start();
                currentState = CURRENT_STATE_PLAYING;
                startButton.setVisibility(GONE);
            } else {
                // NORMAL, PREPAREING, AUTO_COMPLETE and ERROR all load the video again from the
                // start, so a tap while preparing restarts the load.
                startPlayLogic();
            }
        });
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            // Only here does the state become PLAYING, so isInPlayingState stays false until the
            // player is prepared.
            currentState = CURRENT_STATE_PLAYING;
            thumbView.setVisibility(GONE);
            startButton.setVisibility(GONE);
            if (callBack != null) {
                callBack.onPrepared(url, playTag, this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            // A looping player starts again by itself, so the state stays PLAYING and the cover
            // stays hidden.
            if (!looping) {
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                thumbView.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
            }
        });
        videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            currentState = CURRENT_STATE_ERROR;
            thumbView.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
            if (callBack != null) {
                callBack.onPlayError(url, playTag, this);
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
    }

    /** The key of the VideoPlayerManager this view plays under. */
    public void setmKey(String key, Object extra) {
        this.key = key;
    }

    public String getmKey() {
        return key;
    }

    /**
     * Stores the video to play; nothing is loaded until startPlayLogic. The cache flag, cache
     * directory and headers are accepted for the callers' sake: the url is played as it is.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        titleTextView.setText(title);
        currentState = CURRENT_STATE_NORMAL;
        thumbView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        // True only for a non-empty url. A null or empty url returns false, and startPlayLogic
        // will then do nothing.
        return url != null && !url.isEmpty();
    }

    /** Shows url (or the drawable res while it loads) as the cover until the video plays. */
    public void loadCoverImage(String url, int res) {
        ImageLoader.loadUrl(thumbView, url, res != 0 ? res : -1);
    }

    public void startPlayLogic() {
        // Without a url nothing changes: no state change and no callback.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Set before the callback so that onStartPrepared already sees PREPAREING.
        currentState = CURRENT_STATE_PREPAREING;
        if (callBack != null) {
            callBack.onStartPrepared(url, playTag, this);
        }
        videoView.setVideoURI(Uri.parse(url));
        // VideoView holds the start until the media is prepared. The prepared listener then hides
        // the cover and sets PLAYING.
        videoView.start();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoAllCallBack(PlayerEventAdapter callBack) {
        this.callBack = callBack;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE;
    }

    /** Milliseconds into the video while it plays or is paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        // getCurrentPosition is asked only in PLAYING or PAUSE. While preparing, after completion
        // or after an error, this returns 0.
        return isInPlayingState() ? videoView.getCurrentPosition() : 0;
    }

    /** Length of the prepared video in milliseconds, 0 before it is prepared. */
    public int getDuration() {
        return currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_PREPAREING ? 0 : videoView.getDuration();
    }

    public View getThumbView() {
        return thumbView;
    }

    public ViewGroup getSurfaceContainer() {
        return surfaceContainer;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    // Player options the cards set; this view has no wifi prompt, full-screen mode, audio-focus
    // release, full-screen animation, touch gestures or auto rotation, so they change nothing.

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping releases the player, and resetting to NORMAL means a later tap on the start
        // button goes through startPlayLogic and loads the video afresh instead of resuming.
        videoView.stopPlayback();
        currentState = CURRENT_STATE_NORMAL;
        thumbView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }
}
