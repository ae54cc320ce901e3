// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {
    private final CopyOnWriteArrayList<MediaSourceEventListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        listeners.addIfAbsent(eventListener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        listeners.remove(eventListener);
    }

    /** Tells the listeners that reading has started, as a prepared source does. */
    public void notifyReadingStarted() {
        for (MediaSourceEventListener listener : listeners) {
            listener.onReadingStarted(0, null);
        }
    }
}
