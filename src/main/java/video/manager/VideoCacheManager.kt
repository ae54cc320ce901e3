package video.manager

import android.content.Context
import android.text.TextUtils
import app.system.CollectionsJvm
import app.system.Logger
import config2.VideoCacheDirectory
import config2.VideoConfigManager
import java.io.File
import o0O0o000.OooO00o_2
import o0O0o000.o00oO0o_2
import o0O0o000.oo000o_2

object VideoCacheManager {

	private val TAG = VideoCacheManager::class.java.simpleName

	private var cacheDirPath: String? = null

	private var videoCache: OooO00o_2? = null

	/**
	 * Built once on first call; later cacheSize changes do not affect it.
	 */
	fun getVideoCache(context: Context?): OooO00o_2? {
		if (videoCache == null) {
			videoCache = o00oO0o_2(File(getCacheDirectory(context)), oo000o_2(VideoConfigManager.config.cacheSize), CollectionsJvm(context))
		}
		Logger.debug(TAG, ":: getVideoCache() cache=" + videoCache)
		return videoCache
	}

	fun getCacheDirectory(context: Context?): String? {
		// Computed once; a later cacheKey change does not move the directory.
		if (cacheDirPath == null) {
			var cacheDirName = VideoConfigManager.config.cacheKey
			if (cacheDirName != null) {
				// Trimmed so a whitespace-only key counts as empty below.
				cacheDirName = cacheDirName.trim()
			}
			if (TextUtils.isEmpty(cacheDirName)) {
				// Empty or missing key falls back to the app cache directory.
				cacheDirName = context?.getCacheDir()?.getAbsolutePath()
			}
			cacheDirPath = cacheDirName + VideoCacheDirectory.CACHE_DIR_NAME
		}
		Logger.debug(TAG, ":: getCacheDirectory() cacheDir=" + cacheDirPath)
		return cacheDirPath
	}
}
