/*
 * Drives a waiting screen while an audio call match is requested. On first view creation it
 * injects router values, registers on the event bus and schedules two main-thread tasks: a repeat
 * request every 20 seconds and a timeout at 118 seconds, while a one-second Timer keeps elapsed
 * time. Each way out (exit dialog, timeout, accept or refuse event) records a CallStatEvent with
 * the elapsed seconds and page source. Exit and timeout also send a final requestMatch, and accept
 * does so conditionally. onDestroy unregisters, stops the timer and clears pending tasks.
 */
package com.brimenia.live.api.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.member.bean.EventEnterRoom
import cn.com.elradex.member.bean.EventLoveRoomRefuse
import com.brimenia.live_api.databinding.LiveCallSpeedMatchFragmentLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog
import com.match.call.module.contract.CallMatchPresenter
import com.match.call.module.contract.CallMatchView
import com.match.call.module.presenter.impl.CallMatchPresenterImpl
import com.stat.live.core.event.CallStatEvent
import com.stat.live.core.tracker.CallStatTracker
import app.util.StringUtils
import app.log6.LogUtil
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import app.router.config.Router
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveCallMatchFragment : BaseFragment(), CallMatchView {
    private var binding: LiveCallSpeedMatchFragmentLayoutBinding? = null
    private var timer: Timer? = null
    /**
     * Whole seconds since the first timer tick, reported in every CallStatEvent.
     */
    private var elapsedSeconds = 0
    /**
     * Zero means not started yet; the first tick sets it.
     */
    private var startCallTimeMillis: Long = 0
    private val tag = LiveCallMatchFragment::class.java.simpleName
    private var presenter: CallMatchPresenter? = CallMatchPresenterImpl(this)
    private val mainHandler = Handler()
    var callType: Int? =null
    var matchId: String?=null
    /**
     * Passed as the second argument of the periodic requestMatch. The final requests on exit,
     * timeout and accept pass 1 instead.
     */
    var mode = 2
    var pageType: Int? = null
    // 定时器每秒发送 6 号消息，用于刷新通话时长
    private val tickHandler = Handler(
        Looper.getMainLooper()
    ) { msg: Message? ->
        LogUtil.debug("LiveCallAudioFragment", "handler:: msg = " + msg + ", what = " + msg!!.what)
        if (msg.what == 6) {
            updateElapsedTime()
        }
        true
    }

    private fun resolvePageSource(): String {
        // A blank matchId means random matching, whatever pageType holds.
        if (StringUtils.isEmpty(matchId)) {
            return "random_match"
        }
        return when (pageType) {
            0 -> "personal_page"

            1 -> "msg_page"

            else -> ""
        }
    }

    private fun setLiveTimer(status: Boolean) {
        if (status) {
            //启动定时器
            timer?.cancel()
            timer = null
            timer = Timer()
            try {
                // First tick at delay 0, then one every 1000 ms.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        tickHandler.sendEmptyMessage(6)
                    }
                }, 0, 1000)
            } catch (e: Exception) {
                LogUtil.error("LiveCallVideoFragment", "setLiveTimer:: startTimer:: ex = " + e.message)
            }
        } else {
            //关闭定时器
            timer?.cancel()
            timer = null
        }
    }

    override fun clearViewCache() {
    }

    private fun showExitDialog() {
        val alertDialog = CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
            override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                binding?.let {
                    // Exit is recorded with false in the third argument, as in the timeout and
                    // refuse paths. Accept passes true.
                    val statEvent = CallStatEvent(
                        "audio",
                        matchId,
                        false,
                        elapsedSeconds,
                        resolvePageSource()
                    )
                    statEvent.prepare()
                    CallStatTracker.track(statEvent)
                    // callType falls back to 6 when unset, and mode 1 is passed here instead of
                    // the mode field.
                    presenter?.requestMatch(callType ?: 6, 1, matchId, pageType)
                    AnalyticsUtil.finishPage()
                }

            }

            override fun onNegativeClick(dialog: CustomLiveVideoDialog) {
            }
        })

        alertDialog.show()
        // Texts are set after show(), on the already visible dialog.
        alertDialog.setTitleText("你正在呼叫中")
        alertDialog.setContentText("确定要退出吗？")
        alertDialog.setNegativeText("再等等")
        alertDialog.setPositiveText("退出")
    }

    private fun updateElapsedTime() {
        // 通过本地时间计算时长
        LogUtil.debug(
            "LiveCallVideoFragment",
            "showTimerStr :: startCallTimeMills = $startCallTimeMillis"
        )
        // Example: the first tick at 1,000,000 ms sets the start, and a tick at 1,002,500 ms gives
        // 2500 ms, stored as 2 seconds.
        if (startCallTimeMillis == 0L) {
            startCallTimeMillis = System.currentTimeMillis()
        }
        val now = System.currentTimeMillis()
        val elapsed = now - startCallTimeMillis
        elapsedSeconds = (elapsed / 1000).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view destruction until onDestroy, so a recreated view reuses it and
        // this setup runs once.
        if (binding == null) {
            binding = LiveCallSpeedMatchFragmentLayoutBinding.inflate(inflater, container, false)
            Router.inject(this, LiveCallMatchFragment::class.java)
            EventBusHelper.register(this)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        binding = null
        setLiveTimer(false)

        // Removes both the repeat and timeout tasks so neither fires after the fragment is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun initView() {
        setStatusColor(Color.parseColor("#131220"))

        // Repeats fire at 20, 40, 60, 80 and 100 seconds, so five repeat requests precede the
        // timeout at 118 seconds.
        mainHandler.postDelayed(repeatMatchTask, 1000 * 20.toLong())
        mainHandler.postDelayed(timeoutTask, 1000 * 118.toLong())

        LogUtil.info(tag, "开始匹配...")

        binding?.ivSvga?.setSvg("speed_match.svga")

        binding?.ivBack?.setOnClickListener {
            showExitDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // System back behaves like the back icon and asks before leaving.
        setOnBackListener { showExitDialog() }

        setLiveTimer(true)
    }

    private val repeatMatchTask = object : Runnable {
        override fun run() {
            // Reschedules itself only while callType is set. Without it the page ends after a
            // failure toast.
            callType?.let {
                presenter?.requestMatch(it, mode, matchId,pageType)
                mainHandler.postDelayed(this, 1000 * 20.toLong())
            } ?: run{
                ToastUtils.show("呼叫失败")
                AnalyticsUtil.finishPage()
            }
            LogUtil.info(tag, "持续匹配线上用户...")
        }
    }

    private val timeoutTask = object : Runnable {
        override fun run() {
            // Unlike the other final requests, this one carries an extra trailing 1. The stat
            // event is then tracked with false.
            presenter?.requestMatch(callType ?: 6, 1, matchId, pageType, 1)

            val statEvent = CallStatEvent(
                "audio",
                matchId,
                false,
                elapsedSeconds,
                resolvePageSource()
            )
            statEvent.prepare()
            CallStatTracker.track(statEvent)
            ToastUtils.show("呼叫失败")
            // The page is finished only while the binding exists.
            binding?.let { AnalyticsUtil.finishPage() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptMatchRequest(event: EventEnterRoom) {
        binding?.let {
            val statEvent = CallStatEvent(
                "audio",
                matchId,
                true,
                elapsedSeconds,
                resolvePageSource()
            )
            statEvent.prepare()
            CallStatTracker.track(statEvent)
            // The closing request is skipped only when a matchId is present and pageType is 1, the
            // message-page source.
            if (StringUtils.isEmpty(matchId) || pageType != 1){
                presenter?.requestMatch(callType ?: 6, 1, matchId, pageType)
            }
            AnalyticsUtil.finishPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refuseMatchRequest(event: EventLoveRoomRefuse) {
        val statEvent = CallStatEvent(
            "audio",
            matchId,
            false,
            elapsedSeconds,
            resolvePageSource()
        )
        statEvent.prepare()
        CallStatTracker.track(statEvent)

        // Falls back to a fixed text when the event carries no content.
        ToastUtils.show(if (!StringUtils.isEmpty(event.content)) event.content else "对方已拒绝")
        AnalyticsUtil.finishPage()
    }
}
