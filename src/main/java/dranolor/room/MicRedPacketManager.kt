package dranolor.room

import android.os.Handler
import android.os.Looper
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The mic red packet: while the user sits on a mic a countdown runs towards a reward. The red
 * packet badges listen here. The state goes out as an action: 0 idle, 1 reward ready, 2 countdown
 * started, 3 paused, 4 resumed.
 */
object MicRedPacketManager {
    private const val TAG = "MicRedPacketManager"

    interface RedPacketListener {
        fun onRedPackageData(data: PublicLiveRedPackageView.RedPackageData)
        fun onCountDownTick(secondTime: Long)
        fun onWalletScoreChanged(score: Long)
        fun onSpeakPrompt(text: String, isInRoom: Boolean)
        fun onExtraReward(score: Long)
        fun onRedPacketInfo(redPackageBean: OnMicRedPacketBean?, action: Int)
    }

    private val listeners = CopyOnWriteArrayList<RedPacketListener>()
    private val guideObservers = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var redPacketCallback: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    private var info: OnMicRedPacketBean? = null
    private var action = 0
    private var running = false
    private var seconds = 0L

    private val tick = object : Runnable {
        override fun run() {
            seconds++
            listeners.forEach { it.onCountDownTick(seconds) }
            handler.postDelayed(this, 1000L)
        }
    }

    private fun api(): DranoLorApi = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)

    fun addListener(listener: RedPacketListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: RedPacketListener) {
        listeners.remove(listener)
    }

    fun addGuideObserver(observer: (Boolean) -> Unit) {
        guideObservers.add(observer)
        observer(checkShowOnMicGuide())
    }

    fun setRedPacketCallback(callback: () -> Unit) {
        redPacketCallback = callback
    }

    private fun notifyData() {
        val data = PublicLiveRedPackageView.RedPackageData().apply {
            action = this@MicRedPacketManager.action
            data = info
        }
        listeners.forEach { it.onRedPackageData(data) }
    }

    /** The user is on a mic of the current room. */
    fun isSelfOnMicThree(): Boolean = DranoLorState.micController?.isCurrentUserOnMic() == true

    /** The on-mic guide shows in a room while the user is not on a mic. */
    fun checkShowOnMicGuide(): Boolean = DranoLorState.currentRoom != null && !isSelfOnMicThree()

    /** Starts (or resumes) the countdown; the room calls this when the user takes a mic. */
    fun startTask() {
        if (running) return
        running = true
        action = if (seconds > 0) 4 else 2
        LogFacade.info(TAG, "startTask :: action = $action")
        notifyData()
        handler.postDelayed(tick, 1000L)
        guideObservers.forEach { it(false) }
    }

    /** Pauses the countdown; the room calls this when the user leaves the mic. */
    fun stopTask() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        action = 3
        LogFacade.info(TAG, "stopTask :: seconds = $seconds")
        notifyData()
        listeners.forEach { it.onRedPacketInfo(info, action) }
        guideObservers.forEach { it(checkShowOnMicGuide()) }
    }

    fun onExitRoom(showToast: Boolean) {
        stopTask()
        action = 0
        notifyData()
    }

    /** Loads the red packet state from the server and hands it to the listeners. */
    fun refreshRedPacket(type: Int) {
        api().micActivityInfo().enqueueResponse(false) {
            onSuccess { _, bean ->
                LogFacade.info(TAG, "refreshRedPacket :: type = $type")
                info = bean
                notifyData()
                listeners.forEach { it.onRedPacketInfo(info, action) }
                redPacketCallback?.invoke()
            }
        }
    }

    fun reloadRewardInfo() {
        refreshRedPacket(0)
    }

    fun refreshAmount() {
        refreshRedPacket(1)
    }

    /** Signs the user in for today's mic activity. */
    fun checkSignDialog() {
        api().micActivitySign().enqueueResponse(false) {
            onSuccess { _, bean ->
                info = bean ?: info
                listeners.forEach { it.onRedPacketInfo(info, action) }
            }
        }
    }

    /** Shows the current red packet state; source tells where the check came from. */
    fun checkShowDialog(source: Any?) {
        LogFacade.info(TAG, "checkShowDialog :: source = $source")
        if (info == null) refreshRedPacket(0) else listeners.forEach { it.onRedPacketInfo(info, action) }
    }

    fun release() {
        running = false
        handler.removeCallbacks(tick)
        redPacketCallback = null
        guideObservers.clear()
    }
}
