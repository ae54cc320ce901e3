// Stand-in for ExoPlayer 2 (Maven Central serves 2.14 and later, which lack ExoPlayerFactory): only the members the app calls. It decodes
// nothing: a prepared player reports STATE_READY and follows play/pause/seek, so the screens run.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.android.exoplayer2.C;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";
    }

    /** The stream type by the path's ending: DASH (.mpd), HLS (.m3u8), SmoothStreaming (.ism, .isml) or other. */
    public static int inferContentType(Uri uri, String overrideExtension) {
        String path = overrideExtension != null ? "." + overrideExtension : uri.getPath();
        path = path == null ? "" : path.toLowerCase();
        if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (path.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    public static Looper getLooper() {
        Looper myLooper = Looper.myLooper();
        return myLooper != null ? myLooper : Looper.getMainLooper();
    }
}
