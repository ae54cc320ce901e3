/*
 * Runs a one-shot countdown that can be paused and resumed. setTask stores the duration and the
 * runnable. startTimer schedules a CountdownTask on a new java.util.Timer, and when that task
 * fires it hands the runnable to Threads.runOnMainDelayed. pauseTimer cancels the schedule and
 * saves the remaining time in lastTime, and resumeTimer schedules again with it. Call setTask
 * before startTimer, because a duration of zero makes the task fire at once.
 */
package app.pool

import app.task3.Threads
import java.util.Timer
import java.util.TimerTask

class CountdownTimer {
    /**
     * 定时器
     */
    private var timer: Timer? = null

    /**
     * 倒数任务
     */
    private var timerTask: CountdownTask? = null

    /**
     * 目标task
     */
    private var taskRunnable: Runnable? = null

    /**
     * 开始时间
     */
    private var startTime: Long = 0
    private var pauseTime: Long = 0

    /**
     * 剩余时长
     */
    private var lastTime: Long = 0

    /**
     * 总计时时长
     */
    private var duration: Long = 0

    /**
     * 是否暂停
     */
    private var paused: Boolean = false

    /**
     * 关闭计时器。
     */
    fun cancelTimer() {
        // A cancelled Timer cannot schedule again, which is why startTimer always builds a new
        // one; both fields keep pointing at the cancelled objects.
        timer?.cancel()
        timerTask?.cancel()
    }

    /**
     * Clears the timing state but keeps duration and taskRunnable, so startTimer(0) afterwards
     * runs the same task again for the full duration.
     */
    fun reset() {
        startTime = 0
        pauseTime = 0
        lastTime = 0
        paused = false
    }

    fun stop() {
        cancelTimer()
        reset()
    }

    /**
     * 继续计时。
     */
    fun resumeTimer() {
        // Only a paused timer restarts. Both branches end the same way: a positive lastTime is
        // scheduled, and otherwise the full duration is.
        if (paused) {
            if (lastTime > 0) {
                startTimer(lastTime)
            } else {
                startTimer(0)
            }
        }
        paused = false
    }

    /**
     * 暂停计时。
     */
    fun pauseTimer() {
        // 已经暂停不进行二次暂停
        if (paused) {
            return
        }
        val currentTime: Long = System.currentTimeMillis()
        pauseTime = currentTime
        val consumeTime: Long = currentTime - startTime
        // Example: a duration of 10000 started at t=1000 and paused at t=4000 gives consumeTime
        // 3000 and lastTime 7000. An elapsed time of zero, or one beyond the duration, leaves
        // lastTime at 0, which resume treats as a full restart.
        if (consumeTime in 1..duration) {
            lastTime = duration - consumeTime
        } else {
            lastTime = 0
        }
        paused = true
        cancelTimer()
    }

    /**
     * 设置目标任务
     * @param time 时长
     * @param taskRunnable 目标task
     */
    fun setTask(time: Long, taskRunnable: Runnable) {
        duration = time
        this.taskRunnable = taskRunnable
    }

    /**
     * 开始计时。
     *
     * @param time 上一次保存的时间
     */
    fun startTimer(time: Long) {
        paused = false
        cancelTimer()
        timer = Timer()
        timerTask = CountdownTask()
        var delay: Long
        delay = if (time <= 0) {
            duration
        } else {
            time
        }
        // Continuing the example, resuming at t=6000 with 7000 sets startTime to 3000, so a pause
        // at t=8000 counts 5000 as consumed.
        timer?.schedule(timerTask, delay)
        // Pause measures elapsed time from here, offset by the part of the duration already used.
        startTime = System.currentTimeMillis() - (duration - delay)
    }

    /**
     * Countdown task
     */
    private inner class CountdownTask : TimerTask() {
        override fun run() {
            // Stops the timer thread only while this is still the current task. taskRunnable is
            // read when the task fires, so a setTask call after the start changes what runs.
            if (timerTask === this) {
                timer?.cancel()
            }
            Threads.runOnMainDelayed { taskRunnable?.run() }
        }
    }
}
