/*
 * An abstract player view that inflates a subclass layout and places a render container, which
 * owns the player, into the layout's surface container. Playback calls pass through to that
 * container's player. The view can also step through a list of media items, moving to the next
 * item when the state reported to onStateChange is 8. Horizontal and vertical drags are turned
 * into seek, brightness or volume changes shown in dialogs; a drag seek is applied only when the
 * finger lifts. For full screen the view moves itself into a black wrapper in the activity content
 * frame and later returns to its saved parent, index and size. Two java.util.Timer schedules
 * refresh progress and hide controls by posting, through weak references, to the UI thread.
 */
package com.cydanix.media.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cydanix.media.StringIds;
import com.cydanix.media.view.BrightnessDialog;
import com.cydanix.media.view.SeekDialog;
import com.cydanix.media.view.VolumeDialog;
import com.daltavia.mvvm.IBaseLifeCycleObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import media.MediaInfo;

import listener.FullScreenChangeListener;
import listener.ClickPlayContainerListener;
import listener.VideoViewOrientationListener;
import listener.StateChangeListener;
import listener.PlayTimelineListener;
import listener.VideoSizeListener;

import helper.ExoMediaPlayer;

/**
 * abstract class of base video view
 */
public abstract class BaseVideoView extends FrameLayout
        implements PlayerListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        IBaseLifeCycleObserver {
    protected StateChangeListener onStateChangedListener;
    protected VideoSizeListener onVideoSizeChangedListener;
    protected FullScreenChangeListener onFullScreenChangeListener;
    protected ClickPlayContainerListener onClickPlayContainerListener;
    protected VideoViewOrientationListener onVideoViewOrientationListener;
    protected PlayTimelineListener onPlayTimelineListener;
    /**
     * Raw flag; supportSensorRotate() reports it only while the config's initialScreenType is 0.
     */
    private boolean supportSensorRotate = false;
    /**
     * is orientation enabled
     */
    private boolean enableOrientation = false;
    /**
     * is enabled to change screen orientation by user trigger full screen
     */
    private boolean enableRotateScaleFullScreen = false;
    /**
     * Returned unchanged by rotateWithSystem(); nothing in this class reads it otherwise.
     */
    private boolean rotateWithSystem = true;
    protected Activity mActivity;
    /**
     * is in full screen mode
     */
    private boolean mIsFullScreen = false;
    /**
     * Saved when full screen starts or a landscape rotation is handled, and restored by
     * exitFullscreenWithOrientation.
     */
    private boolean actionBarVisible;
    /**
     * save system ui status before full screen
     */
    private int mSystemUiVisibility;
    /**
     * Holds the player; getPlayer and every playback delegate go through it, and it is null only
     * after getRenderContainerViewOffParent.
     */
    protected RenderContainerView renderContainerView;
    /**
     * OrientationHelper object to handle orientation changing
     */
    public OrientationHelper orientationHelper;
    protected SeekBar seekBar;
    protected TextView currentTimeText, totalTimeText; // text for current time and total time
    protected ViewGroup surfaceContainer;
    protected boolean touchScreen; // if user is screen touching
    protected float downX, downY; // screen down position/pixel
    protected int downVolume; // previous volume when down screen touch
    protected float downBrightness; // previous brightness when down screen touch
    protected long downVideoPosition; // previous video position when down screen touch
    protected long newVideoPosition; // new video position to show
    /**
     * Set by changeProgress during a horizontal drag and cleared by seekToNewVideoPosition, so a
     * seek is applied on ACTION_UP only after a real drag seek.
     */
    protected boolean isChangedProgress;
    /**
     * At most one of these three gesture flags becomes true per touch; ACTION_DOWN clears all of
     * them and touchMove picks one.
     */
    protected boolean isSeekGesture = false;
    protected boolean isVolumeGesture = false;
    protected boolean isBrightnessGesture = false;
    protected boolean isSupportLock = true;
    /**
     * While true, touchMove ignores every drag.
     */
    protected boolean isLocked = false;
    protected boolean isSupportVolume = false;
    protected boolean isSupportBrightness = false;
    protected boolean isSupportSeek = false;
    private boolean enableControl = true;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the start methods create fresh
     * timers and tasks on each call.
     */
    protected Timer updateProgressTimer, controlViewTimer;
    protected ProgressTimerTask mProgressTimerTask;
    public ControlViewTask controlViewTimerTask;
    protected VolumeDialog volumeDialog;
    protected BrightnessDialog brightnessDialog;
    protected SeekDialog seekDialog;
    /**
     * Size measured just before the first switch to full screen; changeToNormalScreen restores it
     * as fixed layout parameters.
     */
    private int originWidth, originHeight;
    /**
     * Index of this view inside viewParent, used to re-add it at the same position on exit.
     */
    private int positionInParent;

    /**
     * Index into mediaInfoList; preMedia and nextMedia keep it within 0 and size minus one.
     */
    public int currentMediaIndex;


    /**
     * Default config is built in init; set to null by getRenderContainerViewOffParent.
     */
    private PlayerConfig playerConfig;
    /**
     * Used by isLastPosition as the item count when no media list is set.
     */
    public int quizSize;
    /**
     * Black wrapper placed in the activity content frame while in full screen; a new one is
     * created on each changeToFullScreen.
     */
    private ViewGroup mFullScreenView;
    /**
     * Parent that held this view before full screen; kept while the view sits in the wrapper so
     * exit can return to it.
     */
    private ViewParent viewParent;
    /**
     * Id of the item last passed to setMediaInfo with a non-null value.
     */
    protected String currentMediaId;
    public int getCurrentState() {
        return currentState;
    }

    /**
     * Last state passed to onStateChange or setPlayerStatus.
     */
    protected int currentState;

    /**
     * Called from init during construction to locate the view that receives the render container.
     */
    @IdRes
    public abstract int getSurfaceContainerId();

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init calls the abstract getLayoutId and getSurfaceContainerId and the overridable
        // newRenderContainerView during construction, so subclass overrides run before the
        // subclass's own field initializers and must not depend on them.
        init(context);
    }

    protected List<MediaInfo> mediaInfoList;

    public void setMediaInfoList(List<MediaInfo> mediaInfoList) {
        setMediaInfoList(mediaInfoList, 0);
    }

    /**
     * Stores the list and index even when the list is null or empty, then starts nothing.
     * Otherwise defaultPosition must be a valid index, because List.get throws for any other
     * value; the chosen item is loaded and playback starts at once.
     */
    public void setMediaInfoList(List<MediaInfo> mediaInfoList, int defaultPosition) {
        this.mediaInfoList = mediaInfoList;
        this.currentMediaIndex = defaultPosition;
        if (mediaInfoList == null || mediaInfoList.isEmpty()) {
            return;
        }
        MediaInfo mediaInfo = mediaInfoList.get(this.currentMediaIndex);
        setMediaInfo(mediaInfo);
        start();
    }

    public boolean isFirstPosition() {
        return currentMediaIndex == 0;
    }

    public boolean isLastPosition() {
        // With no list, the last position is quizSize minus one; for example quizSize 5 makes
        // index 4 the last.
        return mediaInfoList == null || mediaInfoList.isEmpty() ? currentMediaIndex == quizSize - 1 : currentMediaIndex == mediaInfoList.size() - 1;
    }

    public void preMedia() {
        if (mediaInfoList == null || mediaInfoList.isEmpty()) {
            return;
        }
        // Already at the first item (or below it): the index is pinned to 0 and the current
        // playback is neither reloaded nor restarted.
        if (currentMediaIndex <= 0) {
            currentMediaIndex = 0;
            return;
        }
        int index = currentMediaIndex - 1;
        currentMediaIndex = index;
        MediaInfo mediaInfo = mediaInfoList.get(currentMediaIndex);
        setMediaInfo(mediaInfo);
        start();
    }

    public void nextMedia() {
        if (mediaInfoList == null || mediaInfoList.isEmpty()) {
            return;
        }
        int index = currentMediaIndex + 1;
        // At or past the last item the index is pinned to size minus one and nothing restarts, so
        // reaching state 8 on the last item leaves playback where it is.
        if (mediaInfoList.size() - 1 <= currentMediaIndex) {
            currentMediaIndex = mediaInfoList.size() - 1;
            return;
        }
        currentMediaIndex = index;
        MediaInfo mediaInfo = mediaInfoList.get(currentMediaIndex);
        setMediaInfo(mediaInfo);
        start();
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        // A null item is ignored and currentMediaId keeps its previous value.
        if (mediaInfo == null) {
            return;
        }
        int fileType = mediaInfo.fileType;
        if (fileType == 0) {
            setVideoUrlPath(mediaInfo.path);
        } else if (fileType == 1) {
            setVideoUrlPath("file://" + mediaInfo.path);
        } else if (fileType == 2) {
            // Integer.parseInt throws NumberFormatException if the path is not a decimal integer.
            int rawId = Integer.parseInt(mediaInfo.path);
            setVideoRawPath(rawId);
        } else if (fileType == 3) {
            setVideoAssetPath(mediaInfo.path);
        } else if (fileType == 4) {
            setClippingRes(mediaInfo.path, mediaInfo.startMillisecond, mediaInfo.endMillisecond);
        } else {
            setVideoUrlPath(mediaInfo.path);
        }
        currentMediaId = mediaInfo.id;
    }

    /**
     * 滑动门槛{@value MINI_GESTURE_DISTANCE}
     */
    protected static final int MINI_GESTURE_DISTANCE = 60;


    private void removePlayerFromParent() {
        ViewParent vp = getParent();
        // The parent is assumed to be a ViewGroup; the cast throws ClassCastException otherwise.
        if (vp != null) {
            ((ViewGroup) vp).removeView(this);
        }
    }

    private ViewGroup getRootViewGroup(Activity activity) {
        // android.R.id.content is the activity's content frame; a null activity yields null, which
        // the full-screen switch methods then use directly, so they need a non-null activity.
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    private boolean isLandScreen(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    public void init(Context context) {
        // Inflates the subclass layout with this view as the root, so getSurfaceContainerId must
        // name a view inside that layout.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        surfaceContainer = findViewById(getSurfaceContainerId());
        PlayerConfig playerConfig = new PlayerConfig.PlayerConfigBuilder()
                .setScreenTypeProvider(new ExoMediaPlayer(getContext()))
                .build();
        this.playerConfig = playerConfig;
        orientationHelper = new OrientationHelper(this);
        renderContainerView = newRenderContainerView();
        // addRenderContainer also applies the config just built, which sets the gesture support
        // flags from it.
        addRenderContainer(renderContainerView);
    }





    /**
     * full screen orientation from {@link PlayerConfig#initialScreenType},
     * 0: Landscape，1: Portrait, 2: decided by the player
     */
    public int getFullScreenOrientation() {
        int orientation;
        // With initialScreenType 2 and a player present, a speed below 1 gives landscape and any
        // other speed portrait; for example 0.5 gives landscape and 1.0 portrait. Type 2 without a
        // player, type 0 and any other value give landscape.
        if (playerConfig.initialScreenType == 1) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            BaseVideoPlayer player = getPlayer();
            if (playerConfig.initialScreenType == 2 && player != null) {
                float speed = player.getSpeed();
                orientation = speed < 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }


    public void postRunnableToResizeTexture() {
        // Posted so the resize runs after the pending layout pass, when getWidth and getHeight
        // reflect the new parent.
        post(() -> resizeTextureView(getVideoWidth(), getVideoHeight()));
    }

    /**
     * 改变屏幕为全屏
     */
    public void changeToFullScreen(Activity activity) {
        // Size is captured only when entering from normal mode, so repeated full-screen calls do
        // not overwrite the pre-full-screen size with the full-screen size.
        if (!mIsFullScreen) {
            originWidth = getWidth();
            originHeight = getHeight();
        }
        mIsFullScreen = true;
        // When already inside the wrapper, the earlier parent and index are kept so exit still
        // returns to the original spot.
        if (getParent() != mFullScreenView) {
            viewParent = getParent();
            positionInParent = ((ViewGroup) viewParent).indexOfChild(this);
        }
        Log.d("BaseVideoView", "viewParent =" + viewParent + ", originWidth" + originWidth + ",originHeight " + originHeight + ", positionInParent " + positionInParent);
        ViewGroup rootView = getRootViewGroup(activity);
        // Removes the wrapper from any earlier call before a new one is built, so only one wrapper
        // sits in the content frame.
        rootView.removeView(mFullScreenView);

        removePlayerFromParent();
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The black background fills the area around a letterboxed video.
        mFullScreenView = new FrameLayout(getContext());
        mFullScreenView.setBackgroundColor(0xFF000000);
        FrameLayout.LayoutParams playerLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mFullScreenView.addView(this, playerLayoutParams);
        rootView.addView(mFullScreenView, rootLayoutParams);
    }


    public void changeToNormalScreen(Activity activity) {
        mIsFullScreen = false;
        ViewGroup rootView = getRootViewGroup(activity);
        rootView.removeView(mFullScreenView);

        removePlayerFromParent();
        // Plain ViewGroup.LayoutParams with the saved pixel size; the parent's addView converts
        // them to its own layout params type if needed.
        ViewGroup.LayoutParams oldParams = new ViewGroup.LayoutParams(originWidth, originHeight);
        setLayoutParams(oldParams);
        Log.d("BaseVideoView", "changeToNormalScreen originWidth =" + originWidth + ", originHeight " + originHeight);
        // If no parent was ever recorded, the view stays detached after leaving full screen.
        if (viewParent != null) {
            Log.d("BaseVideoView", "changeToNormalScreen viewParent =" + viewParent + ", positionInParent " + positionInParent);
            ((ViewGroup) viewParent).addView(this, positionInParent);
        }
    }

    /**
     * 离开全屏，退回竖屏
     */
    public void exitFullscreen() {
        // Falls back to the stored activity when the context does not lead to one.
        Activity activity = PlayerUtils.getActivity(getContext());
        if (activity == null) {
            activity = mActivity;
        }
        exitFullscreenWithOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity);
    }

    /**
     * A null activity makes the call a no-op, leaving the view in full screen.
     */
    public void exitFullscreenWithOrientation(int orientation, Activity activity) {
        if (activity == null) {
            return;
        }
        setActivity(activity);
        // Orientation, action bar, status bar and saved system UI flags are restored before the
        // view is re-parented; the resize is posted last so it measures the restored layout.
        activity.setRequestedOrientation(orientation);
        PlayerUtils.setActionBarVisible(activity, actionBarVisible);
        PlayerUtils.showStatusBar(activity);
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(mSystemUiVisibility);
        changeToNormalScreen(activity);
        postRunnableToResizeTexture();
    }


    public RenderContainerView getRenderContainerViewOffParent() {
        // Detaches the render container for use elsewhere. Afterwards getPlayer returns null, the
        // player-guarded methods do nothing, and start, startVideo and the source setters need a
        // new container from addRenderContainer first; because playerConfig is also cleared, that
        // later addRenderContainer applies no config.
        ViewParent vp = renderContainerView.getParent();
        if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(renderContainerView);
        }
        RenderContainerView renderView = renderContainerView;
        renderContainerView = null;
        playerConfig = null;
        return renderView;
    }

    public BaseVideoPlayer getPlayer() {
        return renderContainerView == null ? null : renderContainerView.getPlayer();
    }

    public void addRenderContainer(RenderContainerView renderContainerView) {
        this.renderContainerView = renderContainerView;
        // The surface container holds only the render container, so any previous one is removed
        // first.
        surfaceContainer.removeAllViews();
        LayoutParams playerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceContainer.addView(renderContainerView, playerLayoutParams);
        renderContainerView.setVideoView(this);
        // Passing the current config re-applies it to the new container; a null config is skipped.
        setPlayerConfig(playerConfig);
    }

    /**
     * The source setters delegate straight to the render container and need one attached.
     */
    public void setVideoAssetPath(String assetFileOrUrlPath) {
        renderContainerView.setVideoAssetPath(assetFileOrUrlPath);
    }

    public void setVideoRawPath(@RawRes int rawId) {
        renderContainerView.setVideoRawPath(rawId);
    }

    public void setVideoUrlPath(String urlPath) {
        renderContainerView.setVideoUrlPath(urlPath);
    }

    public void setClippingRes(String urlPath, Long startMillisecond, Long endMillisecond) {
        renderContainerView.setClippingInfo(urlPath, startMillisecond, endMillisecond);
    }

    public void setVideoHeaders(Map<String, String> headers) {
        renderContainerView.setVideoHeaders(headers);
    }

    /**
     * 获取视频宽
     */
    public int getVideoWidth() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getVideoWidth();
    }

    /**
     * 获取视频高
     */
    public int getVideoHeight() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getVideoHeight();
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public BaseVideoView getPlayView() {
        return this;
    }

    public void replay() {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            // Seeks to the start before starting; with no player nothing happens.
            player.seekTo(0L);
            start();
        }
    }

    public void start() {
        // The orientation helper is started on every start, including each item switch from the
        // media list.
        orientationHelper.start();
        renderContainerView.start();
    }

    /**
     * Unlike start, this does not start the orientation helper.
     */
    public void startVideo() {
        renderContainerView.startVideo();
    }

    public void stop(boolean looping) {
        // Only the looping flag of the player is set; no other player call is made here.
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void release() {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.stopPlayback();
        }
    }

    public void pause() {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.resume();
        }
    }

    public void destroy() {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.stop();
        }
        // Stops the player and the progress timer, turns off the orientation sensor and drops the
        // state and size listeners. The render container is kept.
        cancelProgressTimer();
        orientationHelper.setSensorEnabled(false);
        if (onStateChangedListener != null) {
            onStateChangedListener = null;
        }
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener = null;
        }
    }

    /**
     * 改变视频进度
     */
    public void seekTo(long timeMs) {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.seekTo(timeMs);
        }
    }

    private boolean enableControl() {
        return enableControl;
    }

    public void networkConnectRetry() {
        // Asks the existing player to prepare its source again asynchronously; without a player
        // nothing happens.
        if (getPlayer() != null) {
            getPlayer().prepareAsync();
        }
    }

    /**
     * 根据视频尺寸的比例，去动态适配TextureView的宽高
     */
    public void resizeTextureView(int videoWidth, int videoHeight) {
        Log.d("BaseVideoView", "resizeTextureView before width:height = " + videoWidth + ":" + videoHeight);
        RenderView render = renderContainerView.getRenderView();
        // Skips the resize when the render view is missing or either video dimension is 0, which
        // also keeps the ratios below from dividing by zero.
        if (render != null && render.getRenderView() != null && videoHeight != 0 && videoWidth != 0) {
            int originWidth = PlayerUtils.getScreenWidth(getContext());
            int originHeight = PlayerUtils.getScreenHeight(getContext());
            Log.d("BaseVideoView", "resizeTextureView screen width:height = " + originWidth + ":" + originHeight + ", isFullScreen = " + mIsFullScreen);
            // In full screen the screen size is used, because the view's own size may not yet
            // match the new layout.
            int parentWidth = mIsFullScreen ? originWidth : getWidth();
            int parentHeight = mIsFullScreen ? originHeight : getHeight();
            Log.d("BaseVideoView", "resizeTextureView parentWidth width:height = " + parentWidth + ":" + parentHeight);
            double aspectRadioH = (double) parentHeight * 1.0 / videoHeight;
            double aspectRadioW = (double) parentWidth * 1.0 / videoWidth;
            Log.d("BaseVideoView", "resizeTextureView aspectRadio h:w= " + aspectRadioH + ":" + aspectRadioW);
            int afterWidth;
            int afterHeight;
            // Scales by the smaller ratio so the video fits inside the parent. Example: parent
            // 1080x1920 and video 1920x1080 give ratios 1.78 (height) and 0.5625 (width), so the
            // width ratio wins and the size becomes 1080x607.
            if (aspectRadioH <= aspectRadioW) {
                afterWidth = (int) (aspectRadioH * videoWidth);
                afterHeight = parentHeight;
            } else {
                afterWidth = parentWidth;
                afterHeight = (int) (aspectRadioW * videoHeight);
            }
            Log.d("BaseVideoView", "resizeTextureView after width:height = " + afterWidth + ":" + afterHeight);
            render.setVideoSize(afterWidth, afterHeight);
        }
    }

    @Override
    public void onStateChange(int state) {
        currentState = state;
        Context context = getContext();
        Log.d("BaseVideoView", "BaseVideoView onStateChange state = " + state);
        // States 3, 4 and 5 keep the screen on; every other state clears that.
        switch (state) {
            case 3:
            case 4:
            case 5:
                PlayerUtils.keepScreenOn(context);
                break;
            case 8:
                PlayerUtils.cancelKeepScreenOn(context);
                // State 8 also moves to the next list item; nextMedia does nothing without a list
                // or on the last item.
                nextMedia();
                break;
            default:
                PlayerUtils.cancelKeepScreenOn(context);
                break;
        }
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChange(state);
        }
        // The listener is called before the icon update, so it sees the new currentState.
        updatePlayIcon(state);
    }

    public void updatePlayIcon(int state) {
        if (getPlayer() != null) {
            Log.d("BaseVideoView", "BaseVideoView updatePlayIcon state = " + state + "isPlaying = " + getPlayer().isPlaying() + "isPauseStatus = " + isPauseStatus());
        }
        // State 5 with a playing player shows the playing icon; otherwise an idle player shows the
        // paused icon; in any other case the icon is left as it is.
        if (state == 5 && getPlayer() != null && getPlayer().isPlaying()) {
            setPlayingIcon();
        } else if (isPauseStatus()) {
            setPausedIcon();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(width, height);
        }
        // The listener hears the new size before the render view is resized to fit it.
        resizeTextureView(width, height);
    }

    /**
     * set the config of player
     */
    public void setPlayerConfig(PlayerConfig playerConfig) {
        // A null config is ignored, so the previous config and support flags stay in effect. Each
        // support flag and orientation flag below is overwritten from the new config.
        if (playerConfig != null) {
            this.playerConfig = playerConfig;
            renderContainerView.setPlayerConfig(playerConfig);
            setSupportVolume(playerConfig.pausedOnBackground);
            setSupportBrightness(playerConfig.muted);
            setSupportLock(playerConfig.showControls);
            setSupportSeek(playerConfig.looping);
            setSupportSensorRotate(playerConfig.autoRotate);
            setEnableOrientation(playerConfig.useTextureView);
            setEnableRotateScaleFullScreen(playerConfig.trackPlayback);
        }
    }

    public void setPlayerStatus(int status) {
        // onStateChange also sets currentState, so the value is written twice.
        currentState = status;
        onStateChange(status);
    }

    public boolean isPlayStatus() {
        BaseVideoPlayer player = getPlayer();
        // Needs both the active-state check and isPlaying to be true.
        return player != null && player.isActiveState() && player.isPlaying();
    }

    public boolean isPauseStatus() {
        BaseVideoPlayer player = getPlayer();
        return player != null && player.isIdleState();
    }

    public void setProgressAndText() {
        int position = (int) getCurrentPosition();
        int duration = (int) getDuration();
        int bufferedPosition = (int) getContentBufferedPosition();
        // Percentages from 0 to 100, with a zero duration replaced by 1 to avoid division by zero;
        // for example position 30000 and duration 120000 give 25.
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        int secondProgress = bufferedPosition * 100 / (duration == 0 ? 1 : duration);
        // While a touch is in progress the seek bar is not moved, so the drag preview is not
        // overwritten; the time texts still update.
        if (!touchScreen && seekBar != null) {
            seekBar.setProgress(progress);
            seekBar.setSecondaryProgress(secondProgress);
        }
        if (currentTimeText != null) {
            currentTimeText.setText(PlayerUtils.formatTime(position));
        }
        if (totalTimeText != null) {
            totalTimeText.setText(PlayerUtils.formatTime(duration));
        }

    }

    public boolean isInPlaybackState() {
        BaseVideoPlayer player = getPlayer();
        return player != null && player.isActiveState();
    }

    public long getDuration() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getDuration();
    }

    public long getContentBufferedPosition() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getBufferedPosition();
    }

    public long getCurrentPosition() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getCurrentPosition();
    }

    public boolean ismIsFullScreen() {
        return mIsFullScreen;
    }

    public void setIsFullScreen(boolean mIsFullScreen) {
        this.mIsFullScreen = mIsFullScreen;
    }

    public void lockPageContainer() {

    }

    /**
     * Shows the drag target rather than the current position; seekBar must be non-null here.
     */
    public void setProgressTextWithTouch(int progress) {
        if (currentTimeText != null) {
            currentTimeText.setText(PlayerUtils.formatTime(newVideoPosition));
        }
        seekBar.setProgress(progress);
    }




    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        handleOnProgressChanged(progress, fromUser);
    }

    public void handleOnProgressChanged(int progress, boolean fromUser) {
        // Only user drags are handled; programmatic setProgress calls from the timer do not open
        // the dialog.
        if (fromUser) {
            long duration = getDuration();
            // Treats progress as a percentage of duration; for example progress 40 and duration
            // 200000 give 80000 ms.
            newVideoPosition = (progress * duration / 100L);
            showSeekDialog(PlayerUtils.formatTime(newVideoPosition) + "/" + PlayerUtils.formatTime(duration), progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        handleOnStartTrackingTouch();
    }

    public void handleOnStartTrackingTouch() {
        // Both timers stop during a drag so the periodic updates and the control hiding do not
        // interfere with it.
        cancelProgressTimer();
        cancelControlViewTimer();
        downVideoPosition = getCurrentPosition();
        Log.d("BaseVideoView", "onStartTrackingTouch...currentState = " + currentState + "downVideoPosition = " + downVideoPosition);
    }

   
    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        handleOnStopTrackingTouch();
        // Reports the seek bar touch to the analytics helper after the seek has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    public boolean isLive() {
        // Also true when no player exists, since getDuration then returns 0.
        return getDuration() <= 0;
    }

    public void handleOnStopTrackingTouch() {
        Log.d("BaseVideoView", "onStopTrackingTouch...seekto  newVideoPosition = " + newVideoPosition);
        // Seeks to the position computed by the last user progress change, then restarts progress
        // updates and the five-second control hide.
        seekTo(newVideoPosition);
        hideSeekDialog();
        startProgressTimer();
        startControlViewTimer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches outside an active playback state are passed on untouched.
        if (!isInPlaybackState()) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            // Snapshots the starting position, volume, brightness and playback position; every
            // move is measured against these values, not against the previous move.
            case MotionEvent.ACTION_DOWN: {
                touchScreen = true;
                downX = event.getX();
                downY = event.getY();
                downVolume = getStreamVolume();
                downBrightness = PlayerUtils.getBrightness(getContext());
                downVideoPosition = getCurrentPosition();
                isChangedProgress = false;
                isSeekGesture = false;
                isVolumeGesture = false;
                isBrightnessGesture = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchScreen = false;
                hideVolumeDialog();
                hideBrightDialog();
                hideSeekDialog();
                // Applies a drag seek only if changeProgress ran during this touch.
                seekToNewVideoPosition();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                float moveXPosition = event.getX();
                touchMove(deltaX, deltaY, moveXPosition);
                break;
            }
            default:
                break;
        }
        // Always returns false so the event still reaches other handlers, such as click listeners
        // on the same view.
        return false;
    }

    public void touchMove(float deltaX, float deltaY, float moveXPosition) {
        if (isLocked) {
            return;
        }
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);
        int screenWidth = getWidth();
        // The gesture kind is decided once per touch, on the first move where one axis dominates
        // and reaches MINI_GESTURE_DISTANCE pixels; for example deltaX 80 and deltaY 20 choose
        // seek. Vertical drags on the left half choose brightness, on the right half volume.
        if (!isSeekGesture && !isVolumeGesture && !isBrightnessGesture) {
            if (absDeltaX > absDeltaY && absDeltaX >= MINI_GESTURE_DISTANCE) {
                isSeekGesture = true;
            } else if (absDeltaY > absDeltaX && moveXPosition <= screenWidth / 2 && absDeltaY >= MINI_GESTURE_DISTANCE) {
                isBrightnessGesture = true;
            } else if (absDeltaY > absDeltaX && moveXPosition > screenWidth / 2 && absDeltaY >= MINI_GESTURE_DISTANCE) {
                isVolumeGesture = true;
            }
        }
        // The chosen gesture acts only if its support flag is set; seeking is also skipped when
        // isLive is true.
        if (isSeekGesture && !isLive() && isSupportSeek) {
            changeProgress(deltaX);
        } else if (isBrightnessGesture && isSupportBrightness) {
            changeBrightness(deltaY);
        } else if (isVolumeGesture && isSupportVolume) {
            changeVolume(deltaY);
        }
    }

    public void recoverVolume() {
        if (getPlayer() != null) {
            getPlayer().stopImpl();
        }
    }

    public void muteVolume() {
        if (getPlayer() != null) {
            getPlayer().release();
        }
    }

    /**
     * leave to be implemented in derived classes
     */
    public void toggleControlView() {

    }

    public void hideControlView() {

    }

    /**
     * controlViewTimer timer for hide control view
     */
    public void startControlViewTimer() {
        // Any pending hide is cancelled first, so each call restarts the full five-second wait.
        cancelControlViewTimer();
        controlViewTimer = new Timer();
        controlViewTimerTask = new ControlViewTask(this);
        // Runs once after 5000 ms; the task posts ControlHider to the UI thread.
        controlViewTimer.schedule(controlViewTimerTask, 5000);
    }

    public void cancelControlViewTimer() {
        if (controlViewTimer != null) {
            controlViewTimer.cancel();
        }
        if (controlViewTimerTask != null) {
            controlViewTimerTask.cancel();
        }
    }

    /**
     * Start the timer to update progress
     */
    public void startProgressTimer() {
        // Live content gets no progress updates, and any timer already running is left as it is.
        if (isLive()) {
            return;
        }
        cancelProgressTimer();
        updateProgressTimer = new Timer();
        mProgressTimerTask = new ProgressTimerTask(this);
        // Runs at once and then every 300 ms on the timer thread; the task only posts work to the
        // UI thread.
        updateProgressTimer.schedule(mProgressTimerTask, 0, 300);
    }

    public void cancelProgressTimer() {
        if (updateProgressTimer != null) {
            updateProgressTimer.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    public void startFullscreen() {
        Activity activity = PlayerUtils.getActivity(getContext());
        if (activity == null) {
            activity = mActivity;
        }
        // Falls back to the stored activity, then enters full screen in landscape.
        startFullscreenWithOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity);
    }

    /**
     * 进入全屏
     */
    public void startFullscreenWithOrientation(int orientation, Activity activity) {
        Log.d("BaseVideoView", "getContext = " + getContext() + ", activity " + activity);
        if (activity == null) {
            return;
        }
        setActivity(activity);
        // Action bar visibility and system UI flags are saved before anything is hidden, so exit
        // can restore the previous appearance.
        actionBarVisible = PlayerUtils.isActionBarVisible(activity);
        View decorView = activity.getWindow().getDecorView();
        mSystemUiVisibility = decorView.getSystemUiVisibility();
        activity.setRequestedOrientation(orientation);
        PlayerUtils.setFullScreen(activity, true);
        PlayerUtils.hideStatusBar(activity);
        PlayerUtils.hideNavigationBar(activity);
        // mActivity was set to this activity just above.
        changeToFullScreen(mActivity);
        postRunnableToResizeTexture();
    }


    public boolean isSupportLock() {
        return isSupportLock;
    }





    public void handleMobileData() {
        startVideo();
    }

    public void setSupportSensorRotate(boolean supportSensorRotate) {
        this.supportSensorRotate = supportSensorRotate;
    }

    @Override
    public boolean supportSensorRotate() {
        // Sensor rotation is reported only when the flag is set and initialScreenType is 0.
        return this.supportSensorRotate && (playerConfig.initialScreenType == 0);
    }

    @Override
    public boolean rotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    @Override
    public void screenChangeWithRotation(int orientation) {
        Log.d("BaseVideoView", "enableRotateScaleFullScreen = " + enableRotateScaleFullScreen + ", isLandScreen =" + isLandScreen(orientation) + ", orientation = " + orientation);
        // When rotate-scale full screen is enabled, rotation callbacks are ignored here.
        if (!enableRotateScaleFullScreen) {
            Activity activity = PlayerUtils.getActivity(getContext());
            if (activity == null) {
                activity = mActivity;
            }
            // Only landscape orientations act: bars are hidden and the saved state updated, but
            // the view is not moved into the full-screen wrapper and mIsFullScreen is unchanged.
            // The resize is posted even without an activity.
            if (isLandScreen(orientation)) {
                if (activity != null) {
                    actionBarVisible = PlayerUtils.isActionBarVisible(activity);
                    mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    activity.setRequestedOrientation(orientation);
                    PlayerUtils.setFullScreen(activity, true);
                    PlayerUtils.hideStatusBar(activity);
                    PlayerUtils.hideNavigationBar(activity);
                }
                postRunnableToResizeTexture();
            }
        }
    }

    /**
     * Update the state and progress of the volume
     */
    public void changeVolume(float deltaY) {
        int maxVolume = getStreamMaxVolume();
        int height = getHeight();
        // Dragging up raises the volume and a drag over the full view height spans the full range.
        // Example: height 1000, max 15, start 5, deltaY -400 gives 5 + 6 = 11, shown as 73
        // percent.
        float percent = -deltaY / height;
        float volumeLevel = downVolume + percent * maxVolume;
        if (volumeLevel < 0) {
            volumeLevel = 0;
        }
        if (volumeLevel > maxVolume) {
            volumeLevel = maxVolume;
        }
        setStreamVolume((int) volumeLevel);
        showVolumeDialog((int) (100 * (volumeLevel / maxVolume)));
    }

    /**
     * Update video playback progress
     */
    public void changeProgress(float deltaX) {
        // Stops periodic updates so the seek bar keeps the drag preview.
        cancelProgressTimer();
        int screenWidth = getWidth();
        long duration = getDuration();
        // A drag across the full view width moves by the whole duration; for example width 1000,
        // duration 600000 and deltaX 250 add 150000 ms to the start position.
        int deltaMillsX = (int) (deltaX / screenWidth * duration);
        newVideoPosition = downVideoPosition + deltaMillsX;
        // The target is clamped between 0 and duration; only a preview is shown, and the seek
        // happens on ACTION_UP.
        if (newVideoPosition >= duration) {
            newVideoPosition = duration;
        }
        if (newVideoPosition < 0) {
            newVideoPosition = 0;
        }
        String time =
                PlayerUtils.formatTime(newVideoPosition)
                + "/"
                + PlayerUtils.formatTime(duration);
        // From touchMove this runs only when isLive is false, so duration is positive here.
        showSeekDialog(time, (int) (newVideoPosition / (float) duration * 100));
        isChangedProgress = true;
    }

    public void changeBrightness(float deltaY) {
        int screenHeight = getHeight();
        // Brightness runs from 0 to 1 and a drag over the full view height changes it by 1.
        // Example: start 0.5, deltaY -300, height 1000 give 0.8, shown as 80.
        float largerValue = deltaY / screenHeight;
        float window = downBrightness - largerValue;
        if (window < 0) {
            window = 0;
        }
        if (window > 1) {
            window = 1;
        }
        PlayerUtils.setBrightness(getContext(), window);
        showBrightDialog((int) (window * 100));
    }

    public void seekToNewVideoPosition() {
        // The flag is cleared after seeking so a later tap does not repeat the seek; progress
        // updates then resume.
        if (isChangedProgress) {
            seekTo(newVideoPosition);
            isChangedProgress = false;
            startProgressTimer();
        }
    }

    public int getStreamMaxVolume() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getMaxVolume();
    }

    public int getStreamVolume() {
        BaseVideoPlayer player = getPlayer();
        return player == null ? 0 : player.getCurrentVolume();
    }

    public void setStreamVolume(int volume) {
        BaseVideoPlayer player = getPlayer();
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Factory methods that subclasses can override to supply their own dialogs;
     * newRenderContainerView is also used by init during construction.
     */
    public VolumeDialog newVolumeDialogInstance() {
        return new VolumeDialog(getContext(), StringIds.dialogTheme);
    }

    public BrightnessDialog newBrightnessDialogInstance() {
        return new BrightnessDialog(getContext(), StringIds.dialogTheme);
    }

    public SeekDialog newSeekDialogInstance() {
        return new SeekDialog(getContext(), StringIds.dialogTheme);
    }

    public RenderContainerView newRenderContainerView() {
        return new RenderContainerView(getContext());
    }

    public void showBrightDialog(int brightnessPercent) {
        // Dialogs are created lazily on first use and reused afterwards.
        if (brightnessDialog == null) {
            brightnessDialog = newBrightnessDialogInstance();
        }
        brightnessDialog.showBrightnewssDialog(brightnessPercent, this);
    }

    public void hideBrightDialog() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    public void showSeekDialog(String content, int position) {
        if (seekDialog == null) {
            seekDialog = newSeekDialogInstance();
        }
        seekDialog.showSeekDialog(content, this);
        // Also moves the seek bar and current time text to the previewed position.
        setProgressTextWithTouch(position);
    }

    public void hideSeekDialog() {
        if (seekDialog != null) {
            seekDialog.dismiss();
        }
    }

    public void showVolumeDialog(int volumePercent) {
        if (volumeDialog == null) {
            volumeDialog = newVolumeDialogInstance();
        }
        volumeDialog.showVolumeDialog(volumePercent, this);
    }

    public void hideVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }


    /**
     * External registration state changes
     */
    public void setOnStateChangedListener(StateChangeListener listener) {
        this.onStateChangedListener = listener;
    }

    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnFullscreenChangeListener(FullScreenChangeListener listener) {
    }

    public void setOnClickPlayContainerListener(ClickPlayContainerListener listener) {
    }

    public void setSupportLock(boolean supportLock) {
        Log.d("BaseVideoView", "supportLock = " + supportLock);
        this.isSupportLock = supportLock;
    }

    public void setSupportBrightness(boolean isSupportBrightness) {
        this.isSupportBrightness = isSupportBrightness;
    }

    public void setSupportSeek(boolean isSupportSeek) {
        this.isSupportSeek = isSupportSeek;
    }

    public void setSupportVolume(boolean isSupportVolume) {
        this.isSupportVolume = isSupportVolume;
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public boolean enableOrientation() {
        return enableOrientation;
    }

    public void setEnableRotateScaleFullScreen(boolean enableRotateScaleFullScreen) {
        this.enableRotateScaleFullScreen = enableRotateScaleFullScreen;
    }

    public void setEnableControl(boolean b) {
        this.enableControl = b;
    }

    public void surfaceContainerClick() {
        // A click toggles the controls and restarts the five-second hide timer; nothing happens
        // while control is disabled.
        if (enableControl()) {
            toggleControlView();
            startControlViewTimer();
        }
    }

    public RenderContainerView getRenderContainerView() {
        return renderContainerView;
    }

    /**
     * resources destruction
     */
    @Override
    public void onDestroy() {
        // Lifecycle destroy runs the same cleanup as destroy().
        destroy();
    }

    public void setPlayTimelineListener(PlayTimelineListener listener) {
    }

    /**
     * update the icon when the video is playing
     */
    public void setPlayingIcon() {

    }

    /**
     * update the icon when the video is paused
     */
    public void setPausedIcon() {

    }

    public void setPlayBtnIconVisible(boolean isVisible) {

    }

    public void setOnVideoViewOrientationListener(VideoViewOrientationListener multiPolarVideoView) {
    }

    public abstract boolean onBackKeyPressed();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        // Lifecycle pause and resume are forwarded to the player.
        pause();
    }

    @Override
    public void onResume() {
        resume();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onAny(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    }

    public void injectLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * Used to handle ProgressTimerTask and ControlViewTimerTask inside the class globally. Avoid memory leaks.
     */
    public static class ProgressUpdater implements Runnable {

        /**
         * Only a weak reference is held, so a pending timer task does not keep the view from being
         * collected.
         */
        public WeakReference<BaseVideoView> viewRef;

        public ProgressUpdater(BaseVideoView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BaseVideoView view = viewRef.get();
            // Progress is refreshed only while the player is playing, so the display stays frozen
            // when paused.
            if (view != null && view.isPlayStatus()) {
                view.setProgressAndText();
            }
        }
    }

    public static class ProgressTimerTask extends java.util.TimerTask {
        public WeakReference<BaseVideoView> viewRef;

        public ProgressTimerTask(BaseVideoView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BaseVideoView view = viewRef.get();
            if (view != null) {
                // TimerTask runs on the timer's thread, so UI work is handed to the view's thread
                // with post.
                view.post(new ProgressUpdater(view));
            }
        }
    }

    public static class ControlHider implements Runnable {

        public final WeakReference<BaseVideoView> viewRef;

        public ControlHider(BaseVideoView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BaseVideoView view = viewRef.get();
            if (view != null) {
                // Both hooks are empty here; subclasses decide what hiding does.
                view.lockPageContainer();
                view.hideControlView();
            }
        }
    }

    public static class ControlViewTask extends TimerTask {
        public WeakReference<BaseVideoView> viewRef;


        public ControlViewTask(BaseVideoView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BaseVideoView view = viewRef.get();
            if (view != null) {
                // Fires once from the control timer and posts the hide to the UI thread.
                view.post(new ControlHider(view));
            }
        }
    }

    /**
     * Layout inflated into this view by init during construction.
     */
    @LayoutRes
    public abstract int getLayoutId();
}
