// Stand-in for ExoPlayer 2 (not on Maven Central): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
