/*
 * Holds one shared SkillResManager, exposes it as a SkillDownloader, and offers a call that stops
 * its downloads through an Rx timeout stream.
 */
package app.rx

import app.skill.downloader.SkillDownloader
import app.skill.downloader.SkillResManager
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
object TimeoutScheduler {
    private val scheduler = SkillResManager()

    fun obtainScheduler(): SkillDownloader {
        return scheduler
    }

    fun subscribeWithTimeout() {
        val observable = Observable.just("")

        // 时长为10秒
        val timeoutDuration = 10L
        val timeoutUnit = TimeUnit.SECONDS

        val timeoutObservable = observable.timeout(timeoutDuration, timeoutUnit)

        // Observable.just emits its one item as soon as it is subscribed, well before the
        // 10-second timeout, so stopDownloads runs at once.
        timeoutObservable.subscribe { message: String ->
            scheduler.stopDownloads()
        }
    }
}
