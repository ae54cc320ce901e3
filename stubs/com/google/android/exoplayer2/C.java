// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;
    public static final int LENGTH_UNSET = -1;
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
