/*
 * download turns each index of four parallel lists into a DownloadTask and either reports an
 * existing file as done or queues fetch on one worker thread. fetch streams the HTTP body into a
 * .part file, then renames it to the target. Every callback is posted through one main-looper
 * Handler, so callers receive them in posting order. checkCache separately trims a folder by age.
 */
package shared.core.common.kit.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.util.MainHandler
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Downloads a KTV song's files (music, accompaniment, lyrics, video, background) into the app's
 * files under [ROOT_DIR]/song id/name, one after another on a worker thread, and reports each
 * file's start, progress, end or error on the main thread.
 */
object FileDownloadManager {
    const val ROOT_DIR = "ktv_songs"
    const val MUSIC = "music"
    const val VOICE_MUSIC = "voice_music"
    const val LYRIC = "lyric"
    const val WORD_LYRIC = "word_lyric"
    const val VIDEO = "video"
    const val BACKGROUND = "background"

    @JvmStatic fun musicType(): String = "audio"
    @JvmStatic fun lyricType(): String = "lyric"
    @JvmStatic fun wordLyricType(): String = "word_lyric"
    @JvmStatic fun videoType(): String = "video"
    @JvmStatic fun backgroundType(): String = "image"

    /** One file being downloaded. */
    class DownloadTask(val url: String, val file: File, val type: String?)

    interface DownloadCallback {
        fun onStart(task: DownloadTask?, url: String?, file: File?)
        fun onProgress(task: DownloadTask?, url: String?, sofar: Int, total: Int)
        fun onCompleted(task: DownloadTask?, url: String?, file: File)
        fun onError(task: DownloadTask?, url: String?, soFarBytes: Int, error: Throwable?)
        fun onPaused(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int)
    }

    /**
     * A single thread, so queued fetches run one after another in the order download queued them.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Built on the first fetch and then shared by every later download.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * Downloads urls[i] to ids[i]/names[i]; a file already there is reported done at once unless
     * [overwrite].
     */
    @JvmStatic
    fun download(urls: List<String>, names: List<String>, ids: List<String>, types: List<String>, overwrite: Boolean, callback: DownloadCallback?) {
        val root = File(MainHandler.getContext().filesDir, ROOT_DIR)
        for (i in urls.indices) {
            val url = urls[i]
            // A missing id puts the file directly under the root; a missing name becomes file plus
            // the index, e.g. file2.
            val file = File(File(root, ids.getOrElse(i) { "" }), names.getOrElse(i) { "file$i" })
            val task = DownloadTask(url, file, types.getOrNull(i))
            // Only the final name is checked, so a leftover .part file never counts as done.
            if (file.exists() && !overwrite) {
                main.post { callback?.onCompleted(task, url, file) }
                continue
            }
            worker.execute { fetch(task, callback) }
        }
    }

    private fun fetch(task: DownloadTask, callback: DownloadCallback?) {
        var sofar = 0
        try {
            task.file.parentFile?.mkdirs()
            main.post { callback?.onStart(task, task.url, task.file) }
            // use closes the response, and with it the body, even when a check below throws.
            client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
                val body = response.body ?: throw IllegalStateException("empty body: ${task.url}")
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}: ${task.url}")
                // contentLength is -1 when the server sends no length, so onProgress then gets
                // total -1.
                val total = body.contentLength().toInt()
                // Bytes go to a .part sibling first, so the target name appears only after the
                // whole body is read.
                val part = File(task.file.path + ".part")
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            sofar += n
                            // A val snapshot, since sofar keeps growing before the posted lambda
                            // runs.
                            val done = sofar
                            main.post { callback?.onProgress(task, task.url, done, total) }
                        }
                    }
                }
                part.renameTo(task.file)
            }
            main.post { callback?.onCompleted(task, task.url, task.file) }
        } catch (e: Exception) {
            // onError carries the bytes written before the exception, 0 when it came before any
            // read.
            val done = sofar
            main.post { callback?.onError(task, task.url, done, e) }
        }
    }

    /** Deletes the oldest files under [dir] of the app's files until they take at most [maxBytes]. */
    @JvmStatic
    fun checkCache(context: Context?, dir: String, maxBytes: Long) {
        val root = File((context ?: MainHandler.getContext()).filesDir, dir)
        // Oldest modification time first, so the loop deletes from the front.
        val files = root.walkTopDown().filter { it.isFile }.sortedBy { it.lastModified() }.toMutableList()
        var size = files.sumOf { it.length() }
        // E.g. sizes 3, 5 and 4 MB, oldest first, with maxBytes 8 MB: deleting 3 leaves 9,
        // deleting 5 leaves 4, and the loop stops.
        while (size > maxBytes && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            size -= oldest.length()
            oldest.delete()
        }
    }
}
