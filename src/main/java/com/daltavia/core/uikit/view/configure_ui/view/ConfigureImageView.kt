/*
 * Shows an image picked by a string key from ConfigureUiCache instead of whatever the layout or
 * caller supplies. configure(key) stores the looked-up ConfigureImageInfo and draws a png or jpg
 * normal URL through ConfigureImageLoader. After that, the background and bitmap setters ask
 * useConfigure() and drop outside values while the configured images resolve.
 */
package com.daltavia.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.configureimage.ConfigureImageLoader
import app.configureimage.ConfigureUiCache
import app.configureimage.ImageTypeResolver
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureImageInfo

class ConfigureImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ConfigureImageView"
    }

    /**
     * Null until configure runs, so until then useConfigure() is false and every setter passes
     * through; calling configure with another key changes which setters are blocked.
     */
    private var mConfigureImageInfo: ConfigureImageInfo? = null

    fun configure(key: String) {
        mConfigureImageInfo = ConfigureUiCache.getInstance().getImageInfo(key)
        if (hasNormalImageURL()) {
            val url = mConfigureImageInfo?.normalImage
            if (url != null) {
                // For an svga URL only the cached file is requested and nothing is drawn here; the
                // early return skips the bitmap branch.
                if (ImageTypeResolver.isSvga(url)) {
                    ConfigureImageLoader.getInstance(context)?.getCachedFile(url)
                    return
                }
                // 判断格式，若是jpg、png则进行设置
                if (ImageTypeResolver.isPng(url) || ImageTypeResolver.isJpg(url)) {
                    ConfigureImageLoader.getInstance(context)?.loadImage(url)?.let {
                        // Calls the parent directly because this class's setImageBitmap override
                        // would drop the bitmap once useConfigure() is true.
                        super.setImageBitmap(it)
                    }
                }
            }
        }
    }

    override fun setBackground(background: Drawable?) {
        // Outside backgrounds are discarded while the configured images resolve, so they cannot
        // cover the configured look.
        if (useConfigure()) {
            return
        }
        super.setBackground(background)
    }

    override fun setBackgroundResource(resId: Int) {
        if (useConfigure()) {
            return
        }
        super.setBackgroundResource(resId)
    }

    override fun setImageBitmap(bitmap: Bitmap) {
        if (useConfigure()) {
            return
        }
        super.setImageBitmap(bitmap)
    }

    private fun hasActiveImageURL(): Boolean {
        val url = mConfigureImageInfo?.activeImage
        return !(url == null || url.isBlank())
    }

    private fun hasNormalImageURL(): Boolean {
        val url = mConfigureImageInfo?.normalImage
        return !(url == null || url.isBlank())
    }

    /**
     * Decides whether outside image and background setters are ignored. Only png URLs (via
     * loadImage) and svga URLs (via getCachedFile) count as resolvable, so a jpg URL yields false.
     * With both URLs set, both must resolve: a loadable png normal with an uncached svga active
     * returns false, with no fallback to the normal URL alone.
     */
    private fun useConfigure(): Boolean {
        if (hasNormalImageURL() && hasActiveImageURL()) {
            val normalURL = mConfigureImageInfo?.normalImage
            val activeURL = mConfigureImageInfo?.activeImage
            val normalValid: Boolean = if (normalURL != null && ImageTypeResolver.isPng(normalURL)) {
                ConfigureImageLoader.getInstance(context)?.loadImage(normalURL) != null
            } else normalURL != null && ImageTypeResolver.isSvga(normalURL) &&
                    ConfigureImageLoader.getInstance(context)?.getCachedFile(normalURL) != null
            val activeValid: Boolean = if (activeURL != null && ImageTypeResolver.isPng(activeURL)) {
                ConfigureImageLoader.getInstance(context)?.loadImage(activeURL) != null
            } else activeURL != null && ImageTypeResolver.isSvga(activeURL) &&
                    ConfigureImageLoader.getInstance(context)?.getCachedFile(activeURL) != null

            if (normalValid && activeValid) {
                return true
            }
        } else if (hasNormalImageURL()) {
            val normalURL = mConfigureImageInfo?.normalImage
            return if (normalURL != null && ImageTypeResolver.isPng(normalURL)) {
                ConfigureImageLoader.getInstance(context)?.loadImage(normalURL) != null
            } else normalURL != null && ImageTypeResolver.isSvga(normalURL) &&
                    ConfigureImageLoader.getInstance(context)?.getCachedFile(normalURL) != null
        }

        return false
    }

}
