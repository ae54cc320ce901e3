/*
 * Keeps a list of skill resource archives from the server and decides, per skill, whether its
 * archive must be fetched. It downloads matching zips with okdownload, unpacks them into the app's
 * skill_res directory and reports each outcome to analytics and APM. The server response is held
 * in memory and also saved as JSON. Each skill's last installed archive is recorded as a marker
 * derived from its url: needDownload compares against that marker, and the success and error
 * handlers rewrite it. Network callbacks and download-end handling move onto one single-thread
 * executor, so cache updates and unzip work run one at a time in submission order.
 */
package app.skill.downloader

import android.text.TextUtils
import android.util.Log
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.AppGlobals
import app.skill.api.SkillResourceApi
import app.skill.cache.SkillResourceCache
import app.skill.event.SkillDownloadEvent
import app.gift.resource.FileZipWriter
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.Crypto
import app.util7.FileUtils2
import app.util7.JsonUtils
import com.google.gson.Gson
import com.fennevik.skill.res.bean.SkillResResponse
import com.cydanix.StorageCheckHelper
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.google.gson.reflect.TypeToken
import skill.util.SkillLogUtil

class SkillResManager : SkillDownloader {

    /**
     * In-memory copy of the last fetched response; null until a fetch succeeds or getSkillResponse
     * restores it from storage.
     */
    private var skillResResponse: SkillResResponse? = null
    /**
     * Created on first use; with a single thread, submitted actions never overlap, which keeps
     * writes to skillResResponse and the stored JSON in order.
     */
    private val executorLazy = lazy {
        Executors.newFixedThreadPool(1)
    }

    /**
     * Fetches the list at construction only when nothing usable is stored under skill_res_url;
     * once a response has been saved, later instances rely on the stored copy through
     * getSkillResponse.
     */
    init {
        (StorageManager.defaultStorage.getString("skill_res_url", "")).takeIf { json ->
            json.isNullish()
        }?.let { json ->
            SkillLogUtil.logDebug("init json.isStrictEmpty()")
            requestSkillRes { success, body ->
                runOnExecutor {
                    // On failure nothing is cached, so the next construction tries again.
                    if (success) {
                        // Only the first entry of resource_array is used, here and in
                        // findSkillRes.
                        val skillResList = body?.resource_array?.firstOrNull()?.resources
                        // Decryption happens before the response is cached and saved, because the
                        // download paths read decodeUrl, not url.
                        decodeResUrls(skillResList)
                        skillResResponse = body
                        StorageManager.defaultStorage.putString(
                            "skill_res_url",
                            JsonUtils.toJson(body)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true when the marker stored for this skill differs from the archive name derived
     * from the url. For example, if the stored marker equals extractZipName of the decoded url,
     * nothing is fetched; after an error the marker is reset, so the next check compares against
     * the reset value. A null or empty skillId always returns false.
     */
    override fun needDownload(skillId: String?, url: String?): Boolean {
        if (TextUtils.isEmpty(skillId)) {
            return false
        }
        // Without an explicit url, the decoded url from the cached response is used; a skill
        // missing from that response gives a null url here.
        val decodeUrl = if (url.isNullish()) findSkillRes(skillId)?.decodeUrl else url
        val urlMd5 = SkillResourceCache.extractZipName(decodeUrl)
        return StorageManager.defaultStorage.getString("skill_res_url_md5" + skillId) != urlMd5
    }

    /**
     * Downloads one skill's archive at priority 1. When storage is insufficient it returns without
     * invoking the callback.
     */
    override fun download(skillId: String?, force: Boolean, url: String?, callback: ((Boolean) -> Unit)?) {
        if (!StorageCheckHelper.isStorageSufficient()) {
            SkillLogUtil.logDebug("downSingleSkillRes start..")
            return
        }

        // A skill absent from the cached response can still be downloaded, using a resource built
        // from the given id and url.
        val skillRes = findSkillRes(skillId) ?: SkillResResponse.SkillRes().apply {
            this.id = skillId ?: ""
            this.decodeUrl = url ?: ""
        }
        // A supplied url overrides the cached decoded url.
        if (!url.isNullOrEmpty()) {
            skillRes.decodeUrl = url
        }

        SkillLogUtil.logDebug(
            "downSingleSkillRes  forceDownload:" + force + " start.." + " " +
                    " [SkillId:" + skillRes.id + "] " + skillRes.decodeUrl
        )
        // The shared callback reports every task, so only results tagged with this skillId are
        // forwarded. When no task is built, downloadResources reports a null id, which reaches the
        // callback only if skillId is null as well.
        downloadResources(
            listOf(skillRes),
            force,
            1
        ) { taskId, success ->
            if (taskId == skillId) {
                callback?.invoke(success)
            }
        }
    }

    /**
     * Refreshes the cached list the same way init does, but without checking what is already
     * stored.
     */
    override fun fetchResources(onResult: ((SkillResResponse?) -> Unit)?) {
        requestSkillRes { success, body ->
            if (success) {
                runOnExecutor {
                    val skillResList = body?.resource_array?.firstOrNull()?.resources
                    decodeResUrls(skillResList)
                    skillResResponse = body
                    StorageManager.defaultStorage.putString(
                        "skill_res_url",
                        JsonUtils.toJson(body)
                    )
                    // onResult is called only on success, on the executor after the cache update.
                    onResult?.invoke(body)
                }
            }
        }
    }

    /**
     * Fetches a fresh resource list, caches it, and queues downloads for listed https .zip
     * resources whose marker is out of date, at default priority and without forcing.
     */
    override fun stopDownloads() {
        // Low storage skips the request entirely.
        if (!StorageCheckHelper.isStorageSufficient()) {
            SkillLogUtil.logDebug("downloadSkillResList storage not enough, return")
            return
        }

        SkillLogUtil.logDebug("downloadSkillResList start..")
        requestSkillRes { success, body ->
            if (!success) {
                SkillLogUtil.logDebug("downloadSkillResList failed")
                return@requestSkillRes
            }
            runOnExecutor {
                val skillResList = body?.resource_array?.firstOrNull()?.resources
                decodeResUrls(skillResList)
                skillResResponse = body
                StorageManager.defaultStorage.putString("skill_res_url", JsonUtils.toJson(body))
                // Runs on the executor after the cache update, so needDownload inside
                // downloadResources sees the new response.
                downloadResources(skillResList)
            }
        }
    }

    /**
     * Wraps the arguments in a SkillDownloadEvent for the analytics tracker; nothing is sent when
     * getService returns null.
     */
    fun trackEvent(type: Boolean, content: String, skill: String?, message: String? = "", url: String? = null, filePaths: String? = null) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            SkillDownloadEvent(skill, content, type, message, url, filePaths)
        )
    }

    /**
     * Resets the skill's marker so its archive counts as stale, then records an APM error event
     * with the task's tag and url; a null task makes the key suffix "null".
     */
    private fun handleDownloadError(task: DownloadTask?, msg: String?) {
        StorageManager.defaultStorage.putString("skill_res_url_md5" + task?.tag, "")

        ApmSdk.getStorage().track("/skill/download/skill_res/error") {
            put("skill_id", task?.tag.toString())
            put("url", task?.url.toString())
            put("status", "")
            put("msg", "download error msg=$msg")
        }
    }

    /**
     * Stores the archive name derived from the task url as the skill's marker, so needDownload
     * returns false for that same url.
     */
    private fun handleDownloadSuccess(task: DownloadTask?) {
        StorageManager.defaultStorage.putString(
            "skill_res_url_md5" + task?.tag,
            SkillResourceCache.extractZipName(task?.url)
        )
        ApmSdk.getStorage().track("/skill/download/skill_res/success") {
            put("skill_id", task?.tag.toString())
        }
    }

    private fun getExecutor(): Executor? {
        return executorLazy.value
    }

    /**
     * All executor work passes through here; the pool is created on the first call.
     */
    private fun runOnExecutor(action: () -> Unit) {
        getExecutor()?.execute {
            action()
        }
    }

    /**
     * Collapses the three outcome handlers into one boolean callback; failure and error both
     * report false with a null body. Each handler lambda returns null.
     */
    private fun requestSkillRes(callback: (Boolean, SkillResResponse?) -> Unit) {
        val call = RetrofitProvider.ApiHolder.getInstanceForClass(SkillResourceApi::class.java)
            .fetchResourceInfo(2)
        HttpLauncher.request(call, false) {
            onSuccess = { _, body ->
                callback(true, body)
                null
            }
            onFailure = { _, _ ->
                callback(false, null)
                null
            }
            onError = { _, _ ->
                callback(false, null)
                null
            }
        }
    }

    //解密url
    private fun decodeResUrls(skillResList: List<SkillResResponse.SkillRes>?) {
        if (skillResList != null) {
            for (skillRes in skillResList) {
                // A url that fails to decrypt becomes an empty decodeUrl, which the https and .zip
                // filter in downloadResources then drops.
                skillRes.decodeUrl = skillRes.url.let {
                    Crypto.decrypt(it, Crypto.CipherKey.MEMBER) ?: ""
                }
                SkillLogUtil.logDebug("decodeResUrl:" + skillRes.decodeUrl)
            }
        }
    }

    /**
     * Deletes a skill's existing mp4, svga and buff video files and returns the paths it deleted.
     * It returns null for a null, non-numeric or -1 id; for example "abc" throws on toInt and
     * gives null, while "12" gives up to three paths.
     */
    private fun getSkillFilePaths(skillIdStr: String?): List<String>? {
        var skillId = -1;
        try {
            skillId = skillIdStr?.toInt() ?: -1;
        } catch (e: Throwable) {
            return null;
        }
        if (skillId == -1) {
            return null
        }
        val paths = mutableListOf<String>()
        SkillResourceCache.getSkillEffectMp4Path(skillId)?.takeIf { path ->
            !path.isNullish()
        }?.let { path ->
            FileUtils2.deleteFile(path)
            paths.add(path)
        }
        SkillResourceCache.getSkillEffectSvgaPath(skillId)?.takeIf { path ->
            !path.isNullish()
        }?.let { path ->
            FileUtils2.deleteFile(path)
            paths.add(path)
        }
        SkillResourceCache.getSkillBuffVideoPath(skillId)?.takeIf { path ->
            !path.isNullish()
        }?.let { path ->
            FileUtils2.deleteFile(path)
            paths.add(path)
        }
        return paths
    }

    private fun downloadResources(
        skillResList: List<SkillResResponse.SkillRes?>?,
        forceDownload: Boolean = false, priority: Int = 0,
        callback: ((String?, Boolean) -> Unit)? = null
    ) {
        val baseDir = getSkillResDirPath()
        val baseDirDirFile = File(baseDir)
        if (!baseDirDirFile.exists()) {
            baseDirDirFile.mkdirs()
        }

        // Keeps only https urls ending in .zip; each kept resource becomes a task when its marker
        // is stale or forceDownload is set. Each task uses one connection and is tagged with the
        // skill id, which later keys markers, events and callbacks.
        val tasks = skillResList
            ?.filter { skillRes -> skillRes?.decodeUrl?.let { it.startsWith("https://") } == true && skillRes?.decodeUrl?.endsWith(".zip") == true }
            ?.mapNotNull { skillRes ->
                val download = needDownload(skillRes?.id)
                if (download || forceDownload) {
                    DownloadTask.Builder(skillRes?.decodeUrl ?: "", baseDirDirFile)
                        .setConnectionCount(1)
                        .setPriority(priority)
                        .build().also {
                            it.setTag(skillRes?.id)
                        }
                } else {
                    null
                }
            }

        // Null or empty input, or every resource filtered out, reports once with a null id and
        // false.
        if (tasks.isNullOrEmpty()) {
            callback?.invoke(null, false)
            return
        }

        DownloadTask.enqueue(tasks.toTypedArray(), object : DownloadListener {
            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                SkillLogUtil.logDebug("start downloadRes:[SkillId:${task.tag}]${task.url}")
            }

            // Moved onto the executor so file checks, deletion and unzipping run off the
            // okdownload callback thread, one task at a time. End causes other than COMPLETED and
            // ERROR run neither branch and produce no callback.
            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                runOnExecutor {
                    if (cause.name == EndCause.COMPLETED.name) {
                        // The finished archive is looked up in the skill_res directory under
                        // task.filename.
                        val url = "${getSkillResDirPath()}${File.separator}${task.filename}"
                        val urlFile = File(url)
                        // A completed task whose file is missing is handled as a failure: the
                        // marker is reset, the callback gets false and a failure event is tracked.
                        if (!urlFile.exists()) {
                            handleDownloadError(task, e?.message)
                            callback?.invoke(task.tag.toString(), false)
                            trackEvent(false, "下载", task.tag.toString(), e?.message, task.url)
                            SkillLogUtil.logDebug("download failed, end ${EndCause.COMPLETED.name}, not found, $url")
                            return@runOnExecutor
                        }
                        trackEvent(true, "下载", task.tag.toString(), "", task.url)
                        try {
                            // Old resource files are removed before the new archive is unpacked
                            // into the same directory.
                            val filePaths = getSkillFilePaths(task.tag.toString())
                            if (filePaths != null && filePaths.isNotEmpty()) {
                                trackEvent(true, "删除", task.tag.toString(), "delete old res ", task.url, filePaths.toString())
                                SkillLogUtil.logDebug("download success, start delete old res:")
                                filePaths.forEach {
                                    SkillLogUtil.logDebug("\tdeleted file:$it")
                                }
                            }
                            SkillLogUtil.logDebug("download success:[SkillId:${task.tag}], start unZip:$url")
                            // unzipSkillRes runs synchronously here, so the zip is deleted only
                            // after unpacking finishes; its result callback is posted to the main
                            // thread.
                            unzipSkillRes(url, task) { skillId, success ->
                                Threads.runOnMainDelayed {
                                    callback?.invoke(skillId, success)
                                }
                            }
                            FileUtils2.deleteFile(url)
                        } catch (throwable: Throwable) {
                            SkillLogUtil.logDebug("download success, but has throwable,\n ${Log.getStackTraceString(throwable)}")
                        }
                    }
                    // This is a separate if, so a COMPLETED task never also runs this branch.
                    if (cause.name == EndCause.ERROR.name) {
                        callback?.invoke(task.tag.toString(), false)
                        handleDownloadError(task, "download error msg=${e?.message}")
                        trackEvent(false, "下载", task.tag.toString(), e?.message, task.url)
                        SkillLogUtil.logDebug("download failed, end ${EndCause.COMPLETED.name}, msg=${e?.message}")
                    }
                }
            }

            override fun taskStart(task: DownloadTask) {}
            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {}
            override fun connectEnd(
                task: DownloadTask,
                code: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun connectStart(
                task: DownloadTask,
                code: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
            }

            override fun fetchStart(
                task: DownloadTask,
                code: Int,
                contentLength: Long
            ) {
            }

            override fun fetchEnd(
                task: DownloadTask,
                code: Int,
                contentLength: Long
            ) {
            }

            override fun fetchProgress(
                task: DownloadTask,
                code: Int,
                increaseBytes: Long
            ) {}
        })
    }

    /**
     * Looks up a skill in the first resource group of the cached or restored response; null when
     * nothing is available or the id is not listed.
     */
    private fun findSkillRes(skillId: String?): SkillResResponse.SkillRes? {
        val skillResponse = getSkillResponse()
        return skillResponse?.resource_array?.firstOrNull()?.resources?.find { it.id == skillId }
    }

    /**
     * Downloaded zips and unpacked files share this directory under the app's files directory.
     */
    private fun getSkillResDirPath(): String {
        return AppGlobals.appContext.filesDir?.absolutePath + File.separator + "skill_res"
    }

    /**
     * 直接从本地获取，适用于从存储中获取数据并反序列化为指定类型
     */
    private fun getSkillResponse(): SkillResResponse? {
        // Storage is read only while the in-memory copy is null; a parse error leaves the field
        // null, so later calls try again.
        if (skillResResponse == null) {
            StorageManager.defaultStorage.getString("skill_res_url", "").let {
                if (!it.isNullish()) {
                    try {
                        skillResResponse =
                            Gson().fromJson<SkillResResponse?>(
                                it,
                                SkillResTypeToken().type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return skillResResponse
    }

    /**
     * Unpacks the downloaded zip into the skill_res directory. The result pair holds the written
     * entry names and a message: null or empty names count as failure, which resets the marker and
     * reports false. Any written name stores the new marker and reports true before the entries
     * are logged.
     */
    private fun unzipSkillRes(url: String, task: DownloadTask?, callback: ((String?, Boolean) -> Unit)?) {
        val stream = FileInputStream(url)
        val result = FileZipWriter.writeZipToFile(stream, getSkillResDirPath())
        if (result.first.isNullOrEmpty()) {
            trackEvent(false, "解压", task?.tag.toString(), result.second, task?.url)
            handleDownloadError(task, "unzip error msg=${result.second}")
            callback?.invoke(task?.tag.toString(), false)
        } else {
            handleDownloadSuccess(task)
            trackEvent(true, "解压", task?.tag.toString(), "", task?.url, result.first.toString())
            callback?.invoke(task?.tag.toString(), true)

            result.first?.forEach {
                // macOS archive metadata entries are not logged
                if (it?.startsWith("__MACOSX/.") != true) {
                    SkillLogUtil.logDebug("\tunzip file ->: $it")
                }
            }
        }
    }

    /**
     * type on an instance supplies the Type argument passed to Gson.
     */
    class SkillResTypeToken : TypeToken<SkillResResponse>()

}
