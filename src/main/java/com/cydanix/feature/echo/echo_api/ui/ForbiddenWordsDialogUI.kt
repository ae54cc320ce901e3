/*
 * Dialog that shows a mute message and the time left until the mute ends, closing itself when that
 * time runs out. onCreateView inflates the binding and calls initView. initView makes the first
 * text dismiss the dialog, shows content, draws the countdown once and starts a timer tied to the
 * view lifecycle that redraws it on each tick. time is compared with the current epoch seconds.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.feature.echo.echo_api.databinding.UiForbiddenWordsDialogBinding
import com.cydanix.feature.echo.echo_api.utils.CountDownLifeCycleTimer
import com.daltavia.core.uikit.containers.BaseDialogFragment

import app.util7.DateUtils

/**
 * 禁言框
 */
class ForbiddenWordsDialogUI : BaseDialogFragment() {

    /**
     * 内容
     */
    var content : String? = null
    /**
     * 时间
     */
    var time : Long? = null

    var binding : UiForbiddenWordsDialogBinding? = null

    val timer = CountDownLifeCycleTimer()

    private fun initView(){
        binding?.firstText?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.secondText?.text = content
        setCountDown()
        timer.startCountDown(viewLifecycleOwner){
            // When no time is left, the timer is stopped and the dialog dismissed, and
            // setCountDown still runs once more on that tick.
            if (getDuration() <= 0){
                timer.disposeTimer()
                dismissAllowingStateLoss()
            }
            setCountDown()
        }
    }

    private fun getDuration() : Long{
        val time = System.currentTimeMillis() / 1000
        // Example: time 1000 and now 940 gives 60 seconds; a null time counts as 0 and gives a
        // negative result.
        return (this.time ?: 0L) - time
    }

    @SuppressLint("SetTextI18n")
    private fun setCountDown(){
        val duration = getDuration()
        // The Long duration is narrowed to Int before formatting.
        val day = DateUtils.formatDayTime(duration.toInt(), "天")
        binding?.thirdText?.text = "距离解禁还有：$day"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = UiForbiddenWordsDialogBinding.inflate(inflater)

        initView()

        return binding?.root
    }
}
