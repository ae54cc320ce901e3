package app.rx

import app.skill.downloader.SkillDownloader
import app.skill.downloader.SkillResManager
import java.util.concurrent.TimeUnit
import oOOO0oO.o0000O0O_2

object TimeoutScheduler {
    /**
     * Single instance, and obtainScheduler returns this same object.
     */
    private val scheduler = SkillResManager()

    fun obtainScheduler(): SkillDownloader {
        return scheduler
    }

    fun subscribeWithTimeout() {
        val observable = o0000O0O_2.OooOoO("")

        // 时长为10秒
        val timeoutDuration = 10L
        val timeoutUnit = TimeUnit.SECONDS

        val timeoutObservable = observable.OooOO0(timeoutDuration, timeoutUnit)

        // The message is ignored, and stopping affects every holder of the shared instance.
        timeoutObservable.Oooo00o { message: String ->
            scheduler.stopDownloads()
        }
    }
}
