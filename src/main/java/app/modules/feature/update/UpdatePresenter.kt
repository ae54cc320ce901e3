/*
 * Drives an app-update dialog and the download and install that follow it. onConfirm fills the
 * UpdateDialog from AppVersions and records an exposure event, and onCancel records a close and
 * shuts the dialog. onDismiss records a download action, checks the URL, hands the download to a
 * background thread, asks for install permission and closes the dialog. The background download
 * writes to the file chosen by AppUpdater, posts progress notifications, and on completion
 * installs the APK on the main thread. apkFile and downloadStartTime are set before the download
 * task is created, and its listener callbacks read them later.
 */
package app.modules.feature.update

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import app.task3.Threads
import app.common.util.isNullish
import app.util7.AppUtils
import app.modules.base.utils.device.DeviceUtils
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.ChannelConfig
import app.action2.DialogAction as UpdateAction
import app.action2.UpdateScene
import app.download.ApkInstaller
import app.common3.AppGlobals
import app.ids3.AppUpdater
import app.ids3.UpdateCallback
import app.ids3.UpdateDialog
import app.logging.LogManager
import app.privacy.store.MessageUtil
import android.os.SystemClock
import com.daltavia.feature.update.R
import com.daltavia.feature.update.bean.AppVersions
import java.io.File

/**
 * Serves as the dialog's UpdateCallback. The scene and appVersion decide the tracking fields and
 * whether the dialog may be closed by hand.
 */
internal class UpdatePresenter(private val view: UpdateDialog,
                               private val appVersion: AppVersions,
                               private val scene: UpdateScene) : UpdateCallback {
    private val tag = UpdatePresenter::class.java.simpleName
    /**
     * Holds the target file of the current download. The completion handler passes this field, not
     * the listener's captured local, to the installer.
     */
    private var apkFile: File? = null
    /**
     * Holds the elapsed-realtime timestamp taken at download start. Listener callbacks subtract it
     * and divide by 1000 to get whole seconds, e.g. 12,345 ms gives 12.
     */
    private var downloadStartTime: Long = 0


    /**
     * True when the update was opened manually, when status is 0, or when DeviceUtils reports that
     * install is allowed; any one of these is enough. status != 0 is also what every tracking call
     * in this class reports as force.
     */
    private val allowClose = scene == UpdateScene.MANUAL ||
            appVersion.status == 0 ||
            DeviceUtils.isInstallAllowed(AppGlobals.appContext)

    /**
     * Populates the dialog. Each text field falls back to a fixed default when isNullish flags the
     * value, and the elvis to "" only covers a null that gets past that check.
     */
    override fun onConfirm() {
        // 页面曝光
        UpdateTracker.trackUpdateExpose(scene, appVersion.version_num, appVersion.status != 0)
        view.setAllowManualClose(allowClose)
        view.setTitle(if (isNullish(appVersion.name)) "抢先体验新功能" else appVersion.name ?: "")
        view.setSubTitle(if (isNullish(appVersion.title)) "ForU APP V${appVersion.version_num}新特性：" else appVersion.title
                ?: "")
        view.setDesc(if (isNullish(appVersion.desc)) "暂无更多信息" else appVersion.desc ?: "")
    }

    /**
     * Records a CLOSE action with this version and force flag before closing.
     */
    override fun onCancel() {
        UpdateTracker.trackUpdateAction(UpdateAction.CLOSE, appVersion.version_num, appVersion.status != 0)
        view.close()
    }

    /**
     * Tracks DOWNLOAD first, so the event is recorded even when the URL turns out to be blank.
     */
    override fun onDismiss() {
        val url = appVersion.url
        LogManager.getLogger().let {
            it.i(tag, "downloadApk :: url = $url")
        }

        UpdateTracker.trackUpdateAction(UpdateAction.DOWNLOAD, appVersion.version_num, appVersion.status != 0)
        // A null or blank URL stops here with a toast. No download, permission request or close
        // happens, so the dialog stays open.
        if (url.isNullOrBlank()) {
            LogManager.getLogger().debugReport(tag, "downloadApk :: url is null", true)
            MessageUtil.showToast(R.string.app_update_failed_text)
            return
        }

        // 开始下载
        Threads.runInBackground { downloadApkInternal(url) }

        // 准备安装相关信息
        ApkInstaller.requestInstallPermission()

        // 关闭弹窗
        view.close()
    }

    /**
     * 下载 APK 内部实现
     */
    private fun downloadApkInternal(url: String) {
        LogManager.getLogger().let {
            it.i(tag, "downloadApkInternal :: url = $url")
        }
        // AppUpdater maps the URL to a local file. The field is assigned before the null check
        // below.
        val file = AppUpdater.getApkFile(url)
        apkFile = file
        // Stamped before the null check, so every later duration in the listener is measured from
        // this point.
        downloadStartTime = SystemClock.elapsedRealtime()

        // When the SUBSCRIBE channel is disabled, a toast tells the user the download continues in
        // the background.
        if (!NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId)) {
            MessageUtil.showToast("新版本正在后台下载中")
        }


        // A missing file is reported with path "empty" and duration 0, since nothing was
        // downloaded.
        if (file == null) {
            LogManager.getLogger().debugReport(tag, "downloadApkInternal :: url is null", true)
            MessageUtil.showToast(R.string.app_update_failed_text)
            UpdateTracker.trackUpdateInstall("error: url is null", "empty", 0, appVersion.version_num, appVersion.status != 0)
            return
        }

        // Builds a FileDownloader task that saves to the resolved path, and start() at the end
        // queues it. Only progress, error and completed do any work; the other callbacks are
        // empty.
        FileDownloader.getImpl().create(url).apply {
            setPath(file.absolutePath)
            setListener(object : FileDownloadListener() {
                override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

                }

                override fun started(task: BaseDownloadTask?) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, finished: Int, total: Int) {
                    // Computes the percentage, truncated to an int, e.g. 512 of 1024 bytes gives
                    // 50.
                    val progress = (finished.toFloat() / total * 100.0f).toInt()
                    LogManager.getLogger().verboseReport("APK", "upgrade downloading :: progress $finished/$total($progress%)", true)

                    // Posts a notification under AppUpdater.REQUEST_CODE whenever the truncated
                    // percentage is a multiple of 5. Several progress callbacks can land on the
                    // same percentage, and each one posts.
                    if (progress % 5 == 0) {
                        // 每 5% 进度更新通知
                        val ctx = AppGlobals.appContext
                        NotificationHelper.sendNotification(AppUpdater.REQUEST_CODE, NotificationData(
                                title = "${AppUtils.getAppName(ctx)}下载中",
                                content = "当前进度$progress%",
                                channel = ChannelConfig.UPDATE
                        ))
                    }
                }

                override fun retry(task: BaseDownloadTask?, e: Throwable?, retryingTimes: Int, soFarBytes: Int) {

                }

                override fun warn(task: BaseDownloadTask) {

                }

                // On download failure, clears the progress notification, shows a toast and reports
                // the error.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    LogManager.getLogger().debugReport("APK", "update :: download failed, exp = ${e.message}", true)
                    NotificationHelper.cancelNotification2(AppUpdater.REQUEST_CODE)

                    // Toast 错误
                    MessageUtil.showToast(R.string.app_update_failed_text)

                    // Keeps only the first 50 characters of the message (substring 0..49), or uses
                    // "unknown" when the message is null.
                    UpdateTracker.trackUpdateInstall(
                            "error: download error ${e.message?.let {
                                if (it.length > 50) it.substring(0..49) else it
                            } ?: "unknown"}",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(), appVersion.version_num, appVersion.status != 0
                    )
                }

                // Clears the progress notification, then installs only if the file is actually on
                // disk.
                override fun completed(task: BaseDownloadTask) {
                    LogManager.getLogger().debugReport("APK", "update :: download : complete", true)
                    NotificationHelper.cancelNotification2(AppUpdater.REQUEST_CODE)

                    // 下载完成的入口，执行安装操作
                    if (file.exists()) {
                        LogManager.getLogger().debugReport("APK", "update :: install :: call system install", true)

                        // Tracking and install run later on the main thread. install2 receives the
                        // apkFile field set in downloadApkInternal.
                        Threads.runOnMainDelayed {
                            UpdateTracker.trackUpdateInstall("success", file.absolutePath, ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(), appVersion.version_num, appVersion.status != 0)
                            ApkInstaller.install2(AppGlobals.appContext, AppGlobals.appContext.packageName, apkFile)
                        }
                    } else {
                        // Reported with the expected path and a distinct error string, so it can
                        // be told apart from a download error.
                        LogManager.getLogger().warnReport("APK", "update :: download : failed, can't find downloaded file", true)
                        MessageUtil.showToast(R.string.app_update_failed_text)

                        UpdateTracker.trackUpdateInstall(
                                "error: download file not found",
                                file.absolutePath,
                                ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(), appVersion.version_num, appVersion.status != 0
                        )
                    }
                }

            })
        }.start()
    }
}
