package com.velneto.game.mining.component.subcomponent

import android.view.View
import com.cydanix.gone
import com.cydanix.makeVisible
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.bean.RecommendRoomInfo
import com.velneto.game.mining.view.GardenGameEntryView
import com.daltavia.core.common.event.dranolor.EventExitRoom
import app.garden.api2.GardenApi
import app.garden.route.MiscIds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import o0O0oOo.o0000O0O_2
import app.session.AuthSession
import app.common3.ToastUtils

/**
 * GardenGameEntryComponent — 花园游戏入口组件
 */
class GardenGameEntryComponent {

    /** 初始化玩伴入口 */
    private suspend fun initPlaymateEntry(view: GardenGameEntryView) {
        val api = GardenApi.create()
        val result = api.playmateState()
        // A null result leaves the tips view as it was.
        if (result != null) {
            // A playmate request takes precedence over the steal hint when both are true.
            if (result.hasPlaymateApply) {
                view.binding.playmateEntryTips.makeVisible()
                view.binding.playmateEntryTips.setImageResource(MiscIds.playmateApplyIcon)
            } else if (result.canSteal) {
                view.binding.playmateEntryTips.makeVisible()
                view.binding.playmateEntryTips.setImageResource(MiscIds.playmateStealIcon)
            } else {
                view.binding.playmateEntryTips.gone()
            }
        }
    }

    /**
     * 获取推荐房间并进入，没有可用房间时提示
     */
    private suspend fun recommendRoomJoin() {
        val api = GardenApi.create()
        val item: RecommendRoomInfo.Item? = api.recommendRoom()
        // Ids of zero or below count as no room.
        if (item != null && item.id > 0) {
            openLiveRoomOf(this, item.id)
        } else {
            ToastUtils.showText("暂无推荐房间")
        }
    }

    /**
     * 展示首充 TIPS，5 秒后隐藏
     */
    private suspend fun showFirstChargeTips(view: GardenGameEntryView) {
        // The tips appear 0.5 s after the call and hide 5 s after appearing.
        delay(500)
        val tipsView = view.binding.firstChargeTips
        tipsView.makeVisible()
        // 仅拼接日志文本，不输出
        "tryShowShowFirstChargeEntry: 2 tipsView=${tipsView.visibility == View.VISIBLE}"
        // The subscribed flag is set before the 5 s wait, so it stays set even if the wait is cut
        // short.
        setHasSubscribed(true)
        delay(5000)
        tipsView.gone()
        "tryShowShowFirstChargeEntry: 3 tipsView=${tipsView.visibility == View.VISIBLE}"
    }
    class EntryClickListener(private val view: GardenGameEntryView) : (View) -> Unit {
        override fun invoke(p1: View): Unit = onTap(p1)
        fun onTap(it: View) {
            view.binding.entryButton.performClick()
        }
    }

    class CanShowWeakGuideRef(private val component: GardenGameEntryComponent) : (Continuation<Boolean>) -> Any? {
        override fun invoke(p1: Continuation<Boolean>): Any? = canShowWeakGuideOf(component, p1)
    }

    class GameInfoCollector(private val component: GardenGameEntryComponent) : FlowCollector<GardenGameInfoBean> {
        override suspend fun emit(value: GardenGameInfoBean): Unit = emitGameInfo(value)
        suspend fun emitGameInfo(bean: GardenGameInfoBean) {
            updateGameInfoOf(component, bean)
        }
    }

    class UpgradeResultCollector(private val component: GardenGameEntryComponent) : FlowCollector<MiningGameUpgradeResultBean> {
        override suspend fun emit(value: MiningGameUpgradeResultBean): Unit = emitUpgradeResult(value)
        suspend fun emitUpgradeResult(bean: MiningGameUpgradeResultBean?) {
            // Null results and any grade other than 3 are ignored; only reaching grade 3 can show
            // the first-charge entry, and only if the status check passes.
            if (bean == null || bean.garden_grade != 3L) return
            if (checkFirstChargeStatusOf(component)) {
                showFirstChargeEntryOf(component)
            }
        }
    }

    class ExitRoomCollector(private val component: GardenGameEntryComponent) : FlowCollector<EventExitRoom> {
        override suspend fun emit(value: EventExitRoom): Unit = emitExitRoom(value)
        suspend fun emitExitRoom(room: EventExitRoom) {
            // Leaving a room always resets the view to off-mic.
            updateOnMicViewOf(component, false, getRootViewModelOf(component).gameInfo)
        }
    }

    class RoomMessageCollector(private val component: GardenGameEntryComponent) : FlowCollector<DranoLorRoomMsgCommon> {
        override suspend fun emit(value: DranoLorRoomMsgCommon): Unit = emitRoomMessage(value)
        suspend fun emitRoomMessage(common: DranoLorRoomMsgCommon?) {
            // 仅拼接日志文本，不输出
            "subscribeMessage:message=$common"
            // Only messages about the current session user change the mic view; messages about
            // other members return early.
            if (common?.member?.id != AuthSession.getUserId()) return
            // A missing member counts as not on mic.
            val inMic = common?.member?.isInMic() == true
            updateOnMicViewOf(component, inMic, getRootViewModelOf(component).gameInfo)
        }
    }

    class RoomMessageCallback : o0000O0O_2<DranoLorRoomMsgCommon>()
}
