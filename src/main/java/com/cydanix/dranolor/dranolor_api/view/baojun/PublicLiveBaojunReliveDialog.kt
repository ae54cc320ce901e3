/*
 * Shows a revive prompt with three actions: spend coins to revive at once, wait out a countdown,
 * or close. onCreateView inflates the binding once, fills the buttons through initView and logs an
 * exposure event. show registers a countdown observer that rewrites the wait label on each tick
 * and dismisses the dialog at zero, and onDismiss unregisters it. A successful revive request
 * dismisses the dialog and posts a ReviveEvent on the event bus.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaojunReliveDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.api4.RetrofitProvider as ApiServiceFactory
import app.api.room.DranoLorApi as PublicPacketRainLiveService
import app.dranolor.state.RoomRepository as LiveRoomStore
import relive.ReliveCountDownManager as CountDownManager
import app.route.live.chat.expression.SpanImageBuilder as ImageSpanFactory
import app.analytics3.AnalyticsSdk as ServiceLocator
import analytics.event2.AnalyticsEvent
import analytics.AnalyticsTracker as SensorsTrackService
import network.request
import app.event.bus.EventBusProxy as EventBusHelper
import events.ReviveEvent
import app.time.ServerClock as TimeUtils

class PublicLiveBaojunReliveDialog : BaseDialogFragment() {

    private var mBinding: PublicLiveBaojunReliveDialogBinding? = null

    private var mCountDownSeconds = 0L

    // 复活费用
    private var reliveCost: Int? = 99

    /**
     * Reads reborn_gold_val from the red-packet-rain section of the module config. It returns 99
     * when the config or that section is absent, and null when the section exists but the value
     * itself is null.
     */
    private fun getReliveCost(): Int? {
        var costStr: Int? = 99
        val gift_gold_exchange_rate_cfg = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
        gift_gold_exchange_rate_cfg?.red_packet_rain_cfg?.let { cfg ->
            gift_gold_exchange_rate_cfg?.let {
                costStr = cfg.reborn_gold_val
            }
        }
        return costStr
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.tvGoRedeemNow?.let { reliveNow ->
                val sp = SpannableStringBuilder()
                sp.append("立即复活")//第一个字段
                // The coin bitmap becomes an inline image span placed between the text and the
                // amount.
                val bitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.public_live_my_money_icon)
                sp.append(ImageSpanFactory.buildImageSpan(bitmap))
                // A null config value falls back to reliveCost, so the label reads 立即复活, then the
                // coin icon, then 99.
                sp.append((getReliveCost() ?: reliveCost).toString())
                reliveNow.text = sp
            }
            //关闭按钮
            binding.ivClosePop?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            //立即复活
            binding.tvGoRedeemNow?.setOnClickListener(object : NoDoubleClickListener() {
                // Sends the revive request and logs the click. The dialog closes only if the
                // request succeeds.
                override fun onNoDoubleClick(v: View?) {
                    apiReliveNow()
                    sensorsCommonPopupClick("click_ouni_revive_Immediate")
                }
            })
            //等待复活
            binding.tvWaitRevive?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    sensorsCommonPopupClick("click_ouni_revive_wait")
                }
            })
        }
    }

    /**
     * 复活
     */
    private fun apiReliveNow() {
        // The request targets the current room's id, which is null when no room is set.
        var liveService = ApiServiceFactory.create(PublicPacketRainLiveService::class.java)
        var roomId = LiveRoomStore.getCurrentRoom()?.id
        liveService.revive(roomId).request {
            // Only the success callback is set, so a failed request leaves the dialog showing.
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
                EventBusHelper.post(ReviveEvent())
            }
        }
    }

    /**
     * Formats seconds as zero-padded mm:ss: 125 gives 02:05, 45 gives 00:45 and 7 gives 00:07.
     * Minutes are not capped, so 6000 gives 100:00.
     */
    private fun getCountDownStr(lastSeconds: Long): String {
        var countdown_str = ""
        if (lastSeconds >= 60) {
            val min = lastSeconds / 60
            var minStr = min.toString()
            if (min < 10) {
                minStr = "0" + minStr
            }
            val s = lastSeconds % 60
            var ss = s.toString()
            if (s < 10) {
                ss = "0" + ss
            }
            countdown_str = minStr + ":" + ss
        } else {
            var ss = lastSeconds.toString()
            countdown_str = if (lastSeconds < 10) {
                "00:0$ss"
            } else {
                "00:$ss"
            }
        }
        return countdown_str
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guard runs inflation, label setup and the exposure event once per fragment instance.
        // Later calls return the same root view.
        if (mBinding == null) {
            mBinding = PublicLiveBaojunReliveDialogBinding.inflate(inflater, container, false)

            // Seconds until revive are the member's revive_timestamp minus server time in seconds,
            // e.g. 1030 - 1000 = 30. A missing timestamp counts as 0 and gives a negative value.
            mCountDownSeconds = (LiveRoomStore.DranoLorState.peldeTiaMember?.role?.revive_timestamp ?: 0L) - (TimeUtils.currentTimeMillis() / 1000)

            initView()
            sensorsCommonPopupExpose()
        }
        return mBinding?.root
    }

    //倒计时观察者
    private val reliveCountDownObserver =
        object : CountDownManager.Observer {
            override fun onStopCountDown() {
            }

            override fun onStartCountDown(lastSecond: Long) {
            }

            // Each tick above zero writes 等待复活 plus mm:ss into the wait button. Zero or below
            // closes the dialog.
            override fun onReliveCountDown(lastSecond: Long) {
                if (lastSecond > 0) {
                    mBinding?.tvWaitRevive?.text = "等待复活" + getCountDownStr(lastSecond)
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes the observer added in show, so later ticks no longer reach this dialog's views
        // after it closes.
        CountDownManager.removeObserver(reliveCountDownObserver)
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        super.show(manager, tag)
        // The observer is added right after the show transaction. In this class only this show
        // overload registers it, and onDismiss pairs it with one removal.
        CountDownManager.addObserver(reliveCountDownObserver)
    }

    /**
     * Logs one common_popup_expose event tagged with the current room id. Nothing is tracked if
     * the tracker service lookup returns null.
     */
    private fun sensorsCommonPopupExpose() {
        val event = "common_popup_expose"
        val properties = AnalyticsEvent(event)
            .put("\$title", "FamilyAudio")
            .put("popup_type", "ouni_revive")
            .put("attachment_id", LiveRoomStore.getCurrentRoom()?.id)
        ServiceLocator.getService(SensorsTrackService::class.java)?.track(properties)
    }

    /**
     * Logs a common_popup_click event with the given button label, e.g. click_ouni_revive_wait,
     * plus the current room id.
     */
    private fun sensorsCommonPopupClick(popup_button_content: String) {
        val event = "common_popup_click"
        val properties = AnalyticsEvent(event)
            .put("\$title", "FamilyAudio")
            .put("popup_type", "ouni_revive")
            .put("popup_button_content", popup_button_content)
            .put("attachment_id", LiveRoomStore.getCurrentRoom()?.id)
        ServiceLocator.getService(SensorsTrackService::class.java)?.track(properties)
    }
}
