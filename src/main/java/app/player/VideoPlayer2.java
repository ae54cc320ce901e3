package app.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.util.Map;

public interface VideoPlayer2 {

    /**
     * Declares no callback method, so a listener of this type receives nothing.
     */
    public interface OnBufferingUpdateListener {

    }
    public interface OnCompletionListener {
        public void onCompletion(VideoPlayer2 mp);
    }

    public interface OnErrorListener {
        public boolean onError(VideoPlayer2 mp, int what, int extra);
    }

    public interface OnInfoListener {
        public boolean onInfo(VideoPlayer2 mp, int what, int extra);
    }

    public interface OnPreparedListener {
        public void onPrepared(VideoPlayer2 mp);
    }

    public interface OnSeekCompleteListener {
        public void onSeekComplete(VideoPlayer2 mp);
    }

    public interface OnVideoSizeChangedListener {
        /**
         * Width and height are in pixels as reported by the player; sarNum and sarDen arrive as a
         * separate pair.
         */
        public void onVideoSizeChanged(VideoPlayer2 Player, int width, int height, int sarNum, int sarDen);
    }

    /**
     * TargetApi only silences lint for this API level. It adds no runtime check, so callers on
     * older versions must guard the call themselves.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public void setLooping(boolean looping);

    /**
     * Asynchronous by name; readiness arrives through the listener set with setOnPreparedListener.
     */
    public void prepareAsync() throws IllegalStateException;

    public int getVideoHeight();

    public int getVideoWidth();

    public void setOnPreparedListener(VideoPlayer2.OnPreparedListener listener);

    public void setOnCompletionListener(VideoPlayer2.OnCompletionListener listener);

    public void setOnBufferingUpdateListener(VideoPlayer2.OnBufferingUpdateListener listener);

    public void setOnSeekCompleteListener(VideoPlayer2.OnSeekCompleteListener listener);

    public void setOnVideoSizeChangedListener(VideoPlayer2.OnVideoSizeChangedListener listener);

    public void setOnErrorListener(VideoPlayer2.OnErrorListener listener);

    public void setOnInfoListener(VideoPlayer2.OnInfoListener listener);
}
