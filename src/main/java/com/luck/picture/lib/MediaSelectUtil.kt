package com.luck.picture.lib

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * The app's entry to photo and video selection; holds the application context handed over at
 * start.
 */
object MediaSelectUtil {

    var appContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /**
     * The file paths of the items a picker returned in its result intent: the several items of its
     * clip data, or its single data uri. A content uri is resolved through the media store; one that
     * gives no path is left out.
     */
    @JvmStatic
    fun decodeSelectResult(data: Intent): List<String> {
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i)?.uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }
        return uris.mapNotNull { pathOf(it) }
    }

    private fun pathOf(uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val resolver = appContext?.contentResolver ?: return null
        return runCatching {
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
    }
}
