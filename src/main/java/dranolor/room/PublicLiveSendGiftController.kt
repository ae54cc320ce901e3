/*
 * Runs the gift panel and the gift animations of a public chat room, tying the room's mic seat
 * views to where effects land on screen. setupGiftPanels must run first: it stores the fragment
 * manager, binding and container ids, then finds or adds a tagged effect fragment. setMicViews
 * records the seat views; every resetMicPositions rereads their screen positions into two parallel
 * lists, centered points and raw position plus size. showPublicLiveQuadeLio shows the gift panel
 * and wires its callbacks, so sends go through sendGift and every result passes
 * handleHttpPacketEffect before onSendSuccess. handleHttpPacketEffect routes each gift to
 * showGiftEffect, a ring dialog or the rose effect, while the repeat-click button reuses the last
 * gift and receivers kept in shared fields.
 */
package dranolor.room

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import gift.apm.GiftApmReporter
import app.boot.QuadeLioService
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.RoomModeMapper
import app.dranolor.state.DranoLorState
import app.gift.effect.GiftEffectManager
import app.gift.panel.BlindBoxZalvonorPanel
import app.gift.panel.MemberListProvider
import app.gift.panel.MemberPanel
import app.gift2.SelectedModeHolder
import app.gift4.MicPositionCalculator
import app.live.room.AppBrand
import app.gift.request.GiftRepository
import com.daltavia.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.business.gift.view.panel.panel.GiftBasePanel
import java.util.UUID
import app.live.room.PkSource
import app.live.room.PlayPanelType
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.session.AuthSession
import app.storage2.StorageManager
import app.util7.JsonUtils
import app.spine.dp2px
import app.util8.StringSetHolder
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.MicPositionInfo
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.business.gift.common.widget.GiftRepeatClickView

/**
 * 公聊房的礼物面板与礼物动效处理。
 */
class PublicLiveSendGiftController {

    private val logTag = "PublicLiveSendGiftController"

    /**
     * Seat views in the order setMicViews got them, minus nulls; view i stands for mic_num i + 1
     * in every seat lookup below.
     */
    private val micViews = ArrayList<View>()

    /**
     * Last gift sent from a classic panel, resent by the repeat-click button; cleared when the
     * button hides or a non-classic panel sends.
     */
    private var gift: Gift? = null

    /**
     * Receivers paired with gift for the repeat click; set and cleared together with it.
     */
    private var targetMembers: List<Member>? = null

    private var lastGiftKey = ""

    /**
     * Id of the last classic-panel gift, -1 when none; a different id hides the repeat button
     * first so its counter restarts.
     */
    private var currentGiftId = -1

    private var binding: FragmentPublicLiveBinding? = null
    /**
     * Tag used both to find an existing effect fragment and to add a new one, so at most one is
     * added under this tag by initEffect.
     */
    private val effectTag: String = "public_live_gift_effect_panel"
    private var effectFragment: GiftEffectView? = null
    private var quadeLio: BlindBoxZalvonorPanel? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Both container ids start at 0, and every use falls back to 0 when setupGiftPanels passed
     * null.
     */
    private var quadeLioContainerId: Int? = 0
    private var giftEffectContainerId: Int? = 0
    /**
     * 麦位位置
     */
    private var micPointList: MutableList<PointF>? = null
    /**
     * Parallel to micPointList: entry i of each comes from the same seat view, but this one keeps
     * the uncentered top-left plus the view size.
     */
    private var micInfoList: MutableList<MicPositionInfo>? = null

    /**
     * Appends exactly one entry to each list per view, keeping both lists the same length; if
     * resetMicPositions has not created the lists yet, nothing is stored.
     */
    private fun collectMicPosition(view: View?) {
        if (view == null) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val originalX = location[0].toFloat()
        val originalY = location[1].toFloat()
        val centeredPoint = centerMicPoint(view, PointF(originalX, originalY))
        micPointList?.add(centeredPoint)
        val micPositionInfo = MicPositionInfo()
        micPositionInfo.position = PointF(originalX, originalY)
        micPositionInfo.width = view.width
        micPositionInfo.height = view.height
        micInfoList?.add(micPositionInfo)
    }

    /**
     * Moves the view's top-left point so that a 68dp square sits centered in the view, and returns
     * the same PointF it was given. For example, a view 300px wide with 68dp = 204px shifts x by
     * (300 - 204) / 2 = 48. A width or height of 0, as in a view not laid out yet, leaves that
     * axis unchanged.
     */
    private fun centerMicPoint(view: View, point: PointF): PointF {
        val measuredWidth = view.width
        val measuredHeight = view.height
        if (measuredWidth > 0) {
            val targetSize = 68f.dp2px()
            point.x += (measuredWidth - targetSize) / 2f
        }
        if (measuredHeight > 0) {
            val targetSize = 68f.dp2px()
            point.y += (measuredHeight - targetSize) / 2f
        }
        return point
    }

    /**
     * Reuses the tagged fragment only while it is attached and has a context; otherwise it asks
     * QuadeLioService for a new effect view and adds its fragment with commitAllowingStateLoss, so
     * adding still goes ahead after state is saved. A reused fragment is cast straight to
     * GiftEffectView.
     */
    private fun initEffect() {
        val fragment: Fragment? = fragmentManager?.findFragmentByTag(effectTag)
        logInfo(logTag, "showEffect::initGiftEffect::fragment.isDetached=${fragment?.isDetached},fragment.context=${fragment?.context},mFragmentManager?.isDestroyed=${fragmentManager?.isDestroyed},mFragmentManager?.isStateSaved=${fragmentManager?.isStateSaved}")
        if (fragment != null && fragment.context != null && !fragment.isDetached) {
            effectFragment = fragment as GiftEffectView
        } else {
            //创建新的gift effect fragment 用于播放礼物效果
            effectFragment = QuadeLioService.createEffectFragment()
            val effectViewFragment: Fragment? = effectFragment?.fragment
            if (effectViewFragment != null) {
                fragmentManager?.beginTransaction()?.add(giftEffectContainerId ?: 0, effectViewFragment, effectTag)?.commitAllowingStateLoss()
            }
        }

        // Seat positions are read again here so the lists match the current layout before any
        // effect uses them.
        resetMicPositions()
    }

    /**
     * Rereads positions, then walks mic_areas and, for each seat whose uid matches a receiver,
     * takes micInfoList at mic_num - 1. A missing mic_num gives -1 and is skipped, as is any index
     * past the number of seat views. The result follows mic_areas order, not the receivers' order.
     * A receiver on no seat adds nothing. For example, mic_num 3 maps to index 2 and needs at
     * least three seat views.
     */
    private fun getMicPositionInfosByReceivers(targets: List<Member>?): List<MicPositionInfo> {
        resetMicPositions()
        val list = mutableListOf<MicPositionInfo>()
        val micList = DranoLorState.currentRoom?.mic_areas
        micList?.forEach { mic ->
            targets?.forEach { receiver ->
                if (mic.uid == receiver.id) {
                    val count = (mic.mic_num ?: 0) - 1
                    if (count > -1 && count < (micInfoList?.size ?: 0)) {
                        micInfoList?.getOrNull(count)?.let {
                            list.add(it)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Same seat matching as getMicPositionInfosByReceivers, but it returns the centered points
     * from micPointList.
     */
    private fun getMicPositionsByReceivers(targets: List<Member>?): List<PointF> {
        resetMicPositions()
        val list = mutableListOf<PointF>()
        val micList = DranoLorState.currentRoom?.mic_areas
        micList?.forEach { mic ->
            targets?.forEach { receiver ->
                if (mic.uid == receiver.id) {
                    val count = (mic.mic_num ?: 0) - 1
                    if (count > -1 && count < (micPointList?.size ?: 0)) {
                        micPointList?.getOrNull(count)?.let {
                            list.add(it)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Millisecond epoch time as text, used as the timestamp in APM reports.
     */
    private fun getCurrentTime(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Writes only when LogManager returns a LogWriter service; a null service drops the line.
     */
    private fun logInfo(tag: String, msg: String) {
        LogManager.instance.getService(LogWriter::class.java)?.i(tag, msg)
    }

    /**
     * Must run before any effect is shown, because initEffect and later effects use the fragment
     * manager and container ids stored here.
     */
    fun setupGiftPanels(
        fragmentManager: FragmentManager?,
        binding: FragmentPublicLiveBinding?,
        quadeLioContainerId: Int?,
        giftEffectContainerId: Int?
    ) {
        this.binding = binding
        this.fragmentManager = fragmentManager
        this.quadeLioContainerId = quadeLioContainerId
        this.giftEffectContainerId = giftEffectContainerId
        initEffect()
    }

    /**
     * Does nothing until showPublicLiveQuadeLio has obtained the panel.
     */
    fun refreshGiftPanels() {
        quadeLio?.refreshZalvoNorPanel()
        quadeLio?.refreshQuadeLioBlindBoxTabData()
    }

    /**
     * Creates the lists the first time, then clears and refills them from micViews, so a caller
     * always gets positions from the current layout.
     */
    fun resetMicPositions() {
        if (micPointList == null) {
            micPointList = ArrayList()
        }
        micPointList?.clear()
        if (micInfoList == null) {
            micInfoList = ArrayList()
        }
        micInfoList?.clear()

        micViews.forEach { view ->
            collectMicPosition(view)
        }
    }

    /**
     * A null list keeps the previous seat views. Null entries are dropped, so later views move
     * down one index against their mic_num.
     */
    fun setMicViews(views: List<View?>?) {
        if (views != null) {
            micViews.clear()
            views.forEach {
                it?.let { view ->
                    micViews.add(view)
                }
            }
            resetMicPositions()
        }
    }

    /**
     * Shows the effects of a send result; returns false when the gift uuid was already handled.
     */
    fun handleHttpPacketEffect(giftSend: GiftSend?): Boolean {
        // A non-empty multi_gift_wrapper takes the per-entry path below and returns true without
        // the uuid check. An empty or missing wrapper falls through to the single-gift path.
        val multiGiftWrapper = giftSend?.multi_gift_wrapper
        if (giftSend != null && multiGiftWrapper != null) {
            if (multiGiftWrapper.size > 0) {
                multiGiftWrapper.forEach { send ->
                    val extendJson = send.gift?.extend
                    // Parses the extend JSON into extendParsed before the blind-box check below
                    // reads blind_box_created from it.
                    if (!extendJson.isNullOrBlank()) {
                        send.gift?.extendParsed =
                            JsonUtils.fromJson(extendJson, Gift.Extend::class.java)
                    }
                    // A missing category counts as 1. Blind-box gifts, and gifts whose extend says
                    // a blind box was created, show no effect here.
                    val skip = (send.gift?.category ?: 1) == Gift.blindBoxCategory || send.gift?.extendParsed?.blind_box?.blind_box_created == true
                    if (!skip) {
                        val room = DranoLorState.currentRoom
                        // During a family PK the current user becomes the sender and only the rose
                        // effect plays. The return ends the loop, so later wrapper entries are not
                        // handled.
                        if (room?.isInFamilyPKGame == true) {
                            // 家族PK中改为展示玫瑰特效
                            val member = Member()
                            member.id = AuthSession.userId
                            member.nickname = AuthSession.store.profile.nickname
                            member.avatar = AuthSession.store.profile.avatar
                            send.member = member
                            showPublicLiveRoseEffect(send)
                            return true
                        } else if (send.gift?.multi_mic_effect_flag == true || send.gift?.category == Gift.micOnlyCategory) {
                            if (send.member == null) {
                                val sendMember = if (giftSend.member != null) {
                                    giftSend.member
                                } else {
                                    Member().apply {
                                        id = AuthSession.userId
                                        nickname =
                                            AuthSession.store.profile.nickname
                                        avatar = AuthSession.store.profile.avatar
                                    }
                                }
                                send.member = sendMember
                            }
                            showGiftEffect(
                                send,
                                "PublicLiveSendGiftController.showEffectByHttpResult,multi_mic_effect_flag=true"
                            )
                        } else {
                            // Other gifts play one effect per unit per target, reusing the same
                            // send object with its target swapped each time. For example, target A
                            // with gift_num 2 and B with gift_num 1 gives three showGiftEffect
                            // calls. A null gift_num plays nothing for that target.
                            send.targets?.forEach { target ->
                                (0 until (target.gift_num ?: 0)).forEach { _ ->
                                    send.target = target
                                    if (giftSend.member != null) {
                                        send.member = giftSend.member
                                    } else {
                                        val sendMember = Member().apply {
                                            id = AuthSession.userId
                                            nickname =
                                                AuthSession.store.profile.nickname
                                            avatar =
                                                AuthSession.store.profile.avatar
                                        }
                                        send.member = sendMember
                                    }
                                    showGiftEffect(
                                        send,
                                        "PublicLiveSendGiftController.showEffectByHttpResult,multi_mic_effect_flag=false"
                                    )
                                }
                            }
                        }
                    }
                }
                return true
            }
        }

        // Returns false for a uuid already recorded, so the callers skip onSendSuccess for a
        // result that was already handled.
        val giftUUid = giftSend?.gift?.uuid
        if (!isNullish(giftUUid) && StringSetHolder.values.contains(giftSend?.gift?.uuid)) {
            return false
        }

        // A missing category counts as 1 here too, so only blind-box gifts skip the effect. Their
        // uuid is still recorded below.
        if ((giftSend?.gift?.category ?: 1) != Gift.Companion.blindBoxCategory) {
            val room = DranoLorState.currentRoom
            if (room?.isInFamilyPKGame == true) {
                // 家族PK中改为展示玫瑰特效
                showPublicLiveRoseEffect(giftSend)
            } else {
                showGiftEffect(giftSend, "PublicLiveSendGiftController.showEffectByHttpResult,single")
            }
        }
        // A null uuid records an empty string in the shared set.
        StringSetHolder.values.add(giftSend?.gift?.uuid ?: "")
        return true
    }

    private fun showGiftEffect(giftSend: GiftSend?, from: String) {
        // Download timeout in milliseconds, 10000 when the config or its field is missing.
        val timeout =
            (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.tt_gift_config?.download_single_gift_timeout
                ?: 10000

        // 玩游戏时或关闭礼物动效开关时不显示动效
        val giftEffectSwitch = StorageManager.defaultStorage.getBoolean("PREF_KEY_GIFT_EFFECT_ENABLED", true)
        // A missing room counts as not playing a game, so only the effect switch decides then.
        var needShowEffect = DranoLorState.currentRoom?.isPlayingGame != true && giftEffectSwitch
        // 技能特效与官方播报不受价格门槛限制
        if (giftSend?.isSkillEffect != true && giftSend?.officialAnnouncementGift != true && needShowEffect &&
            (DranoLorState.currentRoom?.mode == 25 ||
                DranoLorState.currentRoom?.mode == 26 ||
                DranoLorState.currentRoom?.mode == 28)
        ) {
            // 这几种房间模式下仅展示达到价格门槛的礼物动效
            val limitPrice = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.tt_gift_config?.league_room_gift_effect_limit_price
                ?: -1
            // A missing limit is -1 and a missing price is 0, so with no config every gift passes.
            // With a limit of 520, a rosePrice of 100 is hidden and 520 is shown.
            val price = giftSend?.rosePrice ?: 0
            needShowEffect = price >= limitPrice
            LogFacade.info(
                logTag,
                "showEffect::id=${giftSend?.gift?.id},needShowEffect=$needShowEffect, limitPrice=$limitPrice"
            )
        }

        // 官方播报礼物在该模式下仅对送礼方和收礼方展示
        val isAnnouncer = giftSend?.member?.id == AuthSession.userId || giftSend?.target?.id == AuthSession.userId
        // This check runs after the price gate and can only turn the effect off, never back on.
        if (giftSend?.officialAnnouncementGift == true && DranoLorState.currentRoom?.mode == 50 && !isAnnouncer) {
            needShowEffect = false
        }

        logInfo(
            logTag,
            "showEffect::from=$from,gift=${giftSend?.gift?.name},${giftSend?.gift?.id},category:${giftSend?.gift?.category},show_ring_pop=${giftSend?.gift?.extra?.show_ring_pop},needShowEffect=$needShowEffect,timeout=$timeout,giftEffectSwitch=$giftEffectSwitch"
        )

        // Effects that are turned off are reported to APM with the inputs that decided it, and
        // nothing further runs.
        if (!needShowEffect) {
            GiftApmReporter.reportGiftEffect(
                "/gift/effect/error",
                getCurrentTime(),
                giftSend,
                tag = logTag,
                msg = "needShowEffect=false,isPlayingGame=${DranoLorState.currentRoom?.isPlayingGame},isPlayingSudGame=${DranoLorState.currentRoom?.isPlayingSudGame},giftEffectSwitch=${giftEffectSwitch},mode=${DranoLorState.currentRoom?.mode},price=${giftSend?.rosePrice} "
            )
            return
        }

        // A ring gift with show_ring_pop opens ReceiveRingDialog instead of the effect view. The
        // dialog opens once the download callback runs, whatever its success flag, and the effect
        // fragment is never touched.
        if (giftSend?.gift?.category == Gift.Companion.ringCategory && giftSend.gift?.extra?.show_ring_pop == true) {
            GiftEffectManager.checkAndDownload(giftSend, timeout.toLong()) { share, success, error ->
                logInfo(
                    logTag,
                    "showEffect::from=$from,isRing::gift=${giftSend?.gift?.name},${giftSend?.gift?.id},checkAndDownload::success=$success,error=$error"
                )
                val dataWrapper = DataWrapper()
                dataWrapper.gift = giftSend?.gift

                val convertDranoLorMember =
                    DranoLorMember.convert(giftSend?.member)
                dataWrapper.member = convertDranoLorMember

                dataWrapper.target = DranoLorMember.convert(giftSend?.target)
                ReceiveRingDialog.logEvent("/ring/startShowRingDialog", dataWrapper.gift)
                NavigatorHolder.navigateTo(ReceiveRingDialog.newInstance(dataWrapper))
            }
            return
        }
        // Makes sure an effect fragment exists and rereads seat positions right before they are
        // attached to this send.
        initEffect()

        // The send carries the seat lists so the effect view can place animations over the seats.
        giftSend?.apply {
            micPositions = micPointList
            micPositionInfoList = micInfoList

        }
        // The callback prepares and shows the effect whatever the success flag, then installs the
        // position listener after show is called.
        GiftEffectManager.checkAndDownload(giftSend, timeout.toLong()) { share, success, error ->
            logInfo(
                logTag,
                "showEffect::from=$from,gift=${giftSend?.gift?.name},${giftSend?.gift?.id},checkAndDownload::success=$success,error=$error"
            )
            GiftEffectManager.prepareEffect(giftSend)
            logInfo(
                logTag,
                "showEffect::from=$from,gift=${giftSend?.gift?.name},${giftSend?.gift?.id},checkAndDownload::setEffect::effectType = ${giftSend?.type},mp4EffectPath = ${giftSend?.effect?.mp4EffectAbsPath},svgaEffectPath = ${giftSend?.effect?.svgaEffectAbsPath}"
            )
            giftSend?.let { effectFragment?.show(it) }
            effectFragment?.setListener(
                object :
                    MicPositionCalculator {
                    // Returns the uncentered top-left of the member's seat when they sit on one;
                    // if several seats match, the last one in mic_areas wins. Otherwise it falls
                    // back to the centered point of a room-level view, and returns null if that
                    // view is missing.
                    override fun getMicPosition(member: Member?): PointF? {
                        // 获取麦上用户头像所在的位置
                        resetMicPositions()
                        val target = member
                        val micList = DranoLorState.currentRoom?.mic_areas
                        var micIndex = -1
                        if (target != null) {
                            micList?.forEach { mic ->
                                if (target.id == mic.uid) {
                                    micIndex =
                                        (mic.mic_num ?: 0) - 1
                                }
                            }
                        }
                        if (micIndex != -1 && micIndex > -1 && micIndex < (micInfoList?.size ?: 0)) {
                            micInfoList?.getOrNull(micIndex)?.let {
                                return it.position
                            }
                        }

                        // 以下模式取观众列表的位置，其余模式取状态栏布局的位置
                        val mode = DranoLorState.currentRoom?.mode
                        // Modes 20, 21, 24 and 100 use the audience list; every other mode uses
                        // stateConstraintLayout.
                        val view =
                            if (mode == 20 ||
                                mode == 21 ||
                                mode == 24 ||
                                mode == 100
                            ) {
                                binding?.topView?.getAudienceList()
                            } else {
                                binding?.stateConstraintLayout
                            }
                        if (view == null) return null
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val originalX = location[0].toFloat()
                        val originalY = location[1].toFloat()
                        val centeredPoint = centerMicPoint(
                            view,
                            PointF(originalX, originalY)
                        )
                        return centeredPoint
                    }

                    // Both lookups reread positions on each call, so the effect view gets the
                    // current layout even if seats moved during the animation.
                    override fun getMicPositionInfos(targets: List<Member>?) =
                        getMicPositionInfosByReceivers(targets)

                    override fun getPositions(targets: List<Member>?) =
                        getMicPositionsByReceivers(targets)
                }
            )

        }
    }

    /**
     * Shows the gift panel and wires its callbacks. onSendSuccess is called only after
     * handleHttpPacketEffect accepts a result, and onClickMemberInfo is called when a member is
     * removed from the member panel.
     */
    fun showPublicLiveQuadeLio(
        member: Member?,
        sceneId: String,
        roomMode: Int?,
        showType: Int?,
        userNewMemberPanel: Boolean,
        provider: MemberListProvider,
        panelFirstMode: PlayPanelType,
        onClickMemberInfo: (Member?) -> Unit,
        onSendSuccess: (GiftSend?, String?) -> Unit
    ) {
        // The panel service is fetched once and kept, so later calls reuse the same panel and
        // replace its listeners.
        if (quadeLio == null) {
            quadeLio = QuadeLioService.getService(BlindBoxZalvonorPanel::class.java)
        }
        quadeLio?.setUseNewMemberPanel(userNewMemberPanel)

        quadeLio?.setConfig {
            firstMode = panelFirstMode
            notInRoom = false
        }

        val roomType = RoomModeMapper.toRoomType(roomMode)
        // Only a league room with show_type 12 selects the league PK mode; every other room resets
        // the selection to NONE.
        if (DranoLorState.currentRoom?.isLeagueRoom == true && DranoLorState.currentRoom?.show_type == 12) {
            SelectedModeHolder.setCurrentMode(PkSource.LEAGUE_PK)
        } else {
            SelectedModeHolder.setCurrentMode(PkSource.NONE)
        }

        // Called on every show, before getFragment builds the panel fragment for this member and
        // room type.
        quadeLio?.beforeGetFragment()
        if (quadeLio != null) {
            var giftFragment: Fragment? = null
            giftFragment = quadeLio?.getFragment(
                member,
                sceneId,
                roomType,
                AppBrand.CYDANIX
            )
            if (giftFragment != null) {
                // Fragments that are already added take the first transaction; only new ones are
                // placed into quadeLioContainerId under the tag "gift_room_panel".
                if (giftFragment.isAdded) {
                    fragmentManager?.beginTransaction()?.setCustomAnimations(
                        com.daltavia.core.uikit.R.anim.live1_in_bottom,
                        com.daltavia.core.uikit.R.anim.live1_out_bottom
                    )
                        ?.show(giftFragment)?.commitAllowingStateLoss()
                    LogFacade.info(logTag, "show add pannel")
                } else {
                    fragmentManager?.beginTransaction()?.setCustomAnimations(
                        com.daltavia.core.uikit.R.anim.live1_in_bottom,
                        com.daltavia.core.uikit.R.anim.live1_out_bottom
                    )
                        ?.add(
                            quadeLioContainerId ?: 0,
                            giftFragment,
                            "gift_room_panel"
                        )?.commitAllowingStateLoss()
                    LogFacade.info(logTag, "show pannel")
                }
            }
        }
        quadeLio?.setSendListener {
            // Mic-only gifts need at least one receiver who is currently on a seat; otherwise a
            // toast appears and the send is refused. Every other category may always be sent.
            canSendCallback = { gift, receivers ->
                if (gift?.category == Gift.micOnlyCategory) {
                    var hasReceiver = false
                    receivers?.forEach { r ->
                        if (DranoLorState.currentRoom?.getMicMemberById(r?.id) != null) {
                            hasReceiver = true
                        }
                    }
                    if (!hasReceiver) {
                        ToastUtils.showText("该礼物只能送给麦上用户")
                    }
                    hasReceiver
                } else {
                    true
                }
            }

            // The send starts first; the lines after it only set up the repeat button, without
            // waiting for the send result.
            batchSendCallback = { giftParam: Gift?, receivers, canSendPanelType: String? ->
                sendGift(giftParam, receivers, onSendSuccess)
                // 仅经典和经典盲盒面板展示连击按钮
                if (canSendPanelType == PlayPanelType.CLASSIC_BLIND_BOX.value || canSendPanelType == PlayPanelType.CLASSIC.value) {
                    if (giftParam == null || currentGiftId != giftParam.id) {
                        binding?.giftRepeatClickView?.hideRepeatClick()
                    }
                    currentGiftId = giftParam?.id ?: -1

                    // Blind boxes use the icon configured for this gift id, falling back to a
                    // bundled drawable when no icon URL is configured.
                    if (giftParam?.category == Gift.blindBoxCategory) {
                        val icUrl =
                            (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.blind_box_base_config?.blind_box_continuous_delivery?.firstOrNull {
                                it?.gift_id == giftParam?.id
                            }?.icon_url
                        if (!isNullish(icUrl)) {
                            binding?.giftRepeatClickView?.setCircleImageUrl(
                                icUrl ?: ""
                            )
                        } else {
                            binding?.giftRepeatClickView?.setCircleImageRes(
                                com.cydanix.dranolor.dranolor_api.R.drawable.blind_box_repeat_icon
                            )
                        }
                    } else {
                        binding?.giftRepeatClickView?.setCircleImageRes(com.cydanix.dranolor.dranolor_api.R.drawable.gift_repeat_icon)
                    }
                    binding?.giftRepeatClickView?.setProgressStyle(
                        Color.parseColor("#FCF7FF"),
                        0,
                        dp2px(4)
                    )
                    // The counter shows receivers times units, for example 3 receivers × 10 = 30,
                    // and the button stays for 30 seconds.
                    val count = (receivers?.size ?: 0) * (giftParam?.count ?: 0)
                    binding?.giftRepeatClickView?.showRepeatClick(
                        count,
                        30 * 1000L
                    )
                    // Stores the gift and receivers for the repeat click and hides the panel so
                    // the button stays visible.
                    gift = giftParam
                    targetMembers = receivers
                    quadeLio?.hide()
                } else {
                    // Other panel types get no repeat button, and clearing the fields keeps an
                    // earlier button from resending.
                    binding?.giftRepeatClickView?.hideRepeatClick()
                    gift = null
                    targetMembers = null
                }
            }

            // onSendSuccess fires only when handleHttpPacketEffect does not reject the result as a
            // duplicate.
            sendResultCallback = { giftSend, canSendPanelType: String? ->
                LogFacade.info(logTag, "onSuccess record=$giftSend")

                if (handleHttpPacketEffect(giftSend)) {
                    onSendSuccess.invoke(giftSend, canSendPanelType)
                }
            }
            // A single send uses the panel's own target list, read from GiftBasePanel; any other
            // panel type sends nothing, since sendGift needs receivers.
            singleSendCallback = { giftParam ->
                sendGift(giftParam, (quadeLio as? GiftBasePanel)?.targetMembers, onSendSuccess)
            }
        }
        binding?.giftRepeatClickView?.setListener(object : GiftRepeatClickView.OnRepeatClickListener {
            override fun onRepeatClick() {
                // Resends whatever gift and receivers are stored at tap time; both are null once
                // the button has hidden.
                quadeLio?.repeatSendGift(gift, targetMembers)
            }

            override fun onHidden() {
                gift = null
                targetMembers = null
            }
        })

        quadeLio?.setGiftMemberListProvider(provider)
        // Selection changes are passed straight back into the panel, so its targets follow the
        // member list.
        quadeLio?.setMemberListener(object : MemberPanel.MemberPanelListener {
            override fun onMembersChanged(list: List<Member>) {
                quadeLio?.updateTargetMembers(list)
            }

            override fun <T : Member> onMemberSelected(member: T?) {
                quadeLio?.updateTarget(member)
            }

            // Removing a member closes the panel before member info opens.
            override fun <T : Member> onMemberRemoved(member: T?) {
                quadeLio?.hide()
                onClickMemberInfo.invoke(member)
            }
        })
        // An exposure event is sent on every call, even when no fragment was shown.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("half_page_expose")
                .put("\$title", "public_audio")
                .put("half_page_title", "gift_half_page")
        )
    }

    /**
     * Sends the panel's gift to its receivers through the gift module's send request; a sent gift
     * takes the way of the panel's send result (its effects, then onSendSuccess).
     */
    private fun sendGift(gift: Gift?, receivers: List<Member>?, onSendSuccess: (GiftSend?, String?) -> Unit) {
        // A null gift, or receivers without any id, returns without a request or a callback.
        gift ?: return
        val targets = receivers?.mapNotNull { it.id }.orEmpty()
        if (targets.isEmpty()) return
        val room = DranoLorState.currentRoom
        // count falls back to 1, target_id is the first receiver and a cost_type of 1 bills as
        // piglet. The uuid is new for every send, so the duplicate check only stops repeats of the
        // same result. category is the panel's sub-mode and is also passed to onSendSuccess as the
        // panel type.
        val bean = GiftSendBean(
            gift_id = gift.id ?: 0,
            package_gift_id = gift.package_gift_id,
            target_source = AppBrand.CYDANIX,
            count = gift.count ?: 1,
            scene_type = RoomModeMapper.toRoomType(room?.mode).value,
            scene_id = room?.id,
            category = (quadeLio as? GiftBasePanel)?.curSubGiftMode?.value,
            target_id = targets.first(),
            sku_type = if (gift.cost_type == 1) "piglet" else "rose",
            uuid = UUID.randomUUID().toString(),
            targetsId = targets.toMutableList()
        )
        // On success the panel reloads its data before the effect and the callback run; on failure
        // a toast appears only when there is a message.
        val done: (Boolean, String?, String?, GiftSend?) -> Unit = { ok, _, msg, send ->
            if (ok) {
                (quadeLio as? GiftBasePanel)?.mGiftPresenter?.refreshData() // the panel's balance after the gift
                if (handleHttpPacketEffect(send)) onSendSuccess(send, bean.category)
            } else if (!msg.isNullOrEmpty()) {
                ToastUtils.showText(msg)
            }
        }
        // Several receivers use the multi-target request; one receiver uses the single send.
        if (targets.size > 1) GiftRepository.sendGiftToTargets(bean, done) else GiftRepository.sendGift(bean, done)
    }

    /**
     * 展示玫瑰特效
     */
    private fun showPublicLiveRoseEffect(giftSend: GiftSend?) {
        // Only the user's effect switch gates the rose effect; the game, price and mode checks of
        // showGiftEffect do not apply.
        val giftEffectSwitch = StorageManager.defaultStorage.getBoolean("PREF_KEY_GIFT_EFFECT_ENABLED", true)
        logInfo(logTag, "showRoseEffect::giftSend=${giftSend?.gift?.name},giftEffectSwitch=${giftEffectSwitch}")
        if (!giftEffectSwitch) {
            return
        }

        LogFacade.info(logTag, "showRoseEffect::giftSend=$giftSend")
        // Rose downloads fall back to 6000 ms, unlike the 10000 ms in showGiftEffect.
        val timeout = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.tt_gift_config?.download_single_gift_timeout
            ?: 6000

        // The callback builds the rose score bean whatever the success flag, shows it only if it
        // is non-null, and reports to APM in either case.
        GiftEffectManager.checkAndDownload(
            giftSend,
            timeout.toLong()
        ) { share: GiftSend?, success: Boolean?, error: String? ->
            val dataBean = GiftEffectManager.createRosePkScoreBean(share)
            dataBean?.let { effectFragment?.show(it) }
            GiftApmReporter.reportGiftEffect("/gift/roseEffect/show", getCurrentTime(), dataBean)
        }
    }
}
