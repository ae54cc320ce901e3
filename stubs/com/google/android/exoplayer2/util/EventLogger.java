// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.util;

import android.util.Log;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/** Logs the player's state changes. */
public class EventLogger implements AnalyticsListener {
    private static final String TAG = "EventLogger";

    public EventLogger(MappingTrackSelector trackSelector) {
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + eventTime.currentPlaybackPositionMs + ", " + playWhenReady + ", " + playbackState + "]");
    }
}
