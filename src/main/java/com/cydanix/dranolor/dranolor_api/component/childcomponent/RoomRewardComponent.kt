/*
 * Runs the reward widget inside a live room. It requests reward info once the room and its owner
 * are known, and merges the room flow with the view model's reward flow to show or hide the
 * widget. A countdown runs in the widget, and when it ends the widget shows either a tip state or
 * a claim button; both open a dialog that refetches the info. Websocket award messages update the
 * gold count, the double badge and the countdown in place, play coin and red packet flights, then
 * trigger a new request. The companion's deadline is shared by every instance and reset on logout
 * or room exit; lastRewardInfo and requested are per instance.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.PriceFormatter
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardMessageBean
import com.cydanix.dranolor.dranolor_api.component.viewmodel.RoomRewardViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.RoomRewardJoinFamilyDialog
import com.cydanix.dranolor.dranolor_api.dialog.RoomRewardNextRoundDialog
import com.cydanix.gone
import com.cydanix.makeVisible
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import com.velneto.game.mining.widget.artinum.ArtisticNumberView
import com.daltavia.core.common.event.dranolor.EventExitRoom
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.garden.route.MiscIds
import app.garden.ui.LoopAnimController
import app.garden.ui.NumberFormatter
import app.garden.ui2.FlyAnimator
import app.garden.ui2.SoundEffectPlayer
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import app.storage2.StorageManager
import app.time.ServerClock
import app.event.bus.FlowEventBus
import auth.model.LogoutInfo
import router.Router
import http.launchHttp
import app.spine.ViewLocationUtil
import location.convertPointForView
import app.util7.JsonUtils
import app.wss.WssMessageManager
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/*
   房间内的领取奖励组件
 */
class RoomRewardComponent :
    MVVMComponent<FragmentPublicLiveBinding, Any, RoomRewardViewModel>() {
    /**
     * The deadline is process-wide, so it outlives a single component. It is set only while it is
     * 0, to server now plus roundTotalProgress; for example, now 1000 s and progress 300 s give
     * 1300. Users without a family count down to it.
     */
    companion object {
        //倒计时截止时间，服务器时间的秒值
        var deadline = 0L

        /**
         * This init runs when the companion is first touched. The GlobalScope collector lasts for
         * the whole process and resets the deadline on every logout, so the next account starts a
         * fresh round.
         */
        init {
            GlobalScope.launch {
                FlowEventBus.subscribe(LogoutInfo::class)
                    .collect {
                        deadline = 0L
                    }
            }
        }

        //key为spKey的本地存储上次展示的时间
        private const val LAST_TIPS_SHOW_TIME = "key_room_reward_tips_today_show_time"

        //距离上一次展示提示框是否不足24小时，是的话，就不允许展示了
        private fun isTipsShownToday(): Boolean {
            // The key adds the user id, so each account keeps its own timestamp. A missing value
            // reads as 0, which counts as never shown.
            val lastShowTime = StorageManager.defaultStorage.getLong(
                    LAST_TIPS_SHOW_TIME + AuthSession.userId,
                    0L
                )
            // This is a rolling 24 hour window on the device clock, not a calendar day. A tip
            // shown at 10:00 stays suppressed until 10:00 the next day (86,400,000 ms later).
            return System.currentTimeMillis() < lastShowTime + 24 * 60 * 60 * 1000
        }

        //展示了提示框后，将时间放入本地存储中做标记
        private fun markTipsShownToday() {
            // This is called as soon as the bubble is shown, so later countdown ends inside the
            // window skip the bubble but still update the button.
            StorageManager.defaultStorage.putLong(
                LAST_TIPS_SHOW_TIME + AuthSession.userId,
                System.currentTimeMillis()
            )
        }
    }

    //之前请求出来的数据，做是否刷新布局的判断
    private var lastRewardInfo: RoomRewardInfoBean? = null
    /**
     * It is created on first use. One controller drives both the bounce on stateTextView1 and the
     * scale pulse on textView1.
     */
    private val tipsHelper by lazy { LoopAnimController() }

    //是否已经请求过奖励数据了
    private var requested = false

    /**
     * The collectors are started here and bound to lifecycleScope, so they stop with the
     * component.
     */
    override fun createLifecycle() {
        super.createLifecycle()
        subscribeData()
    }

    override fun onBind() {
        super.onBind()
        val binding = view
    }

    /**
     * This is the not-yet-claimable state. It hides the bubble, stops both animations and resets
     * the label, but a tap still opens the dialog.
     */
    private fun showTips() {
        view?.run {
            stateTextView1.gone()
            tipsHelper.stopDownUpAnim(stateTextView1)
            textView1.text = "5分钟奖励"

            textView1.setOnNoDoubleClickListener { showDialog() }
            tipsHelper.stopScaleAnim(textView1)
        }
    }

    /**
     * Clearing lastRewardInfo means the next showRewardInfo call is not skipped by its equality
     * check, even for identical data.
     */
    private fun hideRewardViews() {
        lastRewardInfo = null
        view?.run {
            roomRewardView.gone()
            textView1.gone()
            stateTextView1.gone()
            tipsHelper.stopDownUpAnim(stateTextView1)
        }
    }

    /**
     * Any id above 0 counts as membership; 0 or a negative id means no family.
     */
    private fun hasFamily(familyId: Int): Boolean {
        return familyId > 0
    }

    /**
     * With a null rect nothing is drawn. The start point is 20 dp right of the rect's left edge at
     * its top, and the end is 62 dp higher. The rect is in screen space, so both points are
     * converted into root's coordinates before the flight.
     */
    private fun showFlyAnim(targetView: View, rect: Rect?, artisticNumberView: ArtisticNumberView?) {
        if (rect == null) return
        view?.run {
            if(flyAnimator == null){
                flyAnimator = FlyAnimator()
            }
            //目标点为开始点上移62dp
            val startPoint = PointF(rect.left.toFloat() + dpToPxInt(20), rect.top.toFloat())
            val endPoint = PointF(startPoint.x, startPoint.y - dpToPxInt(62))
            val layeredView: ViewGroup = root
            flyAnimator?.startFlight(
                layeredView,
                targetView,
                starPosition = convertPointForView(startPoint, layeredView),
                endPosition = convertPointForView(endPoint, layeredView)
            ) { }
        }
    }

    /**
     * The sound starts first and the coin flight follows. The red packet flight comes 500 ms
     * later, and only when redPacket is above 0. Both flights start from roomRewardView's current
     * screen rect.
     */
    private fun showAnim(it: FragmentPublicLiveBinding?, award: RoomRewardInfoBean.Earnings) {
        it?.also {
            lifecycleScope.launch {
                //飘金币动画声音
                val soundPlayer2 = SoundEffectPlayer
                soundPlayer2.playAsset(lifecycleScope, componentContext.context, "mining_game_claim.mp3", 2)
                val coinNum: Long = award.goldVal
                showRewardAnim(0, coinNum, ViewLocationUtil.getScreenRect(it.roomRewardView))
                if (award.redPacket <= 0) return@launch
                delay(500)
                showRewardAnim(1, award.redPacket, ViewLocationUtil.getScreenRect(it.roomRewardView))
            }
        }
    }
    private var flyAnimator: FlyAnimator?=null

    /**
     * Each tap fetches fresh data. If the room or owner id is missing, or the response is null, no
     * dialog opens. A family id above 0 picks the next round dialog; otherwise the join family
     * dialog opens.
     */
    private fun showDialog() {
        lifecycleScope.launchHttp {
            val roomId = DranoLorState.currentRoom?.id
            val ownerId = DranoLorState.currentRoom?.roomOwner?.id
            if(roomId == null || ownerId == null) {
                return@launchHttp
            }
            //打开了弹窗后，每次都重新请求数据
            val joinFamilyRewardInfoBean = viewModel.requestDataSuspend(roomId, ownerId)
            when {
                joinFamilyRewardInfoBean == null -> return@launchHttp//没有数据，不要弹窗
                joinFamilyRewardInfoBean.my_family_id > 0 -> RoomRewardNextRoundDialog.show(
                    joinFamilyRewardInfoBean
                )
                else -> showJoinFamilyDialog(joinFamilyRewardInfoBean)
            }

        }
    }

    /**
     * Reached when a no-family countdown ends. The bouncing bubble appears at most once per 24
     * hours per user, while the label, click and pulse are set every time.
     */
    private fun showGetButton() {
        view?.run {
            //提示可以领取奖励
            if (!isTipsShownToday()) {
                markTipsShownToday()
                stateTextView1.makeVisible()
                tipsHelper.startDownUpAnim(this@RoomRewardComponent, stateTextView1)
                stateTextView1.setOnNoDoubleClickListener {
                    showDialog()
                }
            }
            textView1.text = "领取"

            textView1.setOnNoDoubleClickListener { showDialog() }
            tipsHelper.startScaleAnim(this@RoomRewardComponent, textView1)
        }
    }

    //奖励资源类型， 0=金币   1=红包
    @SuppressLint("SetTextI18n")
    private fun showRewardAnim(type: Int, value: Long, point: Rect?) {
        view?.run {
            val binding = ViewMiningGameStealAnimBinding.inflate(
                LayoutInflater.from(root.context), root, false
            )
            // Forcing LTR keeps the sign and digits in left-to-right order under RTL locales.
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
            when (type) {
                0 -> {
                    binding.primaryImage.setImageResource(MiscIds.icon_gold)
                    binding.text.setNumberText("+${value}")
                }

                1 -> {
                    val redpackgetValue = PriceFormatter.formatMoneyWithUnit(value)
                    binding.primaryImage.setImageResource(MiscIds.icon_redpackge_2)
                    binding.text.setNumberText(redpackgetValue)

                }
            }
            Router.build("/mining/play/reward/sound")
                .navigate()
            //执行飞行动画
            showFlyAnim(binding.root, point, binding.text)
        }
    }

    //展示游戏奖励可以进行下一轮的View图标，显示、隐藏都包含点击打开弹窗的事件
    private fun showRewardInfo(data: RoomRewardInfoBean) {
        // Data equal (==) to what is already shown does nothing, so repeated emissions don't
        // restart the countdown or rebind clicks.
        if (lastRewardInfo == data) return
        view?.run {
            lastRewardInfo = data
            roomRewardView.makeVisible()
            textView1.makeVisible()
            showTips()
            //点击打开弹窗
            roomRewardView.setOnNoDoubleClickListener {
                showDialog()
            }
            //设置金币数量
            data.earnings?.also {
                val coins = it.goldVal
                roomRewardView.setGoldCount(NumberFormatter.format4(coins))
            }
            //设置是否展示双倍图标
            val doubleDeadline = data.double_deadline_unix_s
            // The badge shows only while the server second is at or before the deadline. With a
            // deadline of 1000, second 1000 shows it and second 1001 hides it. It is recomputed
            // only on the next update.
            val isDoubledAndNotExpired = data.is_double && ServerClock.currentTimeMillis() / 1000 <= doubleDeadline
            roomRewardView.setDoubleViewVisible(isDoubledAndNotExpired)

            val progress = data.progress
            // Family members count down to the server's round end, while others use the shared
            // deadline. The reward collector fills that deadline before it calls updateRewardView,
            // whenever progress is present.
            if (progress != null) {
                val hasFamily = hasFamily(data.my_family_id)
                    if (hasFamily) {
                        startRewardCountDown(
                            progress.roundTotalProgress,
                            progress.roundEndUnixS,
                            hasFamily
                        )
                    } else {
                        startRewardCountDown(
                            progress.roundTotalProgress,
                            deadline,
                            hasFamily
                        )
                    }
            }
        }
    }

    //显示未加入家族时，进行下一轮游戏弹窗时需要的弹窗
    private fun showJoinFamilyDialog(it: RoomRewardInfoBean) {
        // A callback value of -1 restores the tip state. Null or any other value stops the bubble
        // and the pulse but leaves the label as it was.
        RoomRewardJoinFamilyDialog.show(it) {
            //弹窗显示结束后，进行的动作
            if (it != null && it == -1) {
                showTips()
            } else {
                view?.run {
                    stateTextView1.gone()
                    tipsHelper.stopDownUpAnim(stateTextView1)
                    tipsHelper.stopScaleAnim(textView1)
                }
            }
        }
    }

    private fun subscribeData() {
        //退出房间时，倒计时马上要重新开始
        lifecycleScope.launch {
            FlowEventBus.subscribe(EventExitRoom::class)
                .collect {
                    deadline = 0L
                }
        }
        //房间数据已经加载出来，房间的模式有可能已经是可显示奖励信息了
        lifecycleScope.launch {
            // The first emission that has both ids sends one request. requested is never cleared
            // here, so later emissions only re-run updateRewardView with the current reward value.
            DranoLorState.roomFlow.collect { room ->
                val roomId = DranoLorState.currentRoom?.id
                val ownerId = DranoLorState.currentRoom?.roomOwner?.id
                if (roomId != null && ownerId != null && !requested) {
                    requested = true
                    viewModel.requestData(roomId, ownerId)
                }
                updateRewardView(room, viewModel.rewardInfoFlow.value)
            }

        }
        //viewModel中奖励信息的接口已经请求出来了
        lifecycleScope.launch {
            viewModel.rewardInfoFlow.collect { rewardInfoBean ->
                val progress = rewardInfoBean?.progress
                // Because the deadline is set only while it is 0, re-emissions such as the refresh
                // after an award don't push the end time forward.
                if (deadline == 0L && progress != null) {
                    val serverNow = ServerClock.currentTimeMillis() / 1000
                    deadline = serverNow + progress.roundTotalProgress
                }
                updateRewardView(
                    DranoLorState.roomFlow.value, rewardInfoBean
                )
            }
        }
        //房间wss关于领取奖励的事件
        lifecycleScope.launch {
            // 1. 获取单例实例和目标类型/锁对象
            val wssMessageManager = WssMessageManager
            // The message payload may already be decoded as another type by another subscriber. If
            // so, the JSON is parsed again under a lock per message type. The second check inside
            // the lock keeps racing subscribers from parsing twice.
            val targetType = object : TypeToken<RoomRewardMessageBean>() {}.type
            val flowLock = wssMessageManager.getLock("GARDEN_IN_ROOM_AWARD")

            wssMessageManager.subscribe("GARDEN_IN_ROOM_AWARD")
                .map { wssMessage ->
                    val data = wssMessage.unboxingData
                    if (data !is RoomRewardMessageBean) {
                        if (wssMessageManager.isDebug) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-1: 订阅的类型type=${targetType},内存中的类型：class=${data?.let { it::class }}"
                            )
                        }
                        synchronized(flowLock) {
                            if (wssMessage.unboxingData !is RoomRewardMessageBean) {
                                if (wssMessageManager.isDebug && data !is RoomRewardMessageBean) {
                                    Log.e(
                                        "TAG-wss",
                                        "subscribe-2: 订阅的类型type=${targetType},内存中的类型：class=${wssMessage.unboxingData?.let { it::class }},重新转换数据"
                                    )
                                }
                                wssMessage.unboxingData =
                                    JsonUtils.fromJson(wssMessage.json, targetType!!)
                            }
                        }
                    }
                    // The nullable cast lets a payload that decodes to null flow through as null,
                    // and the collector ignores it.
                    wssMessage.unboxingData as RoomRewardMessageBean?
                }
                .flowOn(Dispatchers.IO) // 2. map 及其上游在 IO 线程执行
                .collect { rewardInfo ->

                    if (rewardInfo != null) {
                        // 双倍奖励动画区域
                        val doubleDeadline = rewardInfo.double_deadline_unix_s
                        view?.run {
                            roomRewardView.setDoubleViewVisible(
                                rewardInfo.is_double && (ServerClock.currentTimeMillis() / 1000) <= doubleDeadline
                            )
                        }
                        // 奖励金币动画区域
                        rewardInfo.earnings?.also { gameAward ->
                            viewModel.rewardInfoFlow.value?.earnings = gameAward
                            val coins = gameAward.goldVal
                            // 设置金币数量
                            view?.run {
                                roomRewardView.setGoldCount(NumberFormatter.format4(coins))
                            }
                        }
                        //倒计时
                        rewardInfo.progress?.also {
                            // Websocket progress always takes the family path, counting down to
                            // the server's round end.
                            startRewardCountDown(
                                it.roundTotalProgress,
                                it.roundEndUnixS,
                                true
                            )
                        }
                    }

                    // An award plays its animations and then requests fresh info. The new
                    // rewardInfoFlow emission redraws the widget through updateRewardView.
                    rewardInfo?.award?.also { award ->
                        //领取奖励数据
                        showAnim(
                            view,
                            award = award
                        )
                        val roomId = DranoLorState.currentRoom?.id
                        val ownerId =
                            DranoLorState.currentRoom?.roomOwner?.id
                        if (roomId != null && ownerId != null) {
                            viewModel.requestData(roomId, ownerId)
                        }
                    }
                }
        }
    }

    /**
     * 开始房间奖励倒计时。
     */
    private fun startRewardCountDown(
        progressTimeS: Long,
        timeDeadLineUnixS: Long,
        hasFamily: Boolean
    ) {
        // Seconds are converted to milliseconds; for example, 300 s becomes 300000 and 1300 s
        // becomes 1300000. When it ends, family members get the tip state and others get the claim
        // button.
        view?.run {
            roomRewardView.startCountDown(
                lifecycleScope,
                progressTimeS * 1000,
                timeDeadLineUnixS * 1000
            ) {
                if (hasFamily) showTips() else showGetButton()
            }
        }
    }

    /**
     * 更新房间奖励视图的可见性。 当房间是支持奖励的模式，并且奖励信息不为空时，
     * 调用 rewardInfo.isShowReward 来决定是显示还是隐藏奖励信息。
     *
     * @param room 房间信息。
     * @param rewardInfoFlow 奖励信息。
     */
    private fun updateRewardView(room: DranoLorRoom?, rewardInfoFlow: RoomRewardInfoBean?) {
        // If either value is null, the method returns and the views keep their current state. Only
        // modes 20, 22 and 24 can show the widget, and then isShowReward decides.
        if (room != null && rewardInfoFlow != null) {
            when (room.mode) {
                //这三种模式自带房间奖励
                20, 24, 22 -> {
                    if (rewardInfoFlow.isShowReward) {
                        showRewardInfo(rewardInfoFlow)
                    } else {
                        hideRewardViews()
                    }
                }

                else -> {
                    hideRewardViews()
                }
            }
        }
    }
}
