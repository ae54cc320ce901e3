/*
 * Drives the app-update dialog and the APK download behind it. onConfirm reports an exposure event
 * and fills the dialog's title, subtitle and description from the AppVersions data. onDismiss
 * starts the download on a background thread and closes the dialog, while onCancel only reports a
 * close and closes it. The download writes to the file AppUpdater.getApkFile picks for the URL,
 * posts a progress notification at every fifth percent, and on completion hands the file to
 * ApkInstaller on the main thread. downloadedFile and downloadStartTime are set when the
 * background work begins and are read later by the listener callbacks to report elapsed seconds
 * and install the file.
 */
package app.update.download

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import app.task3.Threads
import app.util7.AppUtils
import app.modules.base.utils.device.DeviceUtils
import app.util.StringUtils
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.notification.ChannelConfig
import app.notification.NotificationData
import app.notification.NotificationDefaults
import app.notification.NotificationHelper
import app.action2.DialogAction as UpdateAction
import app.action2.UpdateScene
import app.download.ApkInstaller
import app.ids3.AppUpdater
import app.ids3.UpdateCallback
import app.ids3.UpdateDialog
import app.logging.LogManager
import com.daltavia.feature.update.R
import com.daltavia.feature.update.bean.AppVersions
import android.os.SystemClock
import java.io.File

/**
 * APK 下载 Presenter
 * 处理 APK 下载逻辑
 *
 * 数据埋点
 */
internal class ApkDownloadPresenter(private val view: UpdateDialog, private val appVersion: AppVersions, private val scene: UpdateScene) : UpdateCallback {
    private val TAG = ApkDownloadPresenter::class.java.simpleName
    /**
     * Set on the background thread in downloadApkInternal; the completion callback reads this
     * field again when it calls the installer, while the null check works on a local copy.
     */
    private var downloadedFile: File? = null

    /** 标记下载开始时间，用于追踪下载耗时 */
    private var downloadStartTime: Long = 0L

    /**
     * 用户可否关闭弹框
     *  - 用户手动触发
     *  - 非强制更新
     */
    private val allowManualClose: Boolean = scene == UpdateScene.MANUAL
            || appVersion.status == 0
            || DeviceUtils.isInstallAllowed(AppGlobals.appContext)

    /**
     * Besides the texts, this passes allowManualClose to the view. That value is fixed at
     * construction: it is true if the scene is MANUAL, if status is 0, or if
     * DeviceUtils.isInstallAllowed returns true. Every tracking call in this class sends status !=
     * 0 as the force flag.
     */
    override fun onConfirm() {
        // 追踪弹框曝光事件
        UpdateTracker.trackUpdateExpose(scene, appVersion.version_num, appVersion.status != 0)

        // 更新信息
        view.setAllowManualClose(allowManualClose)
        // When StringUtils.isEmpty reports the name empty, a fixed headline is used; otherwise the
        // name itself, with ?: "" covering the nullable type.
        val title = if (StringUtils.isEmpty(appVersion.name)) "抢先体验新功能" else appVersion.name ?: ""
        view.setTitle(title)
        // Uses the same fallback pattern, and the default subtitle embeds version_num: for
        // example, "2.3.0" gives a fixed prefix followed by V2.3.0 and a new-features label.
        val subTitle = if (StringUtils.isEmpty(appVersion.title)) {
            "ForU APP V${appVersion.version_num}新特性："
        } else {
            appVersion.title ?: ""
        }
        view.setSubTitle(subTitle)
        val desc = if (StringUtils.isEmpty(appVersion.desc)) "暂无更多信息" else appVersion.desc ?: ""
        view.setDesc(desc)
    }

    /**
     * A blank or null URL shows the failure toast and leaves the dialog open. Otherwise the
     * download is queued in the background, install permission is requested at once on the calling
     * thread, and the dialog closes without waiting for the download.
     */
    override fun onDismiss() {
        val url = appVersion.url
        LogManager.get().i(TAG, "downloadApk :: url = $url")

        // 追踪更新点击事件
        UpdateTracker.trackUpdateAction(UpdateAction.DOWNLOAD, appVersion.version_num, appVersion.status != 0)
        // The DOWNLOAD action is already tracked above, so it is reported even when this check
        // aborts.
        if (url.isNullOrBlank()) {
            LogManager.get().warnReport(TAG, "downloadApk :: url is null", true)
            ToastUtils.show(R.string.app_update_failed_text)
            return
        }

        // 后台下载
        Threads.runInBackground {
            downloadApkInternal(url)
        }

        ApkInstaller.requestInstallPermission()

        // 关闭弹框
        view.close()
    }

    /**
     * Runs on a background thread. It records the start time used by every later duration, shows a
     * toast when the SUBSCRIBE notification channel is disabled, then creates and starts a
     * FileDownloader task that writes to the chosen file.
     */
    private fun downloadApkInternal(url: String) {
        LogManager.get().i(TAG, "downloadApkInternal :: url = $url")
        downloadedFile = AppUpdater.getApkFile(url)
        downloadStartTime = SystemClock.elapsedRealtime()

        // 提示用户在后台下载
        val isShowingDownloadNotification = NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId)
        if (!isShowingDownloadNotification) {
            val text = "新版本正在后台下载中"
            ToastUtils.show(text)
        }
        // Copied into a non-null local so the listener callbacks capture a fixed File. If
        // getApkFile gives null, an install event with path "empty" and duration 0 is reported,
        // and nothing is downloaded.
        val file = downloadedFile
        if (file == null) {
            LogManager.get().warnReport(TAG, "downloadApkInternal :: url is null", true)
            ToastUtils.show(R.string.app_update_failed_text)
            // 追踪安装事件：输入异常
            UpdateTracker.trackUpdateInstall(
                    "error: url is null",
                    "empty",
                    0,
                    appVersion.version_num,
                    appVersion.status != 0
            )
            return
        }
        val task = FileDownloader.getImpl().create(url)
        task.setPath(file.absolutePath)
        task.setListener(object : FileDownloadListener() {
            override fun started(task: BaseDownloadTask?) {
            }

            override fun progress(task: BaseDownloadTask, current: Int, total: Int) {
                // 屏蔽下载进度频繁的更新导致的消耗
                val progress = ((current.toFloat() / total) * 100).toInt()
                LogManager.get().debugReport("APK", "upgrade downloading :: progress $current/$total($progress%)", true)
                // Notifies only when the integer percent is a multiple of 5. For example,
                // 1,310,720 of 5,242,880 bytes gives 25 and posts, while 26 does not. Several
                // callbacks that land on the same qualifying percent each repost the same text.
                if (progress % 5 == 0) {
                    val appName = AppUtils.getAppName(AppGlobals.appContext)
                    val DownloadingInBackground = "当前进度$progress%"
                    NotificationHelper.sendNotification(AppUpdater.REQUEST_CODE, NotificationData(title = "${appName}下载中", content = DownloadingInBackground, icon = NotificationDefaults.notifyIcon))
                }
            }

            override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun retry(task: BaseDownloadTask?, e: Throwable?, retryingTimes: Int, soFarBytes: Int) {
            }

            // Clears the progress notification, then checks that the file exists. Only after that
            // are tracking and installation posted to the main thread, with the duration in whole
            // seconds since downloadStartTime; for example, 95,400 ms elapsed reports 95.
            override fun completed(task: BaseDownloadTask) {
                LogManager.get().warnReport("APK", "update :: download : complete", true)
                // 下载完成（删除通知栏显示的进度信息）
                NotificationHelper.cancelNotification2(AppUpdater.REQUEST_CODE)

                if (!file.exists()) {
                    LogManager.get().errorReport("APK", "update :: download : failed, can't find downloaded file", true)
                    ToastUtils.show(R.string.app_update_failed_text)
                    // 追踪安装事件：下载/文件异常
                    UpdateTracker.trackUpdateInstall(
                            "error: download file not found",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                            appVersion.version_num,
                            appVersion.status != 0
                    )
                    return
                }
                LogManager.get().warnReport("APK", "update :: install :: call system install", true)
                Threads.runOnMainDelayed {
                    // 追踪安装事件：下载完成安装
                    UpdateTracker.trackUpdateInstall(
                            "success",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                            appVersion.version_num,
                            appVersion.status != 0
                    )
                    // Installs with the app context and its own package name, passing the
                    // downloadedFile field set when this download began.
                    ApkInstaller.install2(AppGlobals.appContext, AppGlobals.appContext.packageName, downloadedFile)
                }
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun warn(task: BaseDownloadTask) {
            }

            // Cancels the progress notification and reports the failure with at most the first 50
            // characters of the exception message, or "unknown" when the message is null.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                LogManager.get().warnReport("APK", "update :: download failed, exp = ${e.message}", true)
                // 下载失败
                NotificationHelper.cancelNotification2(AppUpdater.REQUEST_CODE)
                ToastUtils.show(R.string.app_update_failed_text)
                // 追踪安装事件：下载异常
                UpdateTracker.trackUpdateInstall(
                        "error: download error ${e.message?.take(50) ?: "unknown"}",
                        file.absolutePath,
                        ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                        appVersion.version_num,
                        appVersion.status != 0
                )
            }
        })
        task.start()
    }

    /**
     * Tracks CLOSE and closes the dialog; no download is started on this path.
     */
    override fun onCancel() {
        // 追踪关闭弹框点击事件
        UpdateTracker.trackUpdateAction(UpdateAction.CLOSE, appVersion.version_num, appVersion.status != 0)
        view.close()
    }
}
