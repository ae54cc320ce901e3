/*
 * Configures Glide for the app with a 5 MB in-memory resource cache, an 8 MB bitmap pool and a 200
 * MB disk cache under the app's files directory. It also registers a String-to-InputStream loader
 * ahead of Glide's defaults, so string models go through it first.
 */
package com.daltavia.base.media.imageloader.glide

import android.content.Context
import androidx.annotation.Keep
import app.logging.LogManager
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import app.image.loader.ResizeUrlModelLoader
import java.io.File
import java.io.InputStream

/**
 * Daltavia glide module
 *
 */
@Keep
class YdGlideModule: AppGlideModule() {

    // ========================================= Vars =========================================

    private val TAG = YdGlideModule::class.java.simpleName

    // ========================================= Public Methods =========================================

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置内存缓存 5M
        builder.setMemoryCache(LruResourceCache(5 * 1024 * 1024L))
        // 设置Bitmap缓存池 8M
        builder.setBitmapPool(LruBitmapPool( 8 * 1024 * 1024L))
        // A failure while setting up the disk cache is logged and swallowed, and Glide keeps its
        // default disk cache.
        try {
            // 设置磁盘缓存目录
            val cacheFile = File(context.filesDir, "glide_cache")
            // Whenever the path exists or is not a directory, the entry is deleted and a directory
            // recreated; File.delete returns false on a non-empty directory and leaves it in
            // place.
            if (cacheFile.exists() || !cacheFile.isDirectory){
                cacheFile.delete()
                cacheFile.mkdir()
            }
            builder.setDiskCache(DiskLruCacheFactory(cacheFile.absolutePath, 200 * 1024 * 1024L))
            LogManager.getLogger().i(TAG, "applyOptions :: Cache Dir = ${cacheFile.absolutePath}")
        }catch (e: Exception){
            LogManager.getLogger().i(TAG, "applyOptions :: exp = ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * prepend gives this factory priority over Glide's built-in loaders for the same String and
     * InputStream types.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 注册 String -> InputStream 的加载器
        registry.prepend(String::class.java, InputStream::class.java ,ResizeUrlModelLoader.Factory())
    }
}
