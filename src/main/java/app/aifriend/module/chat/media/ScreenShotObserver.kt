/*
 * Detects screenshots by observing the external images collection and reports the path of a fresh
 * one to a listener. register() installs one ContentObserver on the main looper. On each change
 * the newest image is queried. A path reaches onScreenShot only when the image was added within 10
 * seconds, the path contains "screenshot", and it differs from the last path reported.
 * unregister() removes the observer, so register() can add it again.
 */
package app.aifriend.module.chat.media

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store for a new screenshot and reports its file path.
 */
class ScreenShotObserver {

    interface OnScreenShotListener {
        fun onScreenShot(path: String?)
    }

    private var listener: OnScreenShotListener? = null
    private var observer: ContentObserver? = null
    private var lastPath: String? = null

    fun setListener(listener: OnScreenShotListener?) {
        this.listener = listener
    }

    fun register(context: Context) {
        // A second register() does nothing while an observer is installed.
        if (observer != null) {
            return
        }
        val resolver = context.applicationContext.contentResolver
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                onMediaChanged(context.applicationContext)
            }
        }
        observer = contentObserver
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
    }

    fun unregister(context: Context) {
        val contentObserver = observer ?: return
        observer = null
        context.applicationContext.contentResolver.unregisterContentObserver(contentObserver)
    }

    @Suppress("DEPRECATION")
    private fun onMediaChanged(context: Context) {
        // DATA holds the file path that is checked for "screenshot" and handed to the listener.
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED)
        // Without read permission the query throws SecurityException; that case and a null cursor
        // both end the check silently.
        val cursor = try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )
        } catch (e: SecurityException) {
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) {
                return
            }
            val path = it.getString(0) ?: return
            val addedSeconds = it.getLong(1)
            // DATE_ADDED is in seconds, so the clock is converted too. Example: added at 1000, now
            // 1012 gives 12 > 10, so the image is skipped.
            val nowSeconds = System.currentTimeMillis() / 1000
            // Only a shot taken just now, named as a screenshot, and each file once.
            if (nowSeconds - addedSeconds > 10 || !path.lowercase().contains("screenshot") || path == lastPath) {
                return
            }
            // Remembering the path means repeated change notices for the same file report it only
            // once.
            lastPath = path
            listener?.onScreenShot(path)
        }
    }
}
