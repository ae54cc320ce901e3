/*
 * Keeps SweetCP image and video resources on disk in one directory per configured version and
 * downloads missing ones with OkDownload, handing each finished file to callbacks posted on the
 * main thread. preload, prefetch and getFileUrgent lead into startDownload, and getCachedFile
 * answers lookups from an in-memory url-to-name map loaded from index.json, falling back to the
 * md5-named file. One lock guards every shared map: waiters, in-flight tasks and priorities,
 * deferred urls and the index. A download writes to a .tmp file that onDownloadFinished renames,
 * records and reports to the waiters. An urgent request cancels lower-priority tasks and holds new
 * ones until no urgent task remains.
 */
package sweet.cpinteract

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.SweetCpResItem
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import app.config6.ConfigManager
import app.log6.LogFacade
import app.common3.AppGlobals
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest

/**
 * SweetCP 资源本地缓存（版本取自配置 tt_res_cache_config.sweetcp）。
 * - 版本目录：sweetcp_res/{version}/{md5(url)}.png|.mp4
 * - index.json：url -> 文件名
 * - 不做通用 LRU
 */
object SweetCpResCache {
    private const val TAG = "SweetCpResCache"
    private const val ROOT_DIR = "sweetcp_res"
    private const val INDEX_FILE = "index.json"
    /** 紧急优先级：抢占其他低优下载 */
    private const val PRIORITY_URGENT = 100
    /** 预加载/普通请求优先级 */
    private const val PRIORITY_PREFETCH = 15
    /**
     * Every callback is posted here, so callers get results on the main thread even when a result
     * is known at once or comes from a download callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Guards every mutable field below; writeIndex locks again while callers such as getCachedFile
     * already hold it, which works because JVM monitors are reentrant.
     */
    private val lock = Any()
    /**
     * Version whose index is loaded into urlToFileName; null until the first applyIndex.
     */
    private var currentVersion: String? = null
    /**
     * Holds only entries whose files existed and were non-empty when the index was applied or
     * later verified.
     */
    private val urlToFileName = hashMapOf<String, String>()
    /**
     * Stays false until the first applyIndex, so refreshIndex reads the disk index at least once.
     */
    private var initialized = false
    /**
     * Several callers asking for one url share a single download; their callbacks are removed and
     * invoked together exactly once, when the task ends or when a deferred url turns out to be
     * cached.
     */
    private val waitersByUrl = hashMapOf<String, MutableList<(File?) -> Unit>>()
    /**
     * onDownloadFinished compares its task against this entry by identity, so ends of replaced or
     * deferred tasks are ignored.
     */
    private val inflightTasks = hashMapOf<String, DownloadTask>()
    /**
     * Read first when comparing priorities, falling back to the task's own priority if absent.
     */
    private val inflightPriority = hashMapOf<String, Int>()
    /** 低优任务为让路高优被取消，恢复高优后需重新 enqueue */
    private val deferredUrls = linkedSetOf<String>()

    /**
     * Falls back to "default" when the config is missing or the version is blank, so the cache
     * directory always has a name.
     */
    private fun configuredVersion(): String {
        val cfg = ConfigManager.getConfigRef().get() as AppConfiguration?
        val version = cfg?.tt_res_cache_config?.sweetcp?.version?.takeIf { it.isNotBlank() }
        return version ?: "default"
    }

    /**
     * Appends room_bg first, then each non-blank action; duplicates are kept, and preload removes
     * them with distinct().
     */
    fun collectUrls(out: MutableList<String>, item: SweetCpResItem?) {
        item?.room_bg?.takeIf { it.isNotBlank() }?.let(out::add)
        item?.actions?.forEach {
            if (!it.isBlank()) out.add(it)
        }
    }

    /** 日志用的短标签：文件名#md5 前 6 位 */
    private fun cacheKey(url: String?): String {
        if (url.isNullOrBlank()) return "-"
        val path = url.substringBefore('?')
        val name = path.substringAfterLast('/')
        val key = hashName(url)
        return "$name#${key.take(6)}"
    }

    /** 预加载：按 room_bg 匹配配置项，下载其背景与动作资源 */
    fun preload(preferredBackgroundUrl: String?) {
        val sweetcp = (ConfigManager.getConfigRef().get() as AppConfiguration?)?.tt_res_cache_config?.sweetcp
        val version = sweetcp?.version
        val items = sweetcp?.items
        if (version.isNullOrBlank() || items.isNullOrEmpty()) {
            LogFacade.info(TAG, "preload skip, version=$version, items=${items?.size ?: 0}")
            return
        }
        if (preferredBackgroundUrl.isNullOrBlank()) {
            LogFacade.info(TAG, "preload skip empty suit, version=$version")
            return
        }
        // Only an item whose room_bg equals the preferred url exactly is used; other items are not
        // downloaded.
        val matched = items.firstOrNull { it.room_bg == preferredBackgroundUrl }
        if (matched == null) {
            LogFacade.info(TAG, "preload skip unmatched prefer=${cacheKey(preferredBackgroundUrl)}, items=${items.size}")
            return
        }
        // Runs before any cache check, so directories of other versions are deleted and the index
        // is reloaded from this version's directory.
        cleanOldVersions(version)
        val urls = arrayListOf<String>()
        collectUrls(urls, matched)
        val targets = urls.distinct()
        LogFacade.info(
            TAG,
            "preload start version=$version, prefer=${cacheKey(preferredBackgroundUrl)}, urls=${targets.size}"
        )
        var enqueued = 0
        for (url in targets) {
            if (url.isBlank() || fileExtension(url) == null) continue
            if (getCachedFile(url) != null) continue
            // Counts only tasks actually submitted; joined, held or deferred urls are not counted.
            if (startDownload(url, PRIORITY_PREFETCH, null)) enqueued++
        }
        LogFacade.info(
            TAG,
            "preload enqueue=$enqueued/${targets.size}, cached=${synchronized(lock) { urlToFileName.size }}"
        )
    }

    /** 预加载：后台拉取并缓存，完成后回调 */
    fun prefetch(url: String?, onReady: (File?) -> Unit) {
        fetchFile(url, PRIORITY_PREFETCH, onReady)
    }

    /** 紧急获取：命中缓存直接回调，否则以高优先级下载并让其他任务让路 */
    fun getFileUrgent(url: String?, onReady: (File?) -> Unit) {
        fetchFile(url, PRIORITY_URGENT, onReady)
    }

    private fun fetchFile(url: String?, priority: Int, onReady: ((File?) -> Unit)?) {
        // Bad or unsupported urls still get their null result through a post, never by a direct
        // call.
        if (url.isNullOrBlank()) {
            onReady?.let { mainHandler.post { it(null) } }
            return
        }
        if (fileExtension(url) == null) {
            LogFacade.info(TAG, "skip unsupported url=${cacheKey(url)}")
            onReady?.let { mainHandler.post { it(null) } }
            return
        }
        getCachedFile(url)?.let {
            LogFacade.info(TAG, "hit cache p=$priority url=${cacheKey(url)}")
            onReady?.let { cb -> mainHandler.post { cb(it) } }
            return
        }
        // Creates the version directory and refreshes the index, then looks again so a file that
        // appeared meanwhile is returned instead of downloading it again.
        prepareVersionDir()
        getCachedFile(url)?.let {
            onReady?.let { cb -> mainHandler.post { cb(it) } }
            return
        }
        startDownload(url, priority, onReady)
    }

    /** 取消其他低优在队/在传下载并记为延后，给紧急任务让路 */
    private fun deferLowerPriority(urgentUrl: String) {
        val toCancel: List<DownloadTask>
        synchronized(lock) {
            // Removes every other task below PRIORITY_URGENT from the in-flight maps before
            // cancelling it, so its taskEnd fails the identity check and its waiters stay
            // registered for the resumed download.
            toCancel = inflightTasks.entries.toList().mapNotNull { (url, task) ->
                if (url == urgentUrl) return@mapNotNull null
                val p = inflightPriority[url] ?: task.priority
                if (p >= PRIORITY_URGENT) return@mapNotNull null
                inflightTasks.remove(url)
                inflightPriority.remove(url)
                deferredUrls.add(url)
                task
            }
        }
        if (toCancel.isEmpty()) return
        LogFacade.info(TAG, "defer ${toCancel.size} task for urgent url=${cacheKey(urgentUrl)}")
        try {
            // Cancelling happens outside the lock; a failure is only logged, because the entries
            // are already gone.
            DownloadTask.cancel(toCancel.toTypedArray())
        } catch (e: Exception) {
            LogFacade.info(TAG, "defer cancel fail ${e.message}")
        }
    }

    private fun resumeDeferred() {
        val urls: List<String>
        synchronized(lock) {
            // Returns while any urgent task is still running, so only the last urgent task to
            // finish brings deferred urls back.
            if (inflightPriority.values.any { it >= PRIORITY_URGENT }) return
            if (deferredUrls.isEmpty()) return
            urls = deferredUrls.toList()
            deferredUrls.clear()
        }
        LogFacade.info(TAG, "resume deferred=${urls.size}")
        for (url in urls) {
            // A deferred url that is already on disk has its waiters served directly without a new
            // download.
            val cached = getCachedFile(url)
            if (cached != null) {
                val waiters = synchronized(lock) {
                    waitersByUrl.remove(url).orEmpty()
                }
                if (waiters.isNotEmpty()) {
                    mainHandler.post { waiters.forEach { it(cached) } }
                }
                continue
            }
            // Every deferred url restarts at PRIORITY_PREFETCH whatever its earlier priority;
            // waiters left in waitersByUrl are served when this task ends.
            startDownload(url, PRIORITY_PREFETCH, null)
        }
    }

    /**
     * @return true 已提交新任务；false 复用 inflight、被挂起或不支持的 url
     */
    private fun startDownload(url: String, priority: Int, onReady: ((File?) -> Unit)?): Boolean {
        var replaceTask: DownloadTask?
        synchronized(lock) {
            // The callback is registered before any early return, so a caller that joins or is
            // held still hears from the task that finally runs.
            if (onReady != null) {
                waitersByUrl.getOrPut(url) { mutableListOf() }.add(onReady)
            }
            val current = inflightTasks[url]
            if (current != null) {
                val currentPriority = inflightPriority[url] ?: current.priority
                // A strictly higher priority replaces the running task; an equal or lower one
                // joins it, e.g. a prefetch at 15 joins a running 15, while an urgent 100 replaces
                // it.
                if (priority > currentPriority) {
                    LogFacade.info(TAG, "replace inflight p=$currentPriority->$priority url=${cacheKey(url)}")
                    replaceTask = current
                } else {
                    LogFacade.info(TAG, "join inflight p=$priority(old=$currentPriority) url=${cacheKey(url)}")
                    return false
                }
            } else {
                replaceTask = null
            }
            // With an urgent task running, a new lower-priority url is parked in deferredUrls,
            // e.g. prefetch B at 15 while urgent A runs, and starts from resumeDeferred once A
            // ends.
            if (replaceTask == null &&
                priority < PRIORITY_URGENT &&
                inflightPriority.values.any { it >= PRIORITY_URGENT }
            ) {
                deferredUrls.add(url)
                LogFacade.info(TAG, "hold for urgent p=$priority url=${cacheKey(url)}")
                return false
            }
        }

        val dir = versionDir(configuredVersion())
        if (!dir.exists()) dir.mkdirs()
        val ext = fileExtension(url) ?: return false
        val name = hashName(url) + ext
        val file = File(dir, name)
        val temp = File(dir, "$name.tmp")
        // Downloads into the .tmp name; onDownloadFinished renames it to the final md5 name only
        // after a completed, non-empty transfer.
        val task = DownloadTask.Builder(url, dir)
            .setFilename(temp.name)
            .setConnectionCount(1)
            .setPriority(priority)
            .setPassIfAlreadyCompleted(true)
            .build()
        // Checks again under the lock because another thread may have installed a task since the
        // first check; if that task is not the one marked for replacement and has equal or higher
        // priority, this caller joins it and the built task is never enqueued.
        val joinedExisting = synchronized(lock) {
            val latest = inflightTasks[url]
            val latestPriority = inflightPriority[url] ?: latest?.priority ?: -1
            if (latest != null && latest !== replaceTask && priority <= latestPriority) {
                true
            } else {
                // Any task still installed is cancelled after ours takes its place.
                if (latest != null) replaceTask = latest
                inflightTasks[url] = task
                inflightPriority[url] = priority
                deferredUrls.remove(url)
                false
            }
        }
        if (joinedExisting) {
            LogFacade.info(TAG, "join after race p=$priority url=${cacheKey(url)}")
            return false
        }
        // The old task is cancelled only after the new one is installed, so its end callback is
        // ignored and does not notify the waiters.
        replaceTask?.let { old ->
            try {
                old.cancel()
            } catch (e: Exception) {
                LogFacade.info(TAG, "cancel old fail ${e.message}")
            }
        }
        val startTime = SystemClock.elapsedRealtime()
        LogFacade.info(TAG, "download start p=$priority url=${cacheKey(url)}")
        val listener = DownloadListener(priority, startTime, url, file, temp)
        DownloadTask.enqueue(arrayOf(task), listener)
        // Lower-priority tasks are cancelled only after the urgent task is enqueued.
        if (priority >= PRIORITY_URGENT) {
            deferLowerPriority(url)
        }
        return true
    }

    /**
     * Keeps the per-task values that taskEnd passes to onDownloadFinished for timing and size
     * logging.
     */
    private class DownloadListener(
        private val priority: Int,
        private val startTime: Long,
        private val url: String,
        private val file: File,
        private val tempFile: File,
    ) : com.liulishuo.okdownload.DownloadListener {
        /**
         * Set when OkDownload actually starts the task; 0 means it never started, which
         * onDownloadFinished reports as -1 timings.
         */
        @Volatile
        private var taskStartTime: Long = 0L

        /**
         * Holds the last positive byte count from fetchProgress or fetchEnd, not a duration; -1
         * means none was reported, and formatSize prints it as "-".
         */
        @Volatile
        private var transferTime: Long = -1L

        override fun taskStart(task: DownloadTask) {
            taskStartTime = SystemClock.elapsedRealtime()
            LogFacade.info(
                TAG,
                "taskStart p=$priority wait=${taskStartTime - startTime}ms url=${cacheKey(url)}",
            )
        }

        override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) = Unit

        override fun connectStart(task: DownloadTask, attempt: Int, requestHeaderFields: Map<String, List<String>>) = Unit

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) = Unit

        override fun connectEnd(task: DownloadTask, code: Int, attempt: Int, responseHeaderFields: Map<String, List<String>>) = Unit

        override fun connectTrialEnd(task: DownloadTask, attempt: Int, responseHeaderFields: Map<String, List<String>>) = Unit

        override fun fetchStart(task: DownloadTask, attempt: Int, duration: Long) = Unit

        override fun fetchEnd(task: DownloadTask, attempt: Int, bytes: Long) {
            if (bytes > 0L) transferTime = bytes
        }

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) = Unit

        override fun taskEnd(task: DownloadTask, cause: EndCause, error: Exception?) {
            onDownloadFinished(
                url,
                file,
                tempFile,
                task,
                cause,
                error?.message,
                startTime,
                taskStartTime,
                transferTime,
                priority,
            )
        }

        override fun fetchProgress(task: DownloadTask, attempt: Int, bytes: Long) {
            if (bytes > 0L) transferTime = bytes
        }
    }

    fun getCachedFile(url: String?): File? {
        if (url.isNullOrBlank()) return null
        val ext = fileExtension(url) ?: return null
        // The lookup uses currentVersion's directory after refreshIndex has aligned it with the
        // configured version.
        synchronized(lock) {
            refreshIndex()
            val dir = versionDir(currentVersion)
            urlToFileName[url]?.let { name ->
                val file = File(dir, name)
                // Empty files count as missing, and their stale index entry is dropped.
                if (file.isFile && file.length() > 0) return file
                urlToFileName.remove(url)
            }
            // Falls back to the md5 file name, recovering a file that is on disk but absent from
            // the index, and writes the index again.
            val file = File(dir, hashName(url) + ext)
            if (file.isFile && file.length() > 0) {
                urlToFileName[url] = file.name
                writeIndex(dir)
                LogFacade.info(TAG, "recover cache url=${cacheKey(url)}")
                return file
            }
        }
        return null
    }

    private fun fileExtension(url: String): String? {
        val name = url.substringBefore('?').substringAfterLast('/').lowercase()
        return when {
            name.endsWith(".png") -> ".png"
            name.endsWith(".mp4") -> ".mp4"
            else -> null
        }
    }

    private fun prepareVersionDir() {
        val dir = versionDir(configuredVersion())
        if (!dir.exists()) dir.mkdirs()
        synchronized(lock) { refreshIndex() }
    }

    private fun refreshIndex() {
        val version = configuredVersion()
        // Does nothing once the index is loaded for the configured version; callers hold the lock.
        if (initialized && version == currentVersion) return
        applyIndex(versionDir(version), version)
    }

    private fun applyIndex(dir: File, version: String) {
        val diskMap = readIndex(File(dir, INDEX_FILE))
        val map = hashMapOf<String, String>()
        // Keeps only entries whose file exists and is non-empty, then rewrites index.json so the
        // pruned map is saved.
        for ((url, name) in diskMap) {
            val file = File(dir, name)
            if (file.isFile && file.length() > 0) map[url] = name
        }
        // The version change is logged only when a non-blank version was loaded before, so the
        // first load logs nothing.
        if (currentVersion != version) {
            if (!currentVersion.isNullOrBlank()) {
                LogFacade.info(TAG, "version change $currentVersion -> $version")
            }
            urlToFileName.clear()
        }
        currentVersion = version
        urlToFileName.clear()
        urlToFileName.putAll(map)
        initialized = true
        writeIndex(dir)
    }

    private fun versionDir(version: String?): File {
        val root = File(AppGlobals.appContext.filesDir, ROOT_DIR)
        // A null or blank version falls back to the configured one, so versionDir(currentVersion)
        // works before the first load.
        return File(root, version?.takeIf { it.isNotBlank() } ?: configuredVersion())
    }

    /** 删除非当前版本目录，并从磁盘 index 重新加载 */
    private fun cleanOldVersions(version: String) {
        val root = File(AppGlobals.appContext.filesDir, ROOT_DIR)
        if (!root.exists()) root.mkdirs()
        // Deletes every directory not named after the given version, including "default"; plain
        // files in the root are kept.
        root.listFiles()?.forEach { child ->
            if (child.isDirectory && child.name != version) {
                child.deleteRecursively()
            }
        }
        val dir = File(root, version)
        if (!dir.exists()) dir.mkdirs()
        synchronized(lock) { applyIndex(dir, version) }
    }

    private fun readIndex(file: File): Map<String, String> {
        if (!file.isFile) return emptyMap()
        // A missing or unreadable index yields an empty map, and files on disk can later be
        // recovered through getCachedFile's md5-name fallback.
        return try {
            val json = JSONObject(file.readText())
            val map = hashMapOf<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val url = keys.next()
                map[url] = json.optString(url)
            }
            map
        } catch (e: Exception) {
            LogFacade.info(TAG, "read index fail ${e.message}")
            emptyMap()
        }
    }

    private fun writeIndex(dir: File) {
        // Copies the map under the lock, then serializes and writes it; a write failure is only
        // logged, leaving the older index on disk.
        val snapshot = synchronized(lock) { HashMap(urlToFileName) }
        val json = JSONObject()
        for ((url, name) in snapshot) json.put(url, name)
        try {
            File(dir, INDEX_FILE).writeText(json.toString())
        } catch (e: Exception) {
            LogFacade.info(TAG, "write index fail ${e.message}")
        }
    }

    private fun onDownloadFinished(
        url: String,
        file: File,
        tempFile: File,
        task: DownloadTask,
        cause: EndCause,
        message: String?,
        startTime: Long,
        taskStartTime: Long,
        transferTime: Long,
        priority: Int,
    ) {
        synchronized(lock) {
            // Ends from tasks that were replaced or deferred are ignored, leaving the in-flight
            // entry and the waiters to the current task.
            if (inflightTasks[url] !== task) {
                LogFacade.info(
                    TAG,
                    "download replaced ignore end p=$priority cause=$cause url=${cacheKey(url)}",
                )
                return
            }
            inflightTasks.remove(url)
            inflightPriority.remove(url)
        }
        var success = false
        // Success requires a COMPLETED cause and a non-empty temp file; any existing target is
        // deleted before the rename.
        if (cause == EndCause.COMPLETED && tempFile.isFile && tempFile.length() > 0) {
            if (file.isFile) {
                file.delete()
            }
            if (tempFile.renameTo(file)) {
                success = true
                synchronized(lock) { urlToFileName[url] = file.name }
                writeIndex(versionDir(configuredVersion()))
            } else {
                LogFacade.info(TAG, "rename fail url=${cacheKey(url)}")
            }
        }
        // Every waiter gets exactly one callback, with the file on success or null on failure.
        val waiters = synchronized(lock) { waitersByUrl.remove(url) } ?: emptyList()
        val endTime = SystemClock.elapsedRealtime()
        val totalSize = when {
            success -> file.length()
            tempFile.isFile -> tempFile.length()
            else -> 0L
        }
        // Timings fall back to -1 when taskStart never fired.
        val fetchCost = if (taskStartTime > 0) endTime - taskStartTime else -1L
        val costTime = endTime - startTime
        val waitTime = if (taskStartTime > 0) taskStartTime - startTime else -1L
        val callbackUrl = if (success) file else null
        val statusTag = if (success) "ok" else "fail"
        LogFacade.info(
            TAG,
            "download $statusTag p=$priority, cost=${costTime}ms, wait=${waitTime}ms, transfer=${fetchCost}ms, size=${formatSize(totalSize)}, fetched=${formatSize(transferTime)}, cause=$cause, waiters=${waiters.size}, url=${cacheKey(url)}, msg=$message",
        )
        if (waiters.isNotEmpty()) {
            mainHandler.post { waiters.forEach { it(callbackUrl) } }
        }
        // Only an urgent end can release deferred urls, and resumeDeferred still waits if another
        // urgent task is running.
        if (priority >= PRIORITY_URGENT) {
            resumeDeferred()
        }
    }

    private fun formatSize(bytes: Long): String {
        if (bytes < 0) return "-"
        // For example, 1536 gives "1.5KB/1536B" and 3145728 gives "3.00MB/3145728B"; negative
        // values print "-".
        if (bytes < 1024) return "${bytes}B"
        val kb = bytes / 1024.0
        if (kb < 1024) return "${"%.1f".format(kb)}KB/${bytes}B"
        return "${"%.2f".format(kb / 1024.0)}MB/${bytes}B"
    }

    private fun hashName(url: String): String {
        // Gives 32 lowercase hex digits of the MD5 of the url's UTF-8 bytes, so the file name for
        // a url is the same on every run.
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
