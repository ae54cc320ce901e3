/*
 * Shows the user's own active skill buff as a badge with a live countdown, and hides the badge
 * once the buff's deadline passes. bindData picks a background from effect_id, shows or hides the
 * view, and starts a CountDownTimer for the seconds that remain. Each tick rewrites the label
 * through parseDuration. onFinish posts a SkillBuffFinishEvent and then hides the view. The last
 * bound bean is kept so that a timer cancelled in onDetachedFromWindow can be rebuilt from fresh
 * server time when the view is attached again.
 */
package com.cydanix.dranolor.dranolor_api.skill.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import util.isNullish
import app.event.bus.EventBusProxy
import app.task3.Threads
import com.fennevik.skill.event.SkillBuffFinishEvent
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSkillBuffSelfStateViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import clock.ServerClock
import skill.util.SkillLogUtil

class PublicLiveSelfSkillBuffView : FrameLayout {
    val binding = PublicLiveSkillBuffSelfStateViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only one countdown runs at a time: every path that starts a new one cancels this one first,
     * and null means no countdown is active.
     */
    private var timer: CountDownTimer? = null
    /**
     * The last bean passed to bindData, kept across detach so that onAttachedToWindow can restart
     * the countdown.
     */
    private var boundData: SkillBuffBean? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = boundData
        // Rebinds only when a bean exists and no timer is running, which is the state after a
        // detach cancelled it. The remaining time is recomputed, so a buff that expired meanwhile
        // is hidden instead.
        if (data != null && timer == null) {
            bindData(data)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops ticks and onFinish from touching a detached view, and nulling the
        // field lets onAttachedToWindow see that a restart is needed.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    fun bindData(data: SkillBuffBean) {
        boundData = data
        timer?.cancel()
        timer = null
        val currentTime = ServerClock.currentTimeMillis()
        // deadline_timestamp is in seconds, so it is scaled to compare with the millisecond server
        // clock.
        val deadlineTime = data.deadline_timestamp.times(1000L)
        // effect_id 为 5 时不检查 deadline，其余已过期则隐藏
        if (data.effect_id != 5 && deadlineTime <= currentTime) {
            SkillLogUtil.logDebug("SelfSkillBuffView bind, already arrive at deadline, gone  ${SkillLogUtil.describeBuff(data)}")
            gone(this)
            return
        }

        SkillLogUtil.logDebug("SelfSkillBuffView bind, show ${SkillLogUtil.describeBuff(data)}")

        binding?.apply {
            // Only effects 3 and 2 show the view. Any other id, 5 included, is hidden here, though
            // a countdown may still start below.
            when (data.effect_id) {
                3 -> {
                    stateText.setBackgroundResource(ResourceIds.muteBackground)
                    makeVisible(this@PublicLiveSelfSkillBuffView)
                }
                2 -> {
                    stateText.setBackgroundResource(ResourceIds.garbledBackground)
                    makeVisible(this@PublicLiveSelfSkillBuffView)
                }
                else -> {
                    gone(this@PublicLiveSelfSkillBuffView)
                }
            }
        }

        val currentSec = ServerClock.currentTimeMillis().div(1000)
        // Whole seconds remain: for example, deadline 1000 with the clock at 997500 ms gives 1000
        // - 997 = 3. A result of zero or less hides the view without starting a timer.
        val leftSec = data.deadline_timestamp - currentSec
        if (leftSec > 0) {
            startCountDown(data, leftSec)
        } else {
            gone(this@PublicLiveSelfSkillBuffView)
        }
    }

    private fun startCountDown(bean: SkillBuffBean, leftSec: Long) {
        timer?.cancel()
        // The total runs for leftSec converted to milliseconds, with one tick per second.
        timer = object : CountDownTimer(leftSec.times(1000L), 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                Threads.runOnMainDelayed {
                    binding?.apply {
                        // Labels exist only for effects 3 and 2; other ids leave the text
                        // unchanged on each tick.
                        when (bean.effect_id) {
                            3 -> {
                                stateText.text = "禁言 (${parseDuration(millisUntilFinished.div(1000))})"
                            }
                            2 -> {
                                stateText.text = "胡言乱语 (${parseDuration(millisUntilFinished.div(1000))})"
                            }
                        }
                    }
                }
            }

            override fun onFinish() {
                // The finish event is posted only for effects 3 and 2, but the view is hidden for
                // every id.
                when (bean.effect_id) {
                    3 -> {
                        EventBusProxy.post(SkillBuffFinishEvent(bean))
                    }
                    2 -> {
                        EventBusProxy.post(SkillBuffFinishEvent(bean))
                    }
                }
                Threads.runOnMainDelayed {
                    gone(this@PublicLiveSelfSkillBuffView)
                }
            }

        }.apply {
            start()
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds. For example, 3725 gives 1, 2 and 5,
     * formatted as "01:02:05". 65 gives "01:05", because the hour part is empty when hours is
     * zero.
     */
    fun parseDuration(duration: Long): String {
        val hours = duration.div(60).div(60)
        val minutes = duration.minus(hours.times(60).times(60)).div(60)
        val seconds = duration.minus(hours.times(60).times(60)).minus(minutes.times(60))
        val secondsFormat = if (seconds > 0) getFormatStr(seconds) else "00"
        val minutesFormat = if (minutes > 0) getFormatStr(minutes) else "00"
        val hoursFormat = if (hours > 0) getFormatStr(hours) else ""

        return if (!isNullish(hoursFormat)) {
            "$hoursFormat:$minutesFormat:$secondsFormat"
        } else "$minutesFormat:$secondsFormat"
    }

    private fun getFormatStr(second: Long): String {
        // Values below 10 get a leading zero, and anything above 60 renders as "00".
        return if (second > 60) {
            "00"
        } else {
            if (second < 10) {
                "0$second"
            } else "$second"
        }

    }
}
