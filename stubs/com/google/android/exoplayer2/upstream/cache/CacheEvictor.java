// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls.
// Decides which cached content goes when the cache is full.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
