/*
 * Shows reward state: two countdown circles, a pair of images shown only together, and a
 * gold-count label. startCountDown runs a coroutine in the caller's scope that polls ServerClock
 * each second, drives both circles, then fills them and calls onFinish.
 */
package com.cydanix.dranolor.dranolor_api.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.setVisibleOrGone
import com.cydanix.dranolor.dranolor_api.databinding.ViewRoomRewardBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import clock.ServerClock

class RoomRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: ViewRoomRewardBinding =
        ViewRoomRewardBinding.inflate(LayoutInflater.from(context), this, true)

    private var countDownJob: Job? = null

    fun setDoubleViewVisible(isDouble: Boolean) {
        binding.imageView1.setVisibleOrGone(isDouble)
        binding.imageView2.setVisibleOrGone(isDouble)
    }

    fun setGoldCount(text: String) {
        binding.stateText1.text = text
    }

    fun startCountDown(scope: CoroutineScope, duration: Long, endTime: Long, onFinish: () -> Unit) {
        // Cancelling any earlier run first keeps two loops from driving the circles at once.
        stopCountDown()
        binding.countdownCircle1.duration = duration
        binding.countdownCircle2.duration = duration
        countDownJob = scope.launch {
            // Updates the progress once per second until the end time is reached
            var currentTime = ServerClock.getCurrentTime()
            // For example, endTime 600000 and duration 300000 give start 300000; at server time
            // 450000 each circle receives 150000, half done.
            val startTime = endTime - duration
            while (currentTime <= endTime) {
                binding.countdownCircle1.setPassTime(currentTime - startTime)
                binding.countdownCircle2.setPassTime(currentTime - startTime)
                delay(1000)
                currentTime = ServerClock.getCurrentTime()
            }
            // Reached once the clock passes endTime, even on the first check; forcing 1 fills the
            // circles even if the last tick showed less.
            binding.countdownCircle1.setProgress(1f)
            binding.countdownCircle2.setProgress(1f)
            onFinish()
        }
    }

    fun stopCountDown(){
        // A cancelled job never reaches onFinish.
        countDownJob?.cancel()
    }

}
