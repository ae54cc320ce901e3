// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;

/** Reads a raw resource; open only checks the uri names one, it reads no bytes. */
public final class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private Uri uri;

    public RawResourceDataSource(Context context) {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    public long open(DataSpec dataSpec) throws IOException {
        Uri uri = dataSpec.uri;
        if (!RAW_RESOURCE_SCHEME.equals(uri.getScheme()) || uri.getLastPathSegment() == null) {
            throw new IOException("URI must use scheme " + RAW_RESOURCE_SCHEME);
        }
        this.uri = uri;
        return C.LENGTH_UNSET;
    }

    public Uri getUri() {
        return uri;
    }

    public void close() throws IOException {
        uri = null;
    }
}
