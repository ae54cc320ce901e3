/*
 * Provides a Glide loader for String models that, for http and https addresses, appends an OSS
 * resize parameter matching the requested target size before the URL goes to the wrapped
 * GlideUrl-to-InputStream loader. Other strings are returned unchanged. Factory builds the loader
 * from Glide's registry without a model cache.
 */
package app.image.loader

import app.common.util.isNullish
import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

class ResizeUrlModelLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<String, GlideUrl>? = null
) : BaseGlideUrlLoader<String>(concreteLoader, modelCache) {

    private val TAG = ResizeUrlModelLoader::class.java.simpleName

    /**
     * Every string is claimed, so any non-http model must be handled by getUrl, which returns it
     * as is.
     */
    override fun handles(model: String) = true

    // Appends an OSS resize instruction for the requested size, dropping any "@" suffix first
    fun buildResizedUrl(originalUrl: String?, width: Int, height: Int): String? {
        val file = originalUrl

        // Returns the input unchanged when it is marked "@!checking", when either dimension is
        // zero or negative, or when it already carries x-oss-process, so a resize is never added
        // twice.
        if (file?.contains("@!checking") == true
            || width <= 0 || height <= 0
            || originalUrl.isNullish()
            || file == null || file.contains("x-oss-process")) return originalUrl

        var url: String = file
        if (file.contains("@")) {
            // Only the text before the first "@" is kept, so "a.jpg@100w" becomes "a.jpg".
            url = file.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }

        url = if (url.contains("?")) {
            "$url&x-oss-process=image/resize,m_lfit,h_$height,w_$width"
        } else {
            "$url?x-oss-process=image/resize,m_lfit,h_$height,w_$width"
        }

        return url
    }

    override fun getUrl(
        model: String?,
        width: Int,
        height: Int,
        options: Options?
    ): String? {
        // Only absolute http and https URLs are resized, and other models pass through untouched.
        if (model?.startsWith("http://") == true || model?.startsWith("https://") == true) {
            return buildResizedUrl(model, width, height)
        }
        return model
    }

    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return ResizeUrlModelLoader(
                multiFactory.build(
                    GlideUrl::class.java,
                    InputStream::class.java
                )
            )
        }

        override fun teardown() {
        }
    }
}
