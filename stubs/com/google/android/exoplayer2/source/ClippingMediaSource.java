// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.source;

/** Plays the part of mediaSource between the two positions, in microseconds. */
public final class ClippingMediaSource extends BaseMediaSource {
    public final MediaSource mediaSource;
    public final long startPositionUs;
    public final long endPositionUs;

    public ClippingMediaSource(MediaSource mediaSource, long startPositionUs, long endPositionUs) {
        this.mediaSource = mediaSource;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }
}
