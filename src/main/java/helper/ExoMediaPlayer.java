/*
 * Plays video through ExoPlayer's SimpleExoPlayer behind the hook methods of BaseVideoPlayer. The
 * constructor builds a data source factory once. openSource then builds a player, attaches both
 * listeners and calls setDataSourceImpl, which picks an asset path, a raw resource or a URI and
 * prepares the player with the source from buildMediaSource, clipped when start and end positions
 * are set. ExoPlayer state events become the base class's stopped, prepared, finished and
 * buffering callbacks, and size events update videoWidth and videoHeight. Control methods do
 * nothing while exoPlayer is null and position getters fall back to defaults, so after
 * startPlaybackImpl clears the player, openSource must run again.
 */
package helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.cydanix.media.base.BaseVideoPlayer;
import com.cydanix.media.base.PlayerConfig;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class ExoMediaPlayer extends BaseVideoPlayer {

    /**
     * Both sizes stay 0 until the first onVideoSizeChanged event, and releasing the player does
     * not reset them.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Null until openSource builds it, and null again after startPlaybackImpl. Every method either
     * checks for null or catches the resulting exception.
     */
    public SimpleExoPlayer exoPlayer;
    /**
     * Apart from errors and state changes, each callback passes its arguments unchanged to the
     * listener's default method.
     */
    public Player.EventListener playerEventListener = new Player.EventListener() {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error is reported to the base class through onCompleted, and the
            // ExoPlaybackException itself is not passed on.
            onCompleted();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            new StringBuilder().
                    append("Google onPlayerStateChanged ..").
                    append("playbackState = ").append(playbackState).append(", ").
                    append("iMediaCallback = " ).append((Object) null).append(", ").
                    append("googlePlayer = ").append(exoPlayer);

            // Maps each of ExoPlayer's four playback states to base-class callbacks. There is no
            // default branch, so any other value is ignored.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    // No media
                    onStopped();
                    break;

                case Player.STATE_ENDED:
                    // onBufferingEnd is also called here, so a buffering phase opened in
                    // STATE_BUFFERING is closed even when READY never comes before the end.
                    onPaused();
                    onPlaybackFinished();
                    onBufferingEnd();
                    break;

                case Player.STATE_READY:
                    onBufferingEnd();

                    // onPrepared is called only while the inherited playing flag is false.
                    // Otherwise READY just ends buffering.
                    if (!playing) {
                        onPrepared();
                    }
                    break;

                case Player.STATE_BUFFERING:
                    // The percentage is stored before onBufferingStart runs, so handlers started
                    // from that callback see the current value.
                    setBufferedPercent(exoPlayer.getBufferedPercentage());
                    onBufferingStart();
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }
    };
    /**
     * Only onVideoSizeChanged adds behaviour. The other two callbacks defer to the interface
     * defaults.
     */
    public VideoListener videoListener = new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
            VideoListener.super.onRenderedFirstFrame();
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The fields are written before notifying, so listeners that call getVideoWidth or
            // getVideoHeight get the new size.
            videoWidth = width;
            videoHeight = height;
            notifyVideoSizeChanged(width, height);
        }
    };

    /**
     * Built once in the constructor and shared by every buildMediaSource call. Headers are copied
     * into it at that moment, so later changes to the header map are not applied.
     */
    public DataSource.Factory dataSourceFactory;

    /**
     * createDataSourceFactory reads appContext and headers inherited from the base class, so it
     * sees whatever values the base constructor left in them.
     */
    public ExoMediaPlayer(Context context) {
        super(context);
        dataSourceFactory = createDataSourceFactory();
    }

    @Override
    public void setDataSourceImpl() throws IOException {
        // Nothing is prepared without a player, so openSource has to build one first.
        if (exoPlayer == null) {
            return;
        }
        if (!TextUtils.isEmpty(dataSource)) {
            String url = "file:///android_asset/" + dataSource;
            exoPlayer.prepare(buildMediaSource(Uri.parse(url)));
        } else if (rawResId != 0) {
            RawResourceDataSource source = new RawResourceDataSource(appContext);
            // The resource is opened only so that getUri() can return its resolved URI. The
            // finally block closes it even if building or preparing the source throws. open itself
            // may throw IOException, which reaches the caller.
            source.open(new DataSpec(RawResourceDataSource.buildRawResourceUri(rawResId)));
            try {
                exoPlayer.prepare(buildMediaSource(source.getUri()));
            } finally {
                source.close();
            }
        } else {
            exoPlayer.prepare(buildMediaSource(videoUri));
            new StringBuilder().append("Google else uri = ").append(videoUri);
        }
    }
    /**
     * 创建exo播放器数据源
     */
    public DataSource.Factory createDataSourceFactory() {
        // The user agent is derived from the app's package name and sent with every HTTP request.
        String userAgent = Util.getUserAgent(appContext, appContext.getPackageName());
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);

        // 添加请求头
        Map<String, String> headers = this.headers;
        // A null or empty map leaves the HTTP factory with no extra request properties. Each entry
        // becomes one request property, and setting a key again overwrites it.
        if (headers != null) {
            if (headers.size() > 0) {
                Set<Map.Entry<String, String>> sets = headers.entrySet();
                for (Map.Entry<String, String> entry : sets) {
                    httpDataSourceFactory.getRequestProperties().set(entry.getKey(), entry.getValue());
                }
            }
        }

        // DefaultDataSourceFactory chooses a data source by URI scheme. It uses the HTTP factory
        // for http(s) and its own sources for file, asset and raw-resource URIs, which is what
        // lets setDataSourceImpl's three branches share this factory.
        return new DefaultDataSourceFactory(appContext,
                new DefaultBandwidthMeter(),
                httpDataSourceFactory);
    }

    /**
     * Builds a new player on every call. The listeners are attached before the data source is set,
     * so the first state events reach them. Any failure while setting the source is printed and
     * rethrown as an IllegalStateException, and the player stays built.
     */
    @Override
    public void openSource() {

        // 1. Create a default TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(appContext);

        // 2. Create the loadControl or Default
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().createDefaultLoadControl();

        // 3. build SimpleExoPlayer
        exoPlayer = new SimpleExoPlayer.Builder(appContext)
                .setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        exoPlayer.addListener(playerEventListener);
        exoPlayer.addVideoListener(videoListener);
        // 4. 循环播放
        exoPlayer.setRepeatMode(isLooping() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));

        try {
            setDataSourceImpl();
        } catch (Exception e1) {
            e1.printStackTrace();
            throw new IllegalStateException(e1);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (exoPlayer != null) {
            exoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (exoPlayer != null) {
            exoPlayer.setVideoSurfaceHolder(sh);
        }
    }

    @Override
    public void seekToImpl(long time) {
        if (exoPlayer != null) {
            // The position is in milliseconds, as ExoPlayer's seekTo expects.
            exoPlayer.seekTo(time);
        }
    }

    @Override
    public boolean isPlayingImpl() {
        if (exoPlayer == null) {
            return false;
        }
        int playbackState = exoPlayer.getPlaybackState();
        new StringBuilder().append("isPlayingImpl playbackState =  ").append(playbackState).append(", ")
                .append("getPlayWhenReady = ").append(exoPlayer.getPlayWhenReady());

        // Counts as playing when the state is neither IDLE nor ENDED and getPlayWhenReady() is true. A
        // BUFFERING player can therefore report true.
        return playbackState != Player.STATE_IDLE
                && playbackState != Player.STATE_ENDED
                && exoPlayer.getPlayWhenReady();
    }

    @Override
    public void playImpl() {
        if (exoPlayer != null) {
            // Playback starts as soon as the player is READY, or right away if it already is.
            // isPlayingImpl reads this same flag.
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pauseImpl() {
        if (exoPlayer != null) {
            // Clearing the flag keeps the current position and buffered data. The player stays in
            // its current state.
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void stopImpl() {
        if (exoPlayer != null) {
            // stopImpl and release set the volume: 1f here, 0f in release.
            exoPlayer.setVolume(1f);
        }
    }

    @Override
    public void stopPlayback() {
        if (exoPlayer != null) {
            // The listeners are detached, then the player is released and dropped.
            exoPlayer.removeListener(playerEventListener);
            exoPlayer.removeVideoListener(videoListener);
        }
        // The release and the clearing of the field happen in startPlaybackImpl.
        startPlaybackImpl();
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.setVolume(0f);
        }
    }

    @Override
    public void completePlayback() {
        if (exoPlayer != null) {
            // Frees the player's resources but leaves exoPlayer pointing at it. Only
            // startPlaybackImpl also sets the field to null.
            exoPlayer.release();
        }
    }

    @Override
    public void stop() {
        // The base class's stop runs first. This override only detaches the listeners and does not
        // release the player.
        super.stop();

        try {
            // Any exception while detaching is printed and swallowed, so stop always returns
            // normally.
            SimpleExoPlayer simpleExoPlayer = exoPlayer;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.removeListener(playerEventListener);
                exoPlayer.removeVideoListener(videoListener);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * After this call, every null-guarded method does nothing until openSource builds a new
     * player.
     */
    public void startPlaybackImpl() {
        completePlayback();
        exoPlayer = null;
    }

    @Override
    public long getBufferedPosition() {
        // Returns -1 when there is no player, because the NullPointerException is caught. The
        // other two position getters fall back to 0 instead.
        long time = -1;

        try {
            time = exoPlayer.getBufferedPosition();
        } catch (Exception e1) {e1.printStackTrace();}

        return time;
    }

    @Override
    public long getCurrentPosition() {
        long time = 0;

        try {
            time = exoPlayer.getCurrentPosition();
        } catch (Exception e1) {e1.printStackTrace();}

        return time;
    }

    @Override
    public long getDuration() {
        long time = 0;
        try {
            // While the duration is unknown, ExoPlayer returns C.TIME_UNSET, and this method
            // passes that value through unchanged.
            time = exoPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public float getSpeed() {
        if (exoPlayer != null) {
            if (videoWidth != 0) {
                return videoHeight * 1f / videoWidth;
            }
        }

        return 1f;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public void setLoopingImpl(boolean looping) {
        if (exoPlayer != null) {
            exoPlayer.stop(looping);
        }
    }

    @Override
    public void prepareAsync() {
        new StringBuilder()
                .append("errorRetryPlay ").append(" = ")
                .append(", simpleExoPlayer = ").append(exoPlayer).append(", noDataSource = ").append(isEmptySource());

        // retry re-prepares the player after a playback error. It runs only when a player exists
        // and the base class reports a source.
        if (exoPlayer != null && !isEmptySource()) {
            exoPlayer.retry();
        }
    }

    @Override
    public void setMediaItem(PlayerConfig mediaItem) {
        super.setMediaItem(mediaItem);
        if (exoPlayer != null) {
            // Applies the new config's looping setting to a player that already exists. openSource
            // applies it when a player is built.
            exoPlayer.setRepeatMode(isLooping() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    public final MediaSource buildMediaSource(Uri uri) {
        // The type is inferred from the URI path's extension. For example, ".m3u8" gives HLS,
        // ".mpd" gives DASH, ".ism" gives SmoothStreaming, and anything else gives OTHER. Any
        // other result reaches the default branch and throws.
        int type = Util.inferContentType(uri, null);
        // Only the DASH and SmoothStreaming branches use this wrapper, as their manifest data
        // source. HLS and OTHER read through dataSourceFactory directly.
        DefaultDataSourceFactory extractorsFactory = new DefaultDataSourceFactory(appContext, null, dataSourceFactory);
        MediaSource source;

        switch (type) {

            case C.TYPE_DASH:
                source = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(dataSourceFactory),
                        extractorsFactory).createMediaSource(uri);
                break;
            case C.TYPE_SS:
                source = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(dataSourceFactory),
                        extractorsFactory).createMediaSource(uri);
                break;
            case C.TYPE_HLS:
                source = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(dataSourceFactory)).createMediaSource(uri);
                break;
            case C.TYPE_OTHER:
                source = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        // ClippingMediaSource takes microseconds, so the millisecond positions are multiplied by
        // 1000. For example, start 2000 and end 5000 become 2,000,000 and 5,000,000, a window from
        // 2 s to 5 s.
        if (hasClipRange(uri)) {
            return new ClippingMediaSource(source,
                    startPosition * 1000,
                    endPosition * 1000);
        }
        return source;
    }

    public final boolean hasClipRange(Uri uri) {
        // -1 marks an unset bound. Equal bounds pass the check. If the start is after the end, for
        // example 5000 and 3000, the check fails and the unclipped source is returned.
        return uri != null
                && startPosition != -1
                && endPosition != -1
                && startPosition <= endPosition;
    }
}
