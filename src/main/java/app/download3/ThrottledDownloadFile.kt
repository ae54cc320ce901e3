/*
 * Output stream that slows each writing thread down to a fraction of its measured download speed.
 * Every write goes to the underlying stream first. While DownloadSpeedMonitor has no speed for the
 * current thread, the byte count only feeds its samples. After that, bytes are summed over windows
 * longer than one second, and at the end of each window the thread sleeps long enough to bring
 * that window's average down to the target rate, with the sleep capped by configuration. Factory
 * makes the download library create these streams.
 */
package app.download3

import android.content.Context
import android.net.Uri
import app.config6.ConfigManager
import app.res.values.GiftConfig
import com.liulishuo.okdownload.core.file.DownloadOutputStream
import com.liulishuo.okdownload.core.file.DownloadUriOutputStream
import com.cydanix.feature.config.bean.AppConfiguration

class ThrottledDownloadFile(
    context: Context,
    uri: Uri,
    bufferSize: Int
) : DownloadUriOutputStream(context, uri, bufferSize) {
    private val tag = ThrottledDownloadFile::class.java.simpleName
    var lastCheckTime = 0L
    var downloadSize = 0

    override fun write(source: ByteArray, sourceOffset: Int, byteCount: Int) {
        super.write(source, sourceOffset, byteCount)

        if (DownloadSpeedMonitor.limitEnabled) {
            // Samples are keyed by thread id, so speed is measured per downloading thread.
            if (DownloadSpeedMonitor.getSpeed(Thread.currentThread().id) == 0) {
                DownloadSpeedMonitor.recordSample(byteCount, Thread.currentThread().id)
                return
            }

            downloadSize += byteCount
            // The bytes of this first write count toward the window that starts now.
            if (lastCheckTime == 0L) {
                // 记录当前时间
                lastCheckTime = System.currentTimeMillis()
            } else {
                // 间隔不超过1秒时不处理
                val duration = (System.currentTimeMillis() - lastCheckTime) / 1000.0F

                if (duration <= 1.0F) {
                    return
                }

                // 限制均速
                val configuration = ConfigManager.activeConfig.get() as AppConfiguration?
                var limitSpeedMin =
                    configuration?.tt_gift_download_config?.signal_download_limit_speed_min ?: 30
                // Target rate in bytes per second: the measured speed times speedFactor, never
                // below the configured minimum (in kilobytes) times 1000.
                var limitSpeed = (DownloadSpeedMonitor.getSpeed(Thread.currentThread().id) *
                        DownloadSpeedMonitor.speedFactor)
                val limitSpeedMinByte = (limitSpeedMin * 1000.0F)

                limitSpeed = limitSpeed.coerceAtLeast(limitSpeedMinByte)

                // 计算停留时间
                val size = downloadSize / limitSpeed
                val configuration1 = ConfigManager.activeConfig.get() as AppConfiguration?
                var threadSleepTimeMax =
                    configuration1?.tt_gift_download_config?.download_thread_sleep_time_max ?: 3
                val sleepTime = (size - duration).coerceAtMost(threadSleepTimeMax.toFloat())

                GiftConfig.logger.d(
                    tag, "thread id: ${Thread.currentThread().id}: mDownloadSize: $downloadSize limitSpeed: $limitSpeed byte/s  duration: $duration s  sleep: ${1000 * sleepTime}"
                )

                if (sleepTime > 0) {
                    Thread.sleep((1000 * sleepTime).toLong())
                }

                // 重置时间
                lastCheckTime = 0
                downloadSize = 0
            }
        } else {
            // Resetting here means that turning limiting back on starts a new window instead of
            // counting stale bytes.
            lastCheckTime = 0
            downloadSize = 0
        }
    }

    override fun seek(position: Long) {
        super.seek(position)
    }

    override fun setLength(length: Long) {
        super.setLength(length)
    }

    override fun flushAndSync() {
        super.flushAndSync()
    }

    override fun close() {
        super.close()

        GiftConfig.logger.d(tag, "thread id: ${Thread.currentThread().id} download close")
    }

    /**
     * Supplies ThrottledDownloadFile instances to the download library and reports that seeking is
     * supported.
     */
    class Factory : DownloadUriOutputStream.Factory() {
        override fun supportSeek() = true

        override fun create(
            context: Context,
            uri: Uri,
            flushBufferSize: Int
        ): DownloadOutputStream = ThrottledDownloadFile(context, uri, flushBufferSize)
    }
}
