/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A player view: a SurfaceView over the layout of getLayoutId(); the manager of getGSYVideoManager()
 * plays into it.
 */
public abstract class GSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    protected String mUrl = "";
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mLooping;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mSurfaceReady;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    protected SurfaceView mSurfaceView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mProgressListener;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            GSYVideoViewBridge manager = getGSYVideoManager();
            if (mProgressListener == null || !manager.isPlaying()) return;
            int position = (int) manager.getCurrentPosition();
            int duration = (int) manager.getDuration();
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            // The buffered percent is always passed as 0, unlike GSYVideoPlayer, which reports how
            // much of the video is buffered.
            mProgressListener.onProgress(progress, 0, position, duration);
            postDelayed(this, 300);
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                getGSYVideoManager().setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                getGSYVideoManager().setDisplay(null);
            }
        });
    }

    public abstract int getLayoutId();

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract int getFullId();

    protected abstract int getSmallId();

    protected abstract void releaseVideos();

    protected abstract boolean backFromFull(Context context);

    /**
     * cacheWithPlay is ignored and the url is always played from its source, unlike
     * GSYVideoPlayer, which can cache while playing; the result is always true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mTitle = title == null ? "" : title;
        return true;
    }

    public void setLooping(boolean looping) { mLooping = looping; }

    public String getPlayTag() { return mPlayTag; }

    public void setPlayTag(String playTag) { mPlayTag = playTag == null ? "" : playTag; }

    public int getPlayPosition() { return mPlayPosition; }

    public void setPlayPosition(int playPosition) { mPlayPosition = playPosition; }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { mProgressListener = listener; }

    public int getCurrentPositionWhenPlaying() { return (int) getGSYVideoManager().getCurrentPosition(); }

    public void seekTo(long position) { getGSYVideoManager().seekTo(position); }

    /**
     * mTitleTextView and mBackButton are never assigned in this stub, so both getters return null,
     * unlike GSYVideoPlayer, which finds these views in its layout.
     */
    public TextView getTitleTextView() { return mTitleTextView; }

    public ImageView getBackButton() { return mBackButton; }

    /** Releases what the shared manager played before, then plays this view's url. */
    public void startPlayLogic() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        releaseVideos();
        manager.setListener(this);
        if (mSurfaceReady) manager.setDisplay(mSurfaceView.getHolder());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        manager.prepare(mUrl, mLooping);
    }

    /**
     * Both UI hooks do nothing here, while GSYVideoPlayer switches the visibility of its controls
     * in them.
     */
    protected void changeUiToPlayingShow() { }

    protected void changeUiToNormal() { }

    protected void touchDoubleUp() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.isPlaying()) manager.pause(); else manager.start();
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) { }

    @Override
    public void onPrepared() {
        changeUiToPlayingShow();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        removeCallbacks(progressTask);
        post(progressTask);
    }

    @Override
    public void onCompletion() {
        removeCallbacks(progressTask);
        changeUiToNormal();
    }

    @Override
    public void onVideoPause() { getGSYVideoManager().pause(); }

    @Override
    public void onVideoResume() { onVideoResume(true); }

    @Override
    public void onVideoResume(boolean seek) {
        getGSYVideoManager().start();
        changeUiToPlayingShow();
        removeCallbacks(progressTask);
        post(progressTask);
    }

    @Override
    public void onBackFullscreen() { backFromFull(getContext()); }
}
