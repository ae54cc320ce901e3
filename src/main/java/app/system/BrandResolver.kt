/*
 * Only Provider.create constructs a resolver, and it passes the application context, so a resolver
 * never holds an Activity. createMediaSource picks a data source factory by uri scheme and wraps
 * it in an ExtractorMediaSource.
 */
package app.system

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * Builds the ExoPlayer media source of a video (ExoMediaPlayer's source provider): a network
 * source for http(s) urls, a local one for files.
 */
class BrandResolver private constructor(private val context: Context) {

    object Provider {
        fun create(context: Context): BrandResolver = BrandResolver(context.applicationContext)
    }

    fun createMediaSource(path: String, headers: Map<String, String>?, autoPlay: Boolean, repeatMode: Int): MediaSource {
        val uri = Uri.parse(path)
        val userAgent = Util.getUserAgent(context, "player")
        // The scheme check is an exact, case-sensitive match. An uppercase "HTTP" or a path with
        // no scheme goes to the default factory.
        val factory = if (uri.scheme == "http" || uri.scheme == "https") {
            DefaultHttpDataSourceFactory(userAgent).apply {
                // Headers become request properties of the http factory, so every request it opens
                // carries them. Local sources never see the headers.
                headers?.forEach { (key, value) -> requestProperties.set(key, value) }
            }
        } else {
            DefaultDataSourceFactory(context, userAgent)
        }
        return ExtractorMediaSource.Factory(factory).createMediaSource(uri)
    }
}
