/*
 * Lazily builds one shared ExoPlayer SimpleCache under a directory derived from the config,
 * evicting least-recently-used content beyond the configured cacheSize. Both the path and the
 * cache are memoized, so config changes made after the first call are not picked up.
 */
package video.manager

import android.content.Context
import android.text.TextUtils
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import app.system.Logger
import config2.VideoCacheDirectory
import config2.VideoConfigManager
import java.io.File

object VideoCacheManager {

	private val TAG = VideoCacheManager::class.java.simpleName

	private var cacheDirPath: String? = null

	private var videoCache: Cache? = null

	/**
	 * The context is only used on the first call; later calls return the stored cache whatever
	 * context they pass.
	 */
	fun getVideoCache(context: Context?): Cache? {
		if (videoCache == null) {
			videoCache = SimpleCache(File(getCacheDirectory(context)), LeastRecentlyUsedCacheEvictor(VideoConfigManager.config.cacheSize), ExoDatabaseProvider(context))
		}
		Logger.debug(TAG, ":: getVideoCache() cache=" + videoCache)
		return videoCache
	}

	fun getCacheDirectory(context: Context?): String? {
		if (cacheDirPath == null) {
			// A non-blank cacheKey is trimmed and becomes the root, for example " /data/x "
			// becomes "/data/x/exo_video_cache"; a null or blank key falls back to the context's
			// cache directory.
			var cacheDirName = VideoConfigManager.config.cacheKey
			if (cacheDirName != null) {
				cacheDirName = cacheDirName.trim()
			}
			if (TextUtils.isEmpty(cacheDirName)) {
				cacheDirName = context?.getCacheDir()?.getAbsolutePath()
			}
			cacheDirPath = cacheDirName + VideoCacheDirectory.CACHE_DIR_NAME
		}
		Logger.debug(TAG, ":: getCacheDirectory() cacheDir=" + cacheDirPath)
		return cacheDirPath
	}
}
