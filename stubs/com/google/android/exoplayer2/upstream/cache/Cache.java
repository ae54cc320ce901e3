// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls.
// A media cache: the directory the cached spans live in.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
