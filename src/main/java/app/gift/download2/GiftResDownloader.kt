/*
 * Downloads gift animation resources as zip archives, unpacks them into the app's svga_res folder,
 * and answers whether a gift's local files are present or out of date. The list of gift resources
 * comes from the repository and is kept both in memory and as JSON in default storage, and
 * findGiftBean looks gifts up in it. A gift counts as outdated when the zip name stored under
 * "gift_res_id"+id no longer matches the name derived from its current download URL.
 * recordDownloadSuccess writes that name after a good unzip, and recordDownloadError overwrites
 * it. Batches run through FileDownloader; completed zips are handled on a lazily created
 * three-thread pool, and the per-gift result is posted back to the main thread.
 */
package app.gift.download2

import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.analytics3.AnalyticsSdk
import app.apm.ApmSdk
import app.common.util.isNullish
import app.common3.AppGlobals
import app.gift.download.GiftResDownloader as IGiftResDownloader
import app.gift.event.GiftDownloadResultEvent
import app.gift.repository.GiftRepository
import app.gift.resource.FileZipWriter
import app.gift.resource.GiftResUtil
import app.gift.resource.H265DownloadHelper
import app.res.values.GiftConfig
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.FileUtils2
import app.util7.JsonUtils
import analytics.AnalyticsTracker
import com.google.gson.Gson
import com.cydanix.StorageCheckHelper
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import com.daltavia.business.gift.common.bean.GiftResResponse
import com.google.gson.reflect.TypeToken
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Implements the shared downloader interface; a null repository disables every path that needs a
 * network lookup of the gift list or of a single gift.
 */
class GiftResDownloader(private val repository: GiftRepository?) : IGiftResDownloader {

    private val logTag: String = "GiftResDownloader"
    /**
     * Created on first use by clearGiftResCache or by a completed download, then reused for later
     * unzip work.
     */
    private var executor: Executor? = null
    /**
     * In-memory copy of the gift resource list; filled by the init fetch, by clearGiftResCache, or
     * lazily parsed from storage in getCachedResponse.
     */
    private var cachedResponse: GiftResResponse? = null

    init {
        // Fetches the list only when nothing is stored under "gift_res_url" yet, so one successful
        // fetch leaves later instances to read the stored JSON instead.
        if ((StorageManager.defaultStorage.getStringWithDefault("gift_res_url", "")).isNullish() && repository != null) {
            repository.getGiftRes { isSuccess, response ->
                if (isSuccess) {
                    cachedResponse = response
                    StorageManager.defaultStorage.putString("gift_res_url", JsonUtils.toJson(response))
                }
            }
        }
    }

    /**
     * An empty id never needs a download; a gift missing from the cached list always does;
     * otherwise the answer is whether the stored zip name is stale.
     */
    override fun needDownload(giftId: String, url: String?): Boolean {
        if (TextUtils.isEmpty(giftId)) return false
        val bean = findGiftBean(giftId) ?: return true
        return isLocalOutdated(bean)
    }

    override fun setRetryCount(count: Int) {}

    /**
     * The h265 URL is filled in first, because isDownloadable may depend on it; a bean that is
     * still not downloadable falls back to a lookup by id.
     */
    override fun downSingleGiftRes(downloadBean: GiftResCompatDownloadBean, forceDownload: Boolean, callback: ((Boolean) -> Unit)?) {
        fixH265Url(downloadBean)
        if (H265DownloadHelper.isDownloadable(downloadBean)) {
            downloadGiftBean(downloadBean, forceDownload, callback)
        } else {
            downSingleGiftResById(downloadBean.id, forceDownload, callback)
        }
    }

    /**
     * Tries the cached list first and asks the repository for the gift only when the cached bean
     * is absent or not downloadable; a failed lookup reports false.
     */
    override fun downSingleGiftResById(giftId: String, forceDownload: Boolean, callback: ((Boolean) -> Unit)?) {
        val bean = findGiftBean(giftId)
        if (bean != null && H265DownloadHelper.isDownloadable(bean)) {
            downloadGiftBean(bean, forceDownload, callback)
        } else if (repository != null) {
            repository.getGiftInfo(giftId) { isSuccess, gift, error ->
                if (isSuccess) {
                    if (gift != null) {
                        val giftResCompatBean = GiftResCompatDownloadBean(
                            gift.id.toString(),
                            gift.special_effects_url,
                            gift.h265Url,
                            digest = gift.digest,
                            h265Digest = gift.h265Digest,
                            compress_lower_url = gift.compress_lower_url,
                            compress_lower_digest = gift.compress_lower_digest
                        )
                        downloadGiftBean(giftResCompatBean, forceDownload, callback)
                    }
                } else {
                    callback?.invoke(false)
                }
            }
        }
    }

    /**
     * For a downloadable bean this returns isLocalOutdated, so true means the local copy does not
     * match the current URL; other beans use needDownload by id.
     */
    override fun isResDownloaded(downloadBean: GiftResCompatDownloadBean): Boolean {
        fixH265Url(downloadBean)
        return if (H265DownloadHelper.isDownloadable(downloadBean)) {
            isLocalOutdated(downloadBean)
        } else {
            needDownload(downloadBean.id, null)
        }
    }

    /**
     * Prefers the x1080 file, then the h265 file, then the plain mp4. For giftId "42", if only
     * "svga_res/gift_id_42_h265.mp4" exists, that path is returned; if none of the three exist,
     * the result is null.
     */
    override fun getResPath(giftId: String): String? {
        val normalPath = "svga_res/gift_id_$giftId.mp4"
        val h265Path = "svga_res/gift_id_${giftId}_h265.mp4"
        val x1080Path = "svga_res/gift_id_${giftId}_x1080.mp4"
        var path: String? = normalPath
        if (GiftResUtil.isFileExists(AppGlobals.appContext, x1080Path)) {
            path = x1080Path
        } else if (GiftResUtil.isFileExists(AppGlobals.appContext, h265Path)) {
            path = h265Path
        } else if (!GiftResUtil.isFileExists(AppGlobals.appContext, normalPath)) {
            path = null
        }
        return path
    }

    /**
     * Ready when either the .svga file or the mp4 chosen by getResPath resolves to an existing
     * path; a null id is never ready.
     */
    override fun isGiftResReady(giftId: String?): Boolean {
        var ready = false
        if (giftId != null) {
            val svgaRelativePath = "svga_res/gift_id_$giftId.svga"
            val svgaPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, svgaRelativePath)
            val bizPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, getResPath(giftId))
            ready = !svgaPath.isNullish() || !bizPath.isNullish()
        }
        return ready
    }

    /**
     * Skips all work when storage is low; otherwise refreshes the whole gift list, stores it, and
     * queues downloads for every entry that has an id, using 10 automatic retries.
     */
    override fun clearGiftResCache() {
        if (!StorageCheckHelper.isStorageSufficient()) {
            GiftConfig.logger.i(logTag, "storage not enough, not download gift res")
            return
        }
        GiftConfig.logger.i(logTag, "downGiftResList:: ")
        repository?.getGiftRes { isSuccess, response ->
            if (isSuccess) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(3)
                }
                // The storage write and bean mapping run on the pool, not inside the repository
                // callback.
                executor?.execute(Runnable {
                    GiftConfig.logger.i(logTag, "downGiftResList:: res list size=${response?.resUrlList?.size}  mainThread:${isMainThread()}")
                    cachedResponse = response
                    StorageManager.defaultStorage.putString("gift_res_url", JsonUtils.toJson(response))

                    var beanList: List<GiftResCompatDownloadBean>? = null
                    if (response != null && response.resUrlList != null) {
                        // Entries with a null id are dropped, because a bean cannot be built or
                        // tagged without one.
                        beanList = response.resUrlList!!.mapNotNull { gift ->
                            gift.id?.let { id ->
                                GiftResCompatDownloadBean(
                                    id, gift.url, gift.h265Url,
                                    digest = gift.digest, h265Digest = gift.h265Digest,
                                    compress_lower_url = gift.compress_lower_url, compress_lower_digest = gift.compress_lower_digest
                                )
                            }
                        }
                    }
                    downloadTasks(beanList, 10)
                })
            } else {
                GiftConfig.logger.e(logTag, "downGiftResList:: error")
            }
        }
    }

    /**
     * Low storage fails the request at once and starts no download.
     */
    fun downloadGiftBean(bean: GiftResCompatDownloadBean, forceDownload: Boolean, callback: ((Boolean) -> Unit)?) {
        if (!StorageCheckHelper.isStorageSufficient()) {
            callback?.invoke(false)
            return
        }
        // This callback is only invoked when a task with this bean's id reports back. If no task
        // is created, the single bean reports under its own id (true when already up to date).
        downloadTasks(listOf(bean), 10, forceDownload) { id, success ->
            // Only report the result of this bean's own task
            if (id == bean.id) {
                callback?.invoke(success)
            }
        }
    }

    /**
     * Built from the app's files dir; the same folder is the download target, the unzip target and
     * the place completed zips are looked for.
     */
    fun getResDir(): String = "${AppGlobals.appContext?.filesDir?.absolutePath}${File.separator}svga_res"

    /**
     * Builds one FileDownloader task per downloadable bean that is outdated or forced, tags it
     * with the gift id, and runs them together as one batch; the callback gets (giftId, success)
     * once per finished or failed task.
     */
    fun downloadTasks(
        downloadList: List<GiftResCompatDownloadBean>?,
        retryCount: Int,
        forceDownload: Boolean = false,
        callback: ((String?, Boolean) -> Unit)? = null
    ) {
        GiftConfig.logger.i(logTag, "downloadRes:: list_size= ${downloadList?.size}, retryCount=$retryCount, forceDownload=$forceDownload")
        val giftTasks: ArrayList<BaseDownloadTask>? = downloadList?.let { list ->
            val filtered = list.filter { H265DownloadHelper.isDownloadable(it) }
            val tasks = filtered.mapNotNull { bean ->
                if (isResDownloaded(bean) || forceDownload) {
                    // The tag set here is how the listener, the error record and the success
                    // record find the gift id again; the URL falls back to bean.url when the
                    // helper gives none.
                    FileDownloader.getImpl().create(H265DownloadHelper.getUrlForDownload(bean) ?: bean.url).setPath(getResDir(), true).setTag(bean.id)
                } else {
                    null
                }
            }
            // Reuses the list when mapNotNull already produced an ArrayList, and copies it only
            // otherwise.
            if (tasks is ArrayList<BaseDownloadTask>) tasks else ArrayList(tasks)
        }
        if (giftTasks == null || giftTasks.isEmpty()) {
            GiftConfig.logger.i(logTag, "downloadRes:: task is null")
            // No batch is started. A single bean reports once under its own id: true when it is
            // downloadable, as then only an up-to-date local copy leaves it without a task. An empty
            // or null list reports a null id and false.
            val single = downloadList?.singleOrNull()
            callback?.invoke(single?.id, single != null && H265DownloadHelper.isDownloadable(single))
        } else {
            GiftConfig.logger.i(logTag, "downloadRes:: tasks_size=${giftTasks.size}")
            // Only completed and error are handled; the adapter leaves the other listener events
            // empty.
            val batch = FileDownloadQueueSet(object : DownloadListenerAdapter() {
                override fun completed(task: BaseDownloadTask?) {
                    try {
                        // Unzipping is moved off the listener callback onto the pool; a failure to
                        // schedule it is only logged.
                        if (executor == null) {
                            executor = Executors.newFixedThreadPool(3)
                        }
                        executor?.execute(Runnable {
                            val logger = GiftConfig.logger
                            logger.i(logTag, "downloadRes:: completed task= ${task?.tag}::${task?.url}")
                            // The task was given a directory path, so the downloaded file is
                            // expected at resDir plus the task's filename.
                            val zipPath = "${getResDir()}${File.separator}${task?.filename}"
                            val zipFile = File(zipPath)
                            // A completed event with no file on disk is treated like a download
                            // error: the stored zip name is overwritten, the callback gets false
                            // and a failure event is reported.
                            if (!zipFile.exists()) {
                                val errorCode = task?.status
                                val errorMsg = task?.errorCause?.message
                                logger.e(logTag, "downloadRes:: completed:: download error code = $errorCode,msg=$errorMsg url=${task?.url}")
                                recordDownloadError(task, errorMsg)
                                callback?.invoke(task?.tag.toString(), false)
                                reportGiftEvent(false, "下载", task?.tag.toString(), errorMsg, task?.url, null)
                            } else {
                                reportGiftEvent(true, "下载", task?.tag.toString(), "", task?.url, null)
                                try {
                                    // Any resources reported missing for this gift are sent as a
                                    // separate delete event before unpacking.
                                    val deletedRes = GiftResUtil.collectMissingGiftRes(task?.tag.toString())
                                    if (!deletedRes.isNullOrEmpty()) {
                                        reportGiftEvent(true, "删除", task?.tag.toString(), "", task?.url, deletedRes.toString())
                                    }
                                    // unzipAndVerify runs synchronously on this pool thread; only
                                    // its callback hops to the main thread.
                                    unzipAndVerify(zipPath, task) { id, success ->
                                        Threads.runOnMainDelayed {
                                            callback?.invoke(id, success)
                                        }
                                    }
                                    // The zip is deleted after the unzip attempt, whether it
                                    // succeeded or failed; if an exception is thrown before this
                                    // line, the zip is left in place and no callback is sent.
                                    FileUtils2.deleteFile(zipPath)
                                } catch (e: Throwable) {
                                    logger.e(logTag, "downloadRes:: completed start unzip task failed${Log.getStackTraceString(e)}")
                                }
                            }
                        })
                    } catch (e2: Throwable) {
                        GiftConfig.logger.e(logTag, "downloadRes:: completed handler result failed:${Log.getStackTraceString(e2)}")
                    }
                }

                // Download failures report false to the callback, overwrite the stored zip name
                // for this gift, and send a failure event.
                override fun error(task: BaseDownloadTask?, t: Throwable?) {
                    GiftConfig.logger.e(logTag, "downloadRes::  error msg=${t?.message}")
                    callback?.invoke(task?.tag.toString(), false)
                    recordDownloadError(task, "download error msg=${t?.message}")
                    reportGiftEvent(false, "下载", task?.tag.toString(), t?.message, task?.url, null)
                }
            })
            // Retry count and task list must be set before start, which launches the whole batch.
            batch.setAutoRetryTimes(retryCount)
            batch.downloadTogether(giftTasks)
            batch.start()
        }
    }

    /**
     * Mutates the passed bean: a missing h265 URL is copied from the cached list entry with the
     * same id, and an error with a stack trace is logged if it is still missing.
     */
    fun fixH265Url(downloadBean: GiftResCompatDownloadBean) {
        if (downloadBean.h265Url.isNullish()) {
            val giftBean = findGiftBean(downloadBean.id)
            downloadBean.h265Url = giftBean?.h265Url
            if (downloadBean.h265Url.isNullish()) {
                Log.e("GiftRes", "this=$this", Exception("缺少h265Url，server可能忘了返回h265Url"))
            }
        }
    }

    /**
     * Parses the stored JSON only while the memory copy is null; a parse failure is printed and
     * leaves the result null, so the next call tries again.
     */
    fun getCachedResponse(): GiftResResponse? {
        if (cachedResponse == null) {
            val cachedJson = StorageManager.defaultStorage.getStringWithDefault("gift_res_url", "")
            if (!cachedJson.isNullish()) {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<GiftResResponse>() {}.type
                    cachedResponse = gson.fromJson<GiftResResponse>(cachedJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return cachedResponse
    }

    fun isMainThread() = Thread.currentThread() == Looper.getMainLooper().thread

    /**
     * Returns a fresh bean for the first list entry whose id matches, or null when there is no
     * list, no match, or the match has a null id.
     */
    fun findGiftBean(giftId: String?): GiftResCompatDownloadBean? {
        val cached = getCachedResponse()
        val giftRes = cached?.resUrlList?.firstOrNull { it.id == giftId }
        return giftRes?.let { gift ->
            gift.id?.let { id ->
                GiftResCompatDownloadBean(
                    id,
                    gift.url,
                    gift.h265Url,
                    digest = gift.digest,
                    h265Digest = gift.h265Digest,
                    compress_lower_url = gift.compress_lower_url,
                    compress_lower_digest = gift.compress_lower_digest
                )
            }
        }
    }

    /**
     * A bean with no download URL is always outdated. Example: if the current URL yields zip name
     * "a.zip" while "gift_res_id7" holds "b.zip", gift 7 is outdated and will get a download task.
     */
    fun isLocalOutdated(downloadBean: GiftResCompatDownloadBean): Boolean {
        val effectUrl = H265DownloadHelper.getUrlForDownload(downloadBean)
        if (effectUrl == null) return true
        val currentZipName = GiftResUtil.getZipNameFromUrl(effectUrl)
        // Outdated when the stored zip name for this gift differs from the current one
        return StorageManager.notClearStorage.getString("gift_res_id" + downloadBean.id) != currentZipName
    }

    /**
     * The action argument is a label for the download, delete or unzip step; the resDigest slot
     * carries extra detail, such as the missing-resource list or the unzip result.
     */
    fun reportGiftEvent(isSuccess: Boolean, action: String, giftId: String?, error: String? = "", resUrl: String? = null, resDigest: String? = null) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            GiftDownloadResultEvent(giftId, action, isSuccess, error, resUrl, resDigest)
        )
    }

    /**
     * The stored zip name for the gift is replaced, so the name from any earlier success no longer
     * matches, and an APM error record with the URL and cause is written.
     */
    fun recordDownloadError(task: BaseDownloadTask?, msg: String?) {
        StorageManager.notClearStorage.putString("gift_res_id" + task?.tag.toString(), "")
        ApmSdk.getStorage().track("/gift/download/gift_res/error") {
            put("gift_id", task?.tag.toString())
            put("url", task?.url.toString())
            put("status", task?.errorCause?.message.toString())
            put("msg", "download error msg=$msg")
        }
    }

    /**
     * Stores the zip name derived from the task URL, which is what isLocalOutdated compares
     * against on later checks.
     */
    fun recordDownloadSuccess(task: BaseDownloadTask?) {
        StorageManager.notClearStorage.putString(
            "gift_res_id" + task?.tag.toString(),
            GiftResUtil.getZipNameFromUrl(task?.url)
        )
        ApmSdk.getStorage().track("/gift/download/gift_res/success") {
            put("gift_id", task?.tag.toString())
        }
    }

    fun unzipAndVerify(zipPath: String, task: BaseDownloadTask?, callback: ((String?, Boolean) -> Unit)?) {
        // Unpacks the downloaded zip into the resource folder; the first element of the result
        // holds what was written, and the second holds the error message.
        val result = FileZipWriter.writeZipToFile(FileInputStream(zipPath), getResDir())
        // Success requires a non-empty first element; only then is the zip name recorded, so an
        // empty unzip leaves the gift outdated.
        if (!result.first.isNullOrEmpty()) {
            GiftConfig.logger.i(logTag, "downloadRes:: unzip success url=${task?.url}")
            recordDownloadSuccess(task)
            reportGiftEvent(true, "解压", task?.tag.toString(), "", task?.url, result.first.toString())
            callback?.invoke(task?.tag.toString(), true)
        } else {
            val errorMsg = result.second
            GiftConfig.logger.e(logTag, "downloadRes:: unzip error msg-=$errorMsg url=${task?.url}")
            reportGiftEvent(false, "解压", task?.tag.toString(), errorMsg, task?.url, null)
            recordDownloadError(task, "unzip error msg=$errorMsg")
            callback?.invoke(task?.tag.toString(), false)
        }
    }

    /**
     * This adapter gives empty pending, progress, retry, pause and warn handlers, so only completed
     * and error need overriding.
     */
    abstract class DownloadListenerAdapter : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask?, done: Int, total: Int) {}

        override fun progress(task: BaseDownloadTask?, done: Int, total: Int) {}

        override fun retry(task: BaseDownloadTask?, ex: Throwable?, times: Int, done: Int) {}

        override fun paused(task: BaseDownloadTask?, done: Int, total: Int) {}

        override fun warn(task: BaseDownloadTask?) {}
    }
}
