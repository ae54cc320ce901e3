// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource extends BaseMediaSource {
    public final Uri uri;

    private DashMediaSource(Uri uri) {
        this.uri = uri;
    }

    public static final class Factory {
        private final DashChunkSource.Factory chunkSourceFactory;
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri);
        }
    }
}
