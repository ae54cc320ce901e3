package app.player.listener;

/**
 * The moment video players' event callback with every event a no-op, so a listener overrides only
 * the events it handles. Each event gets the video url and the player's extra objects.
 */
public class PlayerEventAdapter implements com.shuyu.gsyvideoplayer.listener.VideoAllCallBack {

    /** Playback of url is being prepared. */
    public void onStartPrepared(String url, Object... objects) {
    }

    /** url is prepared and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The user tapped the start button. */
    public void onClickStartIcon(String url, Object... objects) {
    }

    /** Playback of url failed. */
    public void onPlayError(String url, Object... objects) {
    }
}
