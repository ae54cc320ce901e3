/*
 * Chooses a gift resource downloader from app config, sets up FileDownloader, and tunes download
 * concurrency and speed limits through flags on DownloadSpeedMonitor. init is the entry point. It
 * configures FileDownloader with a SQLite database and 15-second connect and read timeouts, and
 * starts a background first-install check. After 15 seconds it runs a one-shot step that sizes
 * threads by foreground state, may turn on the speed limit and clears the gift cache. cpuCount is
 * shared between the background check and adjustThreadsForVisibility, which reads the core count
 * itself if the check has not stored it yet. The thread and speed steps do nothing unless their
 * config switch is true.
 */
package app.gift.download2

import android.app.Application
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.download3.DownloadSpeedMonitor
import app.gift.repository.GiftRepository
import app.res.values.GiftConfig
import app.storage2.StorageManager
import app.task3.Threads
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object GiftDownloadManager {

    private val giftResourceLoader = GiftRepository()
    // OkGiftResDownloader is used unless OK gift download is explicitly disabled
    @get:JvmName("downloaderValue")
    val downloader = if (ConfigManager.getAppConfigBean().get()?.tt_enable_list?.enableUseOkGiftDownload == false) {
        GiftResDownloader(giftResourceLoader)
    } else OkGiftResDownloader(giftResourceLoader)

    /** The same downloader under the other names its callers use. */
    fun getDownloader() = downloader

    @get:JvmName("downloaderRefValue")
    val downloaderRef get() = downloader

    fun getDownloaderRef() = downloader

    val resDownloader get() = downloader
    /**
     * Zero means the core count has not been read yet; it is filled by FirstInstallCallback or on
     * the first enabled visibility adjustment.
     */
    private var cpuCount = 0
    private const val backgroundThreadCount = 5
    private const val visibleThreadRaio = 0.3F

    /**
     * Clears both the speed limit turned on by startDownloadLimit and the clamp turned on at first
     * install.
     */
    fun resetDownloadLimits() {
        DownloadSpeedMonitor.limitEnabled = false
        DownloadSpeedMonitor.clampEnabled = false
    }

    fun init(application: Application) {
        FileDownloader.setupOnApplicationOnCreate(application)
            .database {
                SqliteDatabaseImpl()
            }
            .connectionCreator(
                FileDownloadUrlConnection.Creator(
                    FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15 * 1000)
                        .readTimeout(15 * 1000)
                )
            )
        // Emits once after 15 seconds, and VisibilityCallback ignores the emitted empty string.
        Observable.just("")
            .delay(15L, TimeUnit.SECONDS)
            .subscribe { VisibilityCallback(it) }
        Threads.runInBackground(FirstInstallCallback)
    }

    /**
     * The same count goes to the downloader's setRetryCount and to
     * DownloadSpeedMonitor.minSampleCount.
     */
    fun setThreadCount(count: Int) {
        downloader.setRetryCount(count)
        DownloadSpeedMonitor.minSampleCount = count
    }

    /**
     * Only when speed_switch is true, percent becomes the monitor's speedFactor; the default is
     * 0.5.
     */
    fun startDownloadLimit(percent: Float = 0.5F) {
        if (ConfigManager.getAppConfigBean().get()?.tt_gift_download_config?.speed_switch == true) {
            GiftConfig.logger.d("GiftResDownloadManager", "startDownloadLimit percent：$percent")
            DownloadSpeedMonitor.limitEnabled = true
            DownloadSpeedMonitor.speedFactor = percent

        }
    }

    fun adjustThreadsForVisibility(visible: Boolean) {
        val isEnabled = ConfigManager.getAppConfigBean().get()?.tt_gift_download_config?.thread_switch == true
        if (!isEnabled) {
            return
        }
        if (cpuCount == 0) cpuCount = DownloadSpeedMonitor.getCpuCoreCount()
        GiftConfig.logger.d("GiftResDownloadManager", "mCpuCores $cpuCount  visible:$visible")
        if (visible) {
            // Visible uses 30% of the cores rounded up, so 8 cores give ceil(2.4) = 3 and 1 core
            // gives 1. Hidden always uses 5.
            val count = ceil(cpuCount * visibleThreadRaio).toInt()
            setThreadCount(count)
        } else {
            setThreadCount(backgroundThreadCount)
        }
    }

    private object VisibilityCallback : (String) -> Unit {

        override fun invoke(p1: String) {
            adjustThreadsForVisibility(visible = AppGlobals.isForeground())
            // Foreground state is queried again here, separately from the thread adjustment above.
            if (AppGlobals.isForeground()) startDownloadLimit()
            downloader.clearGiftResCache()
        }
    }

    private object FirstInstallCallback : () -> Unit {

        override fun invoke() {
            cpuCount = DownloadSpeedMonitor.getCpuCoreCount()
            // A missing key reads as true, so a fresh install enables the clamp once. Writing
            // false afterwards keeps later launches from enabling it again.
            val isFirstInstall = StorageManager.notClearStorage.getBoolean("is_first_install", true)
            if (isFirstInstall) {
                DownloadSpeedMonitor.clampEnabled = true
                StorageManager.notClearStorage.putBoolean("is_first_install", false)
            }
        }

    }
}
