/*
 * Base class for VideoPlayer implementations. It stores one listener per event type through final
 * setters and gives subclasses notify methods that dispatch each event to its listener. Each
 * setter replaces the previous listener, and passing null clears it. Every notify method checks
 * for a null listener first, so an event raised with no listener registered is dropped without
 * error.
 */
package app.player;

public abstract class AbstractVideoPlayer implements VideoPlayer {

    public OnErrorListener onErrorListener;
    public OnInfoListener onInfoListener;
    public OnCompletionListener onCompletionListener;
    public OnPreparedListener onPreparedListener;
    public OnSeekCompleteListener onSeekCompleteListener;
    public OnVideoSizeChangedListener onVideoSizeChangedListener;
    public OnBufferingUpdateListener onBufferingUpdateListener;

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    /**
     * Returns false when no listener is set. A caller that reads the result as "error handled"
     * therefore treats an error nobody listened to as unhandled; otherwise it gets the listener's
     * own answer.
     */
    public final boolean notifyError(int what, int extra) {
        return onErrorListener != null
                && onErrorListener.onError(this, what, extra);
    }

    /**
     * Uses the same short-circuit as notifyError: false when no listener is set, otherwise
     * whatever the listener returns.
     */
    public final boolean notifyInfo(int what, int extra) {
        return onInfoListener != null
                && onInfoListener.onInfo(this, what, extra);
    }

    public final void notifyCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public final void notifyPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public final void notifySeekComplete() {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    /**
     * Passes all four values to the listener unchanged; nothing here checks or combines them.
     */
    public final void notifyVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
        }
    }

}
