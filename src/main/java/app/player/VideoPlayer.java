/*
 * Player abstraction in which a source is set with setDataSource and preparation starts with
 * prepareAsync. Events are reported through the nested listener interfaces, and each callback
 * receives the player that raised it. The error and info callbacks carry two int codes and return
 * a boolean; the other callbacks return nothing.
 */
package app.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.util.Map;

public interface VideoPlayer {

    public interface OnBufferingUpdateListener {

    }
    public interface OnCompletionListener {
        public void onCompletion(VideoPlayer mp);
    }

    public interface OnErrorListener {
        public boolean onError(VideoPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        public boolean onInfo(VideoPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        public void onPrepared(VideoPlayer mp);
    }

    public interface OnSeekCompleteListener {
        public void onSeekComplete(VideoPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        public void onVideoSizeChanged(VideoPlayer Player, int width, int height, int sarNum, int sarDen);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public void setLooping(boolean looping);

    /**
     * This method is declared to throw IllegalStateException, so implementations may reject the
     * call depending on the player's current state.
     */
    public void prepareAsync() throws IllegalStateException;

    public int getVideoHeight();

    public int getVideoWidth();

    public void setOnPreparedListener(VideoPlayer.OnPreparedListener listener);

    public void setOnCompletionListener(VideoPlayer.OnCompletionListener listener);

    public void setOnBufferingUpdateListener(VideoPlayer.OnBufferingUpdateListener listener);

    public void setOnSeekCompleteListener(VideoPlayer.OnSeekCompleteListener listener);

    public void setOnVideoSizeChangedListener(VideoPlayer.OnVideoSizeChangedListener listener);

    public void setOnErrorListener(VideoPlayer.OnErrorListener listener);

    public void setOnInfoListener(VideoPlayer.OnInfoListener listener);
}
