/*
 * Plays interaction effect files one at a time from a FIFO queue of URLs. Each file comes from
 * SweetCpResCache, either from its cache or through an urgent download. playing stays true after
 * onPlay until the caller calls resume, which starts the next URL. clear bumps generation, so
 * download callbacks started before the clear are ignored.
 */
package sweet.cpinteract

import app.log6.LogFacade
import java.io.File
import java.util.ArrayDeque

/**
 * CP 互动动效队列：同一时刻只播一个，其余排队；可丢弃旧队列。
 */
object SweetCpInteractQueue {
    private const val TAG = "SweetCpInteractQueue"

    private val pendingUrls = ArrayDeque<String>()
    private var playing = false
    /**
     * Tokens captured at enqueue time are compared against this counter to detect a clear in
     * between.
     */
    private var generation = 0

    fun clear() {
        generation++
        LogFacade.info(TAG, "clear gen=$generation, drop=${pendingUrls.size}, playing=$playing")
        pendingUrls.clear()
        playing = false
    }

    fun resume(onPlay: (File) -> Unit) {
        // Returns early when idle, so repeated resume calls cannot start two items at once.
        if (!playing) return
        playing = false
        tryPlay(generation, onPlay)
    }

    fun enqueue(url: String?, onPlay: (File) -> Unit) {
        if (url.isNullOrBlank()) return
        // The token is captured before queuing, so a clear after this call makes any pending
        // download result stale.
        val token = generation
        pendingUrls.addLast(url)
        LogFacade.info(TAG, "enqueue size=${pendingUrls.size}, playing=$playing, url=$url")
        tryPlay(token, onPlay)
    }

    fun tryPlay(token: Int, onPlay: (File) -> Unit) {
        // While an item is playing, the URL just stays queued until resume picks it up.
        if (playing || token != generation) {
            LogFacade.info(TAG, "tryPlay skip playing=$playing, token=$token, gen=$generation")
            return
        }
        val url = pendingUrls.pollFirst() ?: return
        // This is set before the download starts, so URLs enqueued during the download wait their
        // turn.
        playing = true
        val local = SweetCpResCache.getCachedFile(url)
        if (local != null) {
            LogFacade.info(TAG, "play local url=$url, file=${local.name}")
            onPlay(local)
            return
        }
        LogFacade.info(TAG, "wait download url=$url, left=${pendingUrls.size}")
        SweetCpResCache.getFileUrgent(url) { file ->
            // The queue was cleared while downloading; this result belongs to an old generation
            if (token != generation) {
                LogFacade.info(TAG, "drop stale url=$url, token=$token, gen=$generation")
                return@getFileUrgent
            }
            // A failed download frees the slot and moves straight on to the next queued URL.
            if (file == null) {
                LogFacade.info(TAG, "skip fail url=$url")
                playing = false
                tryPlay(token, onPlay)
                return@getFileUrgent
            }
            LogFacade.info(TAG, "play after download url=$url, file=${file.name}")
            onPlay(file)
        }
    }
}
