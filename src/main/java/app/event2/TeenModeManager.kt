/*
 * Counts teen-mode usage and enforces a curfew on a 5-second RxJava interval that startTimer
 * begins. During curfew hours a tick may open the curfew settings page; otherwise it adds 5
 * seconds to a per-member usage counter and opens the teen setting page once the limit is reached.
 * Usage and the curfew-limit-shown flag persist in notClearStorage under keys suffixed with the
 * current member id, while the in-memory curfewActive and teenModeLocked flags, and the app being
 * in the background, suppress counting.
 */
package app.event2

import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 青少年模式：使用时长统计与宵禁检查
 */
object TeenModeManager {
    private var curfewActive = false
    private var teenModeLocked = false
    /**
     * A non-null, undisposed value means a timer is running; startTimer checks it so that a second
     * interval is not started.
     */
    private var timerDisposable: Disposable? = null

    fun getFromPage(): Boolean {
        return !AppGlobals.instance.isForeground()
    }

    /**
     * Seconds of counted use for the current member, 0 if never stored.
     */
    fun getAppUseTime(): Long {
        val member = AuthSession.getStore().getMember()
        return StorageManager.notClearStorage.getLong("app_use_time" + member.id, 0)
    }

    fun getCurfewActive(): Boolean {
        return curfewActive
    }

    fun getTeenModeLocked(): Boolean {
        return teenModeLocked
    }

    fun getCurfewLimitShown(): Boolean {
        val member = AuthSession.getStore().getMember()
        return StorageManager.notClearStorage
            .getBoolean("teen_curfew_limit_show" + member.id, false)
    }

    fun resetCurfewLimitShown() {
        setCurfewLimitShown(false)
    }

    fun resetAppUseTime() {
        val member = AuthSession.getStore().getMember()
        StorageManager.notClearStorage.putLong("app_use_time" + member.id, 0)
    }

    fun setAppUseTime(use_time: Long) {
        val member = AuthSession.getStore().getMember()
        StorageManager.notClearStorage.putLong("app_use_time" + member.id, use_time)
    }

    fun setCurfewLimitShown(curfew_limit: Boolean) {
        val member = AuthSession.getStore().getMember()
        StorageManager.notClearStorage
            .putBoolean("teen_curfew_limit_show" + member.id, curfew_limit)
    }

    /**
     * Adds 5 because ticks come 5 seconds apart, so the stored value is in seconds.
     */
    fun addUseTime() {
        val curseTime = getAppUseTime()
        val newTime = curseTime + 5
        setAppUseTime(newTime)
    }

    /**
     * 60 * 40 = 2400 seconds, i.e. 480 counted ticks; the counter is not reset here, so each later
     * counted tick reopens the page.
     */
    fun isOverUseLimit(): Boolean {
        return getAppUseTime() >= 60 * 40
    }

    fun setCurfewActive(curfewActive: Boolean) {
        this.curfewActive = curfewActive
    }

    fun setTimerDisposable(timerDisposable: Disposable?) {
        this.timerDisposable = timerDisposable
    }

    fun setTeenModeLocked(teenModeLocked: Boolean) {
        this.teenModeLocked = teenModeLocked
    }

    fun isYoungMode(): Boolean {
        return AuthSession.getStore().getMember().is_young == true
    }

    // 宵禁时段：00:00-6:00 与 22:00-24:00
    fun isCurfewTime(): Boolean {
        // Formatting the current time with HH:mm and parsing it back drops the date, so all values
        // below fall on the same epoch day.
        val sdf: DateFormat = SimpleDateFormat("HH:mm")

        val curTime: Date = sdf.parse(sdf.format(Date()))
        val sTime: Date = sdf.parse("00:00")
        val eTime: Date = sdf.parse("6:00")

        val sTime2: Date = sdf.parse("22:00")
        // Lenient parsing rolls 24:00 over to 00:00 of the next day, so 23:59 still counts as
        // before end2.
        val eTime2: Date = sdf.parse("24:00")

        val date: Calendar = Calendar.getInstance()
        date.setTime(curTime)
        val begin: Calendar = Calendar.getInstance()
        begin.setTime(sTime)

        val end: Calendar = Calendar.getInstance()
        end.setTime(eTime)

        val begin2: Calendar = Calendar.getInstance()
        begin2.setTime(sTime2)

        val end2: Calendar = Calendar.getInstance()
        end2.setTime(eTime2)

        // Comparisons are strict: 05:59 and 23:15 give true, while exactly 00:00, 06:00 and 22:00
        // give false.
        return (date.after(begin) && date.before(end)) || (date.after(begin2) && date.before(end2))
    }

    fun openCurfewSettings() {
        Router.buildRoute("/member/setting/teen/curfew").navigate()
    }

    fun openTeenSettingPage() {
        Router.buildRoute("/member/setting/teen/forty").navigate()
    }

    fun showDialog() {
        EventBusProxy.post(TeenEventNoneB())
    }

    fun disposeTimer() {
        if (timerDisposable?.isDisposed() == false) {
            timerDisposable?.dispose()
        }
        timerDisposable = null
    }

    // 每5秒检查一次使用时长与宵禁
    fun startTimer() {
        // A null or disposed subscription lets a new interval start; otherwise the call returns
        // without starting one.
        if (timerDisposable?.isDisposed() == false) {
            return
        }
        // The first tick comes after 5 seconds; observeOn runs every check, storage write and
        // navigation on an io thread.
        Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    setTimerDisposable(d)
                }

                override fun onNext(t: Long) {
                    onTick(t)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                // Only the curfew branch checks young mode; outside curfew each tick also posts
                // TeenEventNoneB and clears the limit-shown flag.
                private fun onTick(t: Long) {
                    if (isCurfewTime()) {
                        checkCurfewLimit()
                    } else {
                        checkUseTime()
                        showDialog()
                        resetCurfewLimitShown()
                    }
                }

                private fun checkUseTime() {
                    if (getCurfewActive() || getTeenModeLocked() || getFromPage()) {
                        return
                    }

                    addUseTime()
                    if (isOverUseLimit()) {
                        openTeenSettingPage()
                    }
                }

                // A non-young member stops the timer and wipes the stored state. Since
                // checkUseTime repeats the other three checks, usage is counted only when the
                // limit-shown flag alone is set; with none of the four set, the curfew page opens
                // on every tick.
                private fun checkCurfewLimit() {
                    if (!isYoungMode()) {
                        stopTimer()
                        return
                    }
                    if (getCurfewLimitShown() || getCurfewActive() || getTeenModeLocked() || getFromPage()) {
                        checkUseTime()
                    } else {
                        openCurfewSettings()
                    }

                }

                private fun stopTimer() {
                    disposeTimer()
                    resetCurfewLimitShown()
                    resetAppUseTime()
                }
            })
    }
}
