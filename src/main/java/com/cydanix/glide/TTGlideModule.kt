/*
 * Configures the app-wide Glide instance: fixed sizes for the memory cache, bitmap pool and disk
 * cache, plus a String-to-InputStream loader checked before Glide's built-in ones.
 */
package com.cydanix.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import app.image.loader.ResizeUrlModelLoader
import java.io.File
import java.io.InputStream
import app.log6.LogFacade
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

open class TTGlideModule : AppGlideModule() {
    @JvmField
    val tag = "TTGlideModule"

    /**
     * With manifest parsing off, Glide ignores GlideModules declared in the manifest, and only
     * this module's settings apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    /**
     * 重新设置Glide的缓存大小
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //设置内存
        builder.setMemoryCache(LruResourceCache((1024 * 1024 * 20).toLong()))
        // The memory cache is 20 MiB (20,971,520 bytes) and the bitmap pool 30 MiB (31,457,280
        // bytes).
        builder.setBitmapPool(LruBitmapPool((1024 * 1024 * 30).toLong()))
        //设置磁盘大小
        try {
            val cacheDir = File(context.filesDir, "glide_cache")
            if (cacheDir.exists() || !cacheDir.isDirectory) {
                cacheDir.delete()
                cacheDir.mkdir()
            }
            // The disk cache holds up to 200 MiB and lives under filesDir, not the cache
            // directory, so Android does not reclaim it when storage runs low.
            builder.setDiskCache(DiskLruCacheFactory(cacheDir.absolutePath, (200 * 1024 * 1024).toLong()))
            LogFacade.info(tag, "applyOptions :: Cache Dir = " + cacheDir.absolutePath)
        } catch (e: Exception) {
            // On failure the disk cache is never set, so Glide keeps its default disk cache.
            LogFacade.info(tag, "applyOptions :: exp = " + e.message)
            e.printStackTrace()
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts this factory ahead of the existing String loaders, so it is tried first for
        // every String model.
        registry.prepend(String::class.java, InputStream::class.java,
            ResizeUrlModelLoader.Factory()
        )
    }
}
