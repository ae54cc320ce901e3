/*
 * Downloads gift animation archives through a shared OkDownload instance, checks each against a
 * server digest, unzips it into the app's svga_res folder and stores which archive each gift id
 * holds. A gift resource list, cached as JSON under "gift_res_url" and parsed into response on
 * demand, supplies urls, digests and sort order. A gift needs a download when the archive name
 * stored under "gift_res_id" plus its id differs from the one in its current url. Single and bulk
 * requests both end in downloadRes, whose listener verifies and unpacks each finished task on a
 * three-thread pool, while a main-thread check cancels stalled tasks.
 */
package app.gift.download2

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.core.log.PermissionApi
import app.gift.download.GiftResDownloader
import app.gift.event.GiftDownloadResultEvent
import app.gift.repository.GiftRepository
import app.gift.resource.FileZipWriter
import app.gift.resource.GiftResUtil
import app.gift.resource.H265DownloadHelper
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.res.values.GiftConfig
import app.storage2.StorageManager
import app.util7.FileUtils
import app.util7.FileUtils2
import app.util7.JsonUtils
import com.google.gson.Gson
import com.cydanix.StorageCheckHelper
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import com.daltavia.business.gift.common.bean.GiftResResponse
import gift.apm.GiftApmReporter
import com.google.gson.reflect.TypeToken
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.connection.DownloadConnection
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher
import app.download3.ThrottledDownloadFile
import app.task3.Threads
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * When repository is null, every fetch through it is skipped, and the work that would follow that
 * fetch does not happen.
 */
internal class OkGiftResDownloader(private val repository: GiftRepository?) : GiftResDownloader {

  private val TAG = "OKGiftResDownloader"

  /**
   * In-memory copy of the gift resource list, filled by the fetches in init and clearGiftResCache
   * or lazily from storage by loadCachedResponse; findGiftResBean reads it only through
   * loadCachedResponse.
   */
  private var response: GiftResResponse? = null

  /**
   * Maps each task that reached fetchEnd to that time in milliseconds, and taskEnd removes the
   * entry. checkTimeoutTasks treats an entry 3000 ms old or more as a task that fetched its data
   * but never ended.
   */
  private var taskStartTimes = mutableMapOf<DownloadTask, Long>()

  /**
   * Main-thread handler for checkTimeoutTasks; the check reposts itself, so one post keeps it
   * running.
   */
  private val handler: Handler = Handler(Looper.getMainLooper())

  /**
   * Held in a field so setRetryCount can remove the pending post before posting again, keeping a
   * single check loop.
   */
  private val timeoutRunnable = Runnable { checkTimeoutTasks() }

  private object DownloadExecutorProvider : Function0<Executor> {
    override fun invoke(): Executor {
      // 创建一个固定 3 个线程的线程池
      return Executors.newFixedThreadPool(3)
    }
  }
  /**
   * The pool is created on first use by runAsync; list mapping in clearGiftResCache and all
   * taskEnd work (md5 check, unzip, reporting) run on it, off the listener's thread.
   */
  private val downloadExecutor: Lazy<Executor> = lazy(DownloadExecutorProvider)
  private object TaskManagerProvider : Function0<DownloadUrlConnection.Factory> {
    override fun invoke(): DownloadUrlConnection.Factory {
      return DownloadUrlConnection.Factory()
    }
  }
  /**
   * Connection factory handed to OkDownload; it is created when init calls getRepositoryConfig.
   */
  private val taskManager: Lazy<DownloadUrlConnection.Factory> = lazy(TaskManagerProvider)

  /**
   * Installs the configured OkDownload singleton before any task is built, then, when no list is
   * cached, fetches it so later lookups by id can find urls and digests.
   */
  init {
    //初始化下载器
    val builder = OkDownload.Builder(AppGlobals.appContext!!)
      .connectionFactory(getRepositoryConfig())
      .callbackDispatcher(CallbackDispatcher())

    // A throw while building or installing the singleton is printed and not rethrown, so the list
    // fetch below still runs.
    try {
      builder.outputStreamFactory(ThrottledDownloadFile.Factory())
      OkDownload.setSingletonInstance(builder.build())
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Only the presence of a stored list is checked here; loadCachedResponse parses it later when
    // needed.
    val url = StorageManager.defaultStorage.getStringWithDefault("gift_res_url", "")
    if (url.isNullish()) {
      //本地没有缓存的列表，需要重新下载
      repository?.getGiftRes { success, body ->
        if (success) {
          response = body
          StorageManager.defaultStorage
            .putString("gift_res_url", JsonUtils.toJson(body))
        }
      }
    }
  }

  /**
   * Runs block on the download pool; nothing runs if getExecutor returns null.
   */
  private fun runAsync(
    block: () -> Unit
  ) {
    getExecutor()?.execute(block)
  }

  private fun getRepositoryConfig(): DownloadConnection.Factory {
    return taskManager.value
  }

  /**
   * True when the id is valid and either the cached list has no entry for it or the stored archive
   * name differs from the one in its url.
   */
  override fun needDownload(giftId: String, giftUrl: String?): Boolean {
    if (!isValidGiftId(giftId)) return false
    val downloadBean = findGiftResBean(giftId) ?: return true
    return isLocalFileStale(downloadBean)
  }

  override fun downSingleGiftRes(
    downloadBean: GiftResCompatDownloadBean,
    forceDownload: Boolean,
    callback: Function1<Boolean, Unit>?
  ) {
    if (!isValidGiftId(downloadBean.id)) {
      callback?.invoke(false)
      return
    }
    //1.补齐两个url
    fillMissingUrls(downloadBean)
    //2.直接下载
    if (H265DownloadHelper.isDownloadable(downloadBean)) {
      // fillMissingUrls has already tried to complete the h265 and x1080 urls from the cached
      // list; a bean still not downloadable is looked up again by id, which may ask the server.
      downloadSingleReal(downloadBean, forceDownload, callback)
    } else {
      downSingleGiftResById(downloadBean.id, forceDownload, callback)
    }
  }

  /**
   * Picks the best local video: x1080 first, then h265, then the plain mp4. For gift 42 with only
   * gift_id_42_h265.mp4 present it returns "svga_res/gift_id_42_h265.mp4"; with none of the three
   * it returns null.
   */
  override fun getResPath(giftId: String): String? {
    val mp4FileName = "svga_res/gift_id_" + giftId + ".mp4"
    val h265FileName = "svga_res/gift_id_" + giftId + "_h265.mp4"
    val h1080FileName = "svga_res/gift_id_" + giftId + "_x1080.mp4"
    var sourceName: String? = mp4FileName
    if (GiftResUtil.isFileExists(AppGlobals.appContext, h1080FileName)) {
      sourceName = h1080FileName
    } else if (GiftResUtil.isFileExists(AppGlobals.appContext, h265FileName)) {
      sourceName = h265FileName
    } else if (!GiftResUtil.isFileExists(AppGlobals.appContext, mp4FileName)) {
      sourceName = null
    }
    return sourceName
  }

  /**
   * Returns true when the gift still needs a download: the stale check for a downloadable bean,
   * needDownload by id otherwise, and false for an invalid id; downloadRes relies on this meaning
   * to pick tasks.
   */
  override fun isResDownloaded(downloadBean: GiftResCompatDownloadBean): Boolean {
    if (!isValidGiftId(downloadBean.id)) return false
    //1.补齐两个url
    fillMissingUrls(downloadBean)
    //2.判断是否需要下载
    return if (H265DownloadHelper.isDownloadable(downloadBean)) {
      isLocalFileStale(downloadBean)
    } else {
      needDownload(downloadBean.id)
    }
  }

  /**
   * The cached list entry is preferred; when it is missing or has no usable url, the server's gift
   * info becomes a bean with all three url and digest pairs. A failed info request clears the
   * stored archive name and reports false.
   */
  override fun downSingleGiftResById(
    giftId: String,
    forceDownload: Boolean,
    callback: Function1<Boolean, Unit>?
  ) {
    if (!isValidGiftId(giftId)) {
      callback?.invoke(false)
      return
    }
    logInfo(TAG, "downSingleGiftResById:: gift_id=" + giftId + ",forceDownload=" + forceDownload)
    val downloadBean = findGiftResBean(giftId)
    //1.找不到资源或不可下载
    if (downloadBean == null || !H265DownloadHelper.isDownloadable(downloadBean)) {
      //2.去接口请求一遍
      repository?.getGiftInfo(giftId) { success, body, failureMsg ->
        logInfo(TAG, "downSingleGiftResById:: url is empty,getGiftInfo:: success=" + success + ", response=" + body)
        if (success) {
          body?.let {
            val bean = GiftResCompatDownloadBean(
              gift_id = it.id.toString(),
              gift_svga_url = it.special_effects_url,
              gift_h265_url = it.h265Url,
              gift_svga_digest = it.digest,
              gift_h265_digest = it.h265Digest,
              gift_x1080_url = it.compress_lower_url,
              gift_x1080_digest = it.compress_lower_digest
            )
            downloadSingleReal(bean, forceDownload, callback)
          }
        } else {
          reportDownloadFailure(giftId, "", "getGiftInfo error::" + failureMsg)
          callback?.invoke(false)
        }
      }
    } else {
      downloadSingleReal(downloadBean, forceDownload, callback)
    }
  }

  /**
   * Example: a task whose fetchEnd came at 10000 ms is cancelled by a check at 13500 ms (3500 ≥
   * 3000) and reported with the "no taskEnd callback" message, while one stamped at 12000 ms stays
   * tracked.
   */
  private fun checkTimeoutTasks() {
    try {
      //timeout_check
      val currentTime = System.currentTimeMillis()
      if (!taskStartTimes.isNullOrEmpty()) {
        val timeoutTaskList = taskStartTimes
          .filter { currentTime - it.value >= 3000 }
        val timeoutCopy = timeoutTaskList.toMutableMap()
        val activeTaskList = taskStartTimes
          .filter { currentTime - it.value < 3000 }
        // Replacing the map drops the timed-out tasks, so a later taskEnd for a cancelled task
        // finds nothing to remove.
        taskStartTimes = activeTaskList.toMutableMap()
        timeoutCopy.keys.forEach {
          GiftConfig.logger.e(TAG, "cancel timeout task : " + it.tag)
          OkDownload.with().downloadDispatcher().cancel(it)
          reportDownloadFailure(
            it.tag as? String,
            it.url,
            "download error msg= no taskEnd callback"
          )
        }
        timeoutCopy.clear()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // Reposted after every run, even after an exception, so once setRetryCount posts it the check
    // repeats every 120000 ms (2 × 60000).
    handler.postDelayed(timeoutRunnable, 2 * 60000.toLong())
  }

  /**
   * 判断本地记录的资源名与当前下载 url 对应的资源名是否不一致
   */
  private fun isLocalFileStale(downloadBean: GiftResCompatDownloadBean): Boolean {
    // With no url to download there is nothing to compare, so the gift counts as stale.
    val downloadUrl = H265DownloadHelper.getUrlForDownload(downloadBean) ?: return true
    val giftZipName = GiftResUtil.getZipNameFromUrl(downloadUrl)
    // The record is written by saveDownloadRecord after a successful unzip and emptied by
    // reportDownloadFailure; a missing or emptied record never equals the url's archive name, so
    // the gift is fetched again.
    val localZipName = StorageManager.notClearStorage
      .getString("gift_res_id" + downloadBean.id)
    //资源名相同不需要下载
    return localZipName != giftZipName
  }

  /**
   * True when the svga file or any video that getResPath looks for exists; a null id is never
   * ready.
   */
  override fun isGiftResReady(giftId: String?): Boolean {
    //礼物资源是否已下载：svga 或 mp4 任一存在即可
    if (giftId != null) {
      val pngFileName = "svga_res/gift_id_" + giftId + ".svga"
      val pngFilePath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, pngFileName)
      val mp4FilePath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, getResPath(giftId))
      if (!pngFilePath.isNullish() || !mp4FilePath.isNullish()) {
        return true
      }
    }
    return false
  }

  /**
   * When storage suffices, fetches the whole list, stores it as JSON and in response, maps each
   * entry with an id to a bean, and queues the beans through downloadRes.
   */
  override fun clearGiftResCache() {
    //下载存储不足
    if (!StorageCheckHelper.isStorageSufficient()) {
      GiftConfig.logger.i(TAG, "storage not enough, not download gift res")
      return
    }
    GiftConfig.logger.i(TAG, "downGiftResList:: ")
    repository?.getGiftRes { success, body ->
      if (success) {
        runAsync {
          GiftConfig.logger.i(
            TAG,
            "downGiftResList:: res list size=" + body?.resUrlList?.size
          )
          response = body
          StorageManager.defaultStorage
            .putString("gift_res_url", JsonUtils.toJson(body))
          // Entries without an id are dropped; a missing sort becomes 0, which later sets the task
          // priority.
          val list = body?.resUrlList?.mapNotNull { res ->
            res.id?.let {
              GiftResCompatDownloadBean(
                gift_id = it,
                gift_svga_url = res.url,
                gift_h265_url = res.h265Url,
                gift_svga_digest = res.digest,
                gift_h265_digest = res.h265Digest,
                gift_x1080_url = res.compress_lower_url,
                gift_x1080_digest = res.compress_lower_digest,
                sort = res.sort ?: 0
              )
            }
          }
          // With the default arguments there is no force, no priority override and no callback, so
          // only stale gifts are queued, each at its own sort priority.
          Threads.runOnMainDelayed { downloadRes(list, 10) }
        }
      } else {
        GiftConfig.logger.e(TAG, "downGiftResList:: error")
      }
    }
  }

  /**
   * The count given here becomes OkDownload's limit on parallel running tasks. The call also
   * restarts the timeout loop; removing the pending post first keeps one loop however often this
   * is called.
   */
  override fun setRetryCount(retryCount: Int) {
    GiftConfig.logger.d(TAG, "setMaxParallelRunningCount count $retryCount")
    com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher.setMaxParallelRunningCount(retryCount)
    handler.removeCallbacks(timeoutRunnable)
    handler.post(timeoutRunnable)
  }

  /**
   * 检查礼物ID是否有效
   */
  private fun isValidGiftId(giftId: String?): Boolean {
    // Rejects ids that isNullish flags and the literal "0", logging a stack trace that shows the
    // caller.
    if (giftId.isNullish() || "0" == giftId) {
      logInfo(
        TAG,
        "checkGiftId:: gift_id=" + giftId + ",stackTrace=" +
          Log.getStackTraceString(Exception("传入了无效礼物id"))
      )
      return false
    }
    return true
  }

  /**
   * 下载单个礼物资源的真实逻辑
   */
  private fun downloadSingleReal(
    downloadBean: GiftResCompatDownloadBean,
    forceDownload: Boolean,
    callback: Function1<Boolean, Unit>?
  ) {
    logInfo(
      TAG,
      "downSingleGiftResReal:: downloadBean=" + downloadBean + ", forceDownload=" + forceDownload
    )
    //1.下载存储不足
    if (!StorageCheckHelper.isStorageSufficient()) {
      // Reporting the failure also clears the stored archive name for this gift.
      reportDownloadFailure(
        downloadBean.id,
        "",
        "storage not enough, not download gift res"
      )
      logInfo(TAG, "downSingleGiftResReal::storage not enough, not download gift res")
      callback?.invoke(false)
      return
    }
    //2.进行下载
    val list = listOf(downloadBean)
    // Priority 100 overrides the gift's sort, and fromSingle makes downloadRes cancel earlier
    // copies and report the up-to-date case. The wrapper passes on only results for this gift's
    // id, since the list callback is keyed by id.
    downloadRes(
      list,
      10,
      forceDownload,
      100,
      true,
      object : Function2<String?, Boolean, Unit> {
        override fun invoke(giftId: String?, success: Boolean) {
          if (giftId == downloadBean.id) {
            callback?.invoke(success)
          }
        }
      }
    )
  }

  /**
   * 下载列表，回调参数为 giftId, success
   */
  private fun downloadRes(
    resList: List<GiftResCompatDownloadBean>?,
    retryCount: Int,
    isForceDownload: Boolean = false,
    priority: Int? = null,
    fromSingle: Boolean = false,
    callback: Function2<String?, Boolean, Unit>? = null
  ) {
    GiftConfig.logger.i(
      TAG, "downloadRes:: list_size= " + resList?.size +
        ", retryCount=" + retryCount + ", forceDownload=" + isForceDownload
    )
    // The same folder receives the unzipped files, so archives and their contents sit together in
    // svga_res.
    val dir = getSvgaDirPath()
    val downloadDir = File(dir)
    if (!downloadDir.exists()) {
      downloadDir.mkdirs()
    }
    // Only downloadable beans that need a download, or all downloadable ones when forced, become
    // tasks. Each uses one connection and the given priority or the bean's sort, and delivers
    // listener callbacks on the UI thread unless the remote thread_switch is true.
    var tasks = resList?.filter { it -> H265DownloadHelper.isDownloadable(it) }?.mapNotNull { it ->
      if (isResDownloaded(it) || isForceDownload) {
        val sourceUrl = H265DownloadHelper.getUrlForDownload(it) ?: ""
        val configuration = ConfigManager.getActiveConfigRef().get()
        val threadSwitch = configuration?.tt_gift_download_config?.thread_switch == true
        val task = DownloadTask.Builder(sourceUrl, downloadDir)
          .setConnectionCount(1)
          .setPriority(priority ?: it.sort.sortOrDefault())
          .setAutoCallbackToUIThread(!threadSwitch)
          .build()
        // The gift id travels in the tag; taskEnd, the callbacks and the storage record key all
        // read it back from here.
        task.tag = it.id
        val digestFromServer = H265DownloadHelper.getDigestForDownload(it) ?: ""
        // 1001: 保存服务端下发的 digest，下载完成后校验用
        task.addTag(1001, digestFromServer)
        return@mapNotNull task
      }
      return@mapNotNull null
    }
    if (tasks == null || tasks.isEmpty()) {
      GiftConfig.logger.i(TAG, "downloadRes:: task is null")
      // A single gift reports under its own id: downloadable yet without a task means its local
      // resource is already current.
      val single = if (fromSingle) resList?.singleOrNull() else null
      // Example: a single bean that is downloadable but already current yields (its id, true); a
      // single bean that is not downloadable yields (its id, false); a list call yields (null,
      // false).
      callback?.invoke(single?.id, single != null && H265DownloadHelper.isDownloadable(single))
      return
    }
    GiftConfig.logger.i(TAG, "downloadRes:: tasks_size=" + tasks.size)
    // 监听下载过程
    if (fromSingle) {
      // A download asked for by one gift first drops any earlier queued copy of these tasks, so
      // the enqueue below starts them afresh with this listener.
      DownloadTask.cancel(tasks.toTypedArray())
    }
    // One listener serves every task in the batch; most steps only log.
    DownloadTask.enqueue(tasks.toTypedArray(), object : DownloadListener {
      override fun taskStart(task: DownloadTask) {
        LogFacade.info(TAG, "taskStart::" + task.tag)
      }

      override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String?>>
      ) {
        LogFacade.info(TAG, "connectEnd::" + task.tag)
      }

      override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        val isRunning = OkDownload.with().downloadDispatcher().isRunning(task)
        LogFacade.info(TAG, "taskEnd::" + task.tag + ",endCase:" + cause.name + ",realCause:" + realCause?.message + "  isRunning: " + isRunning)
        logInfo(
          TAG,
          "downloadRes::fromSingle=" + fromSingle + ",giftId::" + task.tag + ",endCase:" + cause.name
        )
        // Removed first so the timeout check stops tracking a task that did end.
        taskStartTimes.remove(task)
        // Verification and unzip run on the download pool, not on the callback thread, which may
        // be the UI thread.
        runAsync {
          val isCompleteEnd = cause.name.equals(EndCause.COMPLETED.name)
          if (isCompleteEnd) {
            GiftConfig.logger.i(TAG, "downloadRes:: completed task=" + task.url)
            val filePath = getSvgaDirPath() + File.separator + task.filename
            val isFileExistBeforeCheckMd5 = File(filePath).exists()
            val md5FromServer = task.getTag(1001)
              ?.let { it as? String }
              .takeIf { it.isNullOrEmpty().not() }
              ?: H265DownloadHelper.getDigestForDownload(findGiftResBean(task.tag.toString()))
            //md5 优先取任务里保存的，取不到再从缓存列表取
            val md5Valid = FileUtils.checkMd5(md5FromServer ?: "", filePath)
            if (!md5Valid) {
              GiftApmReporter.reportMd5Check(
                task.tag as? String, task.url, false,
                "md5Valid:$md5Valid,md5FromServer:$md5FromServer"
              )
            } else {
              GiftApmReporter.reportMd5Check(task.tag as? String, task.url, true, "success")
            }
            logInfo(
              TAG,
              "downloadRes::fromSingle=" + fromSingle + ",giftId::" + task.tag + ",md5Valid:" + md5Valid + ",md5FromServer:" + md5FromServer + ",isFileExist:" + isFileExistBeforeCheckMd5 + ",md5CheckSwitch:" + isMd5CheckSwitchOn()
            )
            //md5 校验开关关闭时只上报不拦截
            if (isFileExistBeforeCheckMd5 && (md5Valid || !isMd5CheckSwitchOn())) {
              // An archive is accepted when it exists and either matches its digest or the md5
              // switch is off, so with the switch off a mismatch is reported above yet still
              // unpacked.
              reportGiftStatus(true, "下载", task.tag.toString(), "", task.url)
              try {
                // The ids returned here are only reported, under the delete step.
                val toDelete = GiftResUtil.collectMissingGiftRes(task.tag.toString())
                if (!toDelete.isNullOrEmpty()) {
                  reportGiftStatus(
                    true,
                    "删除",
                    task.tag.toString(),
                    "",
                    task.url,
                    toDelete.toString()
                  )
                }
                // unzipGiftRes runs synchronously on this pool thread, and its result reaches the
                // caller on the main thread through Threads.runOnMainDelayed.
                unzipGiftRes(filePath, task, object : Function2<String?, Boolean, Unit> {
                  override fun invoke(id: String?, success: Boolean) {
                    logInfo(
                      TAG,
                      "downloadRes::fromSingle=" + fromSingle + ",giftId::" + id + "," + filePath + "  unzip::success=" + success
                    )
                    Threads.runOnMainDelayed { callback?.invoke(id, success) }
                  }
                })
                //解压结束后再删
                FileUtils2.deleteFile(filePath)
              } catch (t: Throwable) {
                // A throw from collecting, unzipping or deleting is only logged; no result for
                // this task goes to callback on this path.
                logInfo(
                  TAG,
                  "downloadRes::fromSingle=" + fromSingle + ",giftId::" + (task.tag as? String) + "," + filePath + " ,catch::exception:" + t.message
                )
                GiftConfig.logger.e(
                  TAG,
                  "downloadRes:: completed start unzip task failed" + Log.getStackTraceString(t)
                )
              }
            } else {
              // error
              GiftConfig.logger.e(
                TAG,
                "downloadRes:: completed:: download error code = " + task.tag + ",msg=" + realCause?.message + " url=" + task.url
              )
              // A rejected archive clears the stored name, reports false directly from the pool
              // thread and is deleted, so the next request downloads it again.
              reportDownloadFailure(task.tag as? String, task.url, realCause?.message)
              callback?.invoke(task.tag.toString(), false)
              reportGiftStatus(false, "下载", task.tag.toString(), realCause?.message, task.url)
              FileUtils2.deleteFile(filePath)
            }
          }
          // Only COMPLETED and ERROR produce results; other end causes, such as a cancel by the
          // timeout check or by a single-gift request, pass nothing to callback.
          if (cause.name.equals(EndCause.ERROR.name)) {
            // 下载失败
            // error
            GiftConfig.logger.e(
              TAG,
              "downloadRes::  error msg=" + realCause?.message
            )
            callback?.invoke(task.tag.toString(), false)
            reportDownloadFailure(task.tag as? String, task.url, "download error msg=" + realCause?.message)
            reportGiftStatus(false, "下载", task.tag.toString(), realCause?.message, task.url)
          }
        }
      }

      override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
      ) {
        LogFacade.info(TAG, "downloadFromBeginning::" + task.tag)
      }

      override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: Map<String, List<String?>>
      ) {
        LogFacade.info(TAG, "connectTrialStart::" + task.tag)
      }

      override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        LogFacade.info(TAG, "downloadFromBreakpoint::" + task.tag)
      }

      override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: Map<String, List<String?>>
      ) {
        LogFacade.info(TAG, "connectStart::" + task.tag)
      }

      override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        LogFacade.info(TAG, "fetchStart::" + task.tag)
      }

      override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        LogFacade.info(TAG, "fetchProgress::" + task.tag)
      }

      override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        LogFacade.info(TAG, "fetchEnd::" + task.tag)
        // Stamping at fetchEnd times only the gap between the end of the fetch and taskEnd; if
        // taskEnd has not come 3000 ms later, the next check cancels the task.
        taskStartTimes[task] = System.currentTimeMillis()
      }

      override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
      ) {
        LogFacade.info(TAG, "connectTrialEnd::" + task.tag)
      }
    })
  }

  /**
   * 补齐 h265 和 x1080 url
   */
  private fun fillMissingUrls(downloadBean: GiftResCompatDownloadBean) {
    // Both gaps are filled from the cached list entry with the same id, and the bean passed in is
    // modified in place.
    if (downloadBean.h265Url.isNullish()) {
      val newUrl = findGiftResBean(downloadBean.id)?.h265Url
      downloadBean.h265Url = newUrl
      if (!downloadBean.h265Url.isNullish()) {
        // Logged with an exception trace whenever the cached list supplied an h265 url the bean
        // lacked.
        Log.e(
          "GiftRes",
          "downloadBean=" + downloadBean,
          Exception("缺少h265Url，server可能忘了返回h265Url")
        )
      }
    }
    if (downloadBean.lower_url.isNullish()) {
      val newUrl = findGiftResBean(downloadBean.id)?.lower_url
      downloadBean.lower_url = newUrl
    }
  }

  /**
   * Emptying the record makes isLocalFileStale see a mismatch, so the gift is downloaded again
   * next time; the error then goes to the APM reporter.
   */
  private fun reportDownloadFailure(giftId: String?, url: String?, msg: String?) {
    StorageManager.notClearStorage.putString("gift_res_id" + giftId, "")
    GiftApmReporter.reportResError(giftId, url, msg)
  }

  /**
   * Folder for downloaded archives and their unpacked files, under the app's internal files
   * directory.
   */
  private fun getSvgaDirPath(): String {
    val filesDir = AppGlobals.appContext
      ?.filesDir?.absolutePath
    return filesDir + File.separator + "svga_res"
  }

  /**
   * Parses the stored JSON into response on the first call; a parse failure leaves response null
   * so the next call tries again, and an empty cache returns null.
   */
  private fun loadCachedResponse(): GiftResResponse? {
    if (response == null) {
      val cache = StorageManager.defaultStorage
        .getStringWithDefault("gift_res_url", "")
      if (!cache.isNullish()) {
        try {
          val type = GiftResponseType()
            .getType()
          response = Gson().fromJson(cache, type)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    return response
  }

  private fun getExecutor(): Executor? {
    return downloadExecutor.value
  }

  /**
   * Off when no config or no download config is present, and then digest mismatches are not
   * blocked.
   */
  private fun isMd5CheckSwitchOn(): Boolean {
    val configuration = ConfigManager.getActiveConfigRef()
      .get()
    val config = configuration?.tt_gift_download_config
    return config?.md5_check_switch ?: false
  }

  /**
   * A null sort gives priority 0.
   */
  private fun Int?.sortOrDefault(): Int {
    return this ?: 0
  }

  /**
   * Maps the first list entry whose id matches to a bean with the three url and digest pairs; it
   * returns null when there is no list or no matching entry.
   */
  private fun findGiftResBean(giftId: String): GiftResCompatDownloadBean? {
    return loadCachedResponse()?.resUrlList?.firstOrNull { it.id == giftId }?.let {
      GiftResCompatDownloadBean(
        gift_id = it.id ?: return null,
        gift_svga_url = it.url,
        gift_h265_url = it.h265Url,
        gift_svga_digest = it.digest,
        gift_h265_digest = it.h265Digest,
        gift_x1080_url = it.compress_lower_url,
        gift_x1080_digest = it.compress_lower_digest
      )
    }
  }

  /**
   * The event goes to the PermissionApi service from AnalyticsSdk and is dropped when that service
   * is absent; step is one of the labels for download, delete or unzip.
   */
  private fun reportGiftStatus(
    success: Boolean,
    step: String,
    giftId: String?,
    errorMsg: String? = "",
    url: String? = null,
    deleteGiftId: String? = null
  ) {
    val permissionService = AnalyticsSdk.getService(PermissionApi::class.java)
    val downloadBean = GiftDownloadResultEvent(giftId, step, success, errorMsg, url, deleteGiftId)
    permissionService?.handleEvent(downloadBean)
  }

  /**
   * Sends to the LogWriter service if one is registered; otherwise nothing is logged.
   */
  private fun logInfo(tag: String, message: String) {
    LogManager
      .getService(LogWriter::class.java)
      ?.i(tag, message)
  }

  /**
   * Stores the url's archive name as the gift's record, which isLocalFileStale compares against,
   * then reports the size in MB; for example, 3145728 bytes / 1024 / 1024 = 3.0.
   */
  private fun saveDownloadRecord(filePath: String, task: DownloadTask) {
    StorageManager.notClearStorage.putString(
      "gift_res_id" + task.tag.toString(),
      GiftResUtil.getZipNameFromUrl(task.url)
    )
    val f = File(filePath).length().toFloat()
    val kb = f / 1024f
    val mb = kb / 1024f
    GiftApmReporter.reportResSuccess(task.tag as? String, task.url, mb)
  }

  private fun unzipGiftRes(
    filePath: String,
    task: DownloadTask,
    callback: Function2<String?, Boolean, Unit>?
  ) {
    // Unpacks the archive into svga_res; first holds the names written, second an error message.
    val result: app.util.Pair<List<String?>?, String> = FileZipWriter.writeZipToFile(
      FileInputStream(filePath),
      getSvgaDirPath()
    )
    // Success needs at least one written entry; an empty result counts as failed and clears the
    // record.
    if (result.first != null && !result.first!!.isEmpty()) {
      // success
      GiftConfig.logger.i(TAG, "downloadRes:: unzip success url=" + task.url)
      saveDownloadRecord(filePath, task)
      reportGiftStatus(true, "解压", task.tag.toString(), "", task.url, result.first.toString())
      callback?.invoke(task.tag.toString(), true)
    } else {
      // error
      GiftConfig.logger.e(
        TAG,
        "downloadRes:: unzip error msg-=" + result.second + " url=" + task.url
      )
      reportGiftStatus(false, "解压", task.tag.toString(), result.second, task.url)
      reportDownloadFailure(task.tag as? String, task.url, "unzip error msg=" + result.second)
      callback?.invoke(task.tag.toString(), false)
    }
  }

  /**
   * Subclass that keeps GiftResResponse as the target type Gson sees in loadCachedResponse.
   */
  private class GiftResponseType : TypeToken<GiftResResponse>()
}
