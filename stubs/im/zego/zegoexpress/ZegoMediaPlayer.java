// Stand-in for the ZEGO Express SDK's media player (the SDK is not on Maven Central): keeps the
// loaded file, the volumes and the play state, and plays no sound.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;

/**
 * Keeps the loaded path, progress, volumes and play state in fields, and reports each state that
 * start, stop, pause or resume sets to the event handler; unlike the SDK player, it decodes and
 * plays nothing and never reports playing progress.
 */
public class ZegoMediaPlayer {
    private IZegoMediaPlayerEventHandler eventHandler;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private String path;
    private long progress;
    private int playVolume = 60;
    private int publishVolume = 60;
    private boolean repeat;
    private int repeatCount;
    private boolean aux;

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        this.eventHandler = handler;
    }

    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        loadResourceWithPosition(path, 0L, callback);
    }

    public void loadResourceWithPosition(String path, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        this.path = path;
        this.progress = startPosition;
        if (callback != null) callback.onLoadResourceCallback(0);
    }

    public void loadResourceWithConfig(String path, ZegoPlayerConfig config, boolean isLocal, Object callback) {
        this.path = path;
        this.progress = 0L;
        if (callback instanceof IZegoMediaPlayerLoadResourceCallback) {
            ((IZegoMediaPlayerLoadResourceCallback) callback).onLoadResourceCallback(0);
        }
    }

    public void start() {
        setState(path == null ? ZegoMediaPlayerState.NO_PLAY : ZegoMediaPlayerState.PLAYING);
    }

    public void stop() {
        progress = 0L;
        setState(ZegoMediaPlayerState.NO_PLAY);
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) setState(ZegoMediaPlayerState.PAUSING);
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) setState(ZegoMediaPlayerState.PLAYING);
    }

    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        this.progress = millisecond;
        if (callback != null) callback.onSeekToTimeCallback(0);
    }

    /**
     * Always 0 in this stub, whereas the SDK player reports the length of the loaded resource.
     */
    public long getTotalDuration() {
        return 0L;
    }

    public long getCurrentProgress() {
        return progress;
    }

    public void enableAux(boolean enable) {
        this.aux = enable;
    }

    public void enableRepeat(boolean enable) {
        this.repeat = enable;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
    }

    public void setVolume(int volume) {
        this.playVolume = volume;
        this.publishVolume = volume;
    }

    public void setPlayVolume(int volume) {
        this.playVolume = volume;
    }

    public int getPlayVolume() {
        return playVolume;
    }

    public void setPublishVolume(int volume) {
        this.publishVolume = volume;
    }

    public int getPublishVolume() {
        return publishVolume;
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        if (eventHandler != null) eventHandler.onMediaPlayerStateUpdate(this, newState, 0);
    }
}
