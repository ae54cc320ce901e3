package framework.platform.service.common.utils

import android.content.Context
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import security.util.AppContextHolder
import java.io.File
import java.security.MessageDigest

/**
 * The KTV song files kept on the device: music, original vocal, lyric, word lyric, video and
 * background, each kind in its own folder under the cache folder. A file's name comes from the
 * song's music id and its kind (or from its url when there is no music id). A missing file is
 * downloaded (okdownload); the cache is kept under the size [initCache] sets, oldest files first.
 */
object KtvCache {
    const val CACHE_DIR = "ktv"
    const val TYPE_MUSIC = "music"
    const val TYPE_VOICE_MUSIC = "voice_music"
    const val TYPE_LYRIC = "lyric"
    const val TYPE_WORD_LYRIC = "word_lyric"
    const val TYPE_VIDEO = "video"
    const val TYPE_BACKGROUND = "background"

    interface DownloadCallback {
        fun onError(task: DownloadTask?, url: String?, id: Int, e: Throwable?)
        fun onCompleted(task: DownloadTask?, url: String?, file: File)
        fun onPaused(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int)
    }

    private var rootDir: File? = null
    private var maxBytes = Long.MAX_VALUE

    fun initCache(context: Context, dirName: String, maxBytes: Long) {
        rootDir = File(context.cacheDir, dirName)
        this.maxBytes = maxBytes
        trim()
    }

    fun getMusicDir(): String = dir("music")
    fun getLyricDir(): String = dir("lyric")
    fun getWordLyricDir(): String = dir("word_lyric")
    fun getVideoDir(): String = dir("video")
    fun getBackgroundDir(): String = dir("background")
    fun getDefaultDir(): String = dir("default")

    fun getCacheFile(url: String?, type: String?, musicId: String?, cacheDirPath: String?): File {
        val name = if (musicId.isNullOrEmpty()) md5(url.orEmpty()) else "${musicId}_$type"
        val ext = url.orEmpty().substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return File(cacheDirPath ?: getDefaultDir(), if (ext.isEmpty()) name else "$name.$ext")
    }

    /** Downloads [url] to its cache file; a file already there completes at once. */
    fun download(url: String?, type: String?, musicId: String?, cacheDirPath: String?, callback: DownloadCallback) {
        val target = getCacheFile(url, type, musicId, cacheDirPath)
        if (url.isNullOrEmpty()) {
            callback.onError(null, url, 0, IllegalArgumentException("no url"))
            return
        }
        if (target.exists() && target.length() > 0) {
            callback.onCompleted(null, url, target)
            return
        }
        target.parentFile?.mkdirs()
        DownloadTask.Builder(url, target.parentFile!!).setFilename(target.name).build()
            .enqueue(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {}

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    when (cause) {
                        EndCause.COMPLETED -> {
                            callback.onCompleted(task, url, task.file ?: target)
                            trim()
                        }
                        EndCause.CANCELED -> callback.onPaused(
                            task, url, (task.info?.totalOffset ?: 0L).toInt(), (task.info?.totalLength ?: 0L).toInt()
                        )
                        else -> callback.onError(task, url, task.id, realCause)
                    }
                }
            })
    }

    private fun root(): File = rootDir ?: File(AppContextHolder.getAppContext().cacheDir, CACHE_DIR)

    private fun dir(name: String): String = File(root(), name).apply { mkdirs() }.absolutePath

    /** Deletes the oldest files until the cache fits its size. */
    private fun trim() {
        val files = root().walkTopDown().filter { it.isFile }.sortedBy { it.lastModified() }.toMutableList()
        var size = files.sumOf { it.length() }
        while (size > maxBytes && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            size -= oldest.length()
            oldest.delete()
        }
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
