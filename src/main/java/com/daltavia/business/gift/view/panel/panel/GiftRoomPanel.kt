/*
 * Room gift panel fragment that tells its base panel which tabs, red dots and sub-panels to show,
 * and keeps the banners above the gift grid in step with the active tab. The tab, dot and
 * sub-panel maps are rebuilt on every access from the wedding-only and birthday-only route flags,
 * the channel CP blind box switch and the user's wealth level, and their insertion order is the
 * tab order. changeSubPanelAndTab hides unused sub-panels, hands control to the base class, then
 * updates both member panels and every banner for the current mode. bindView must run before any
 * binding access, and the panel listens on the event bus only between onCreate and onDestroy.
 */
package com.daltavia.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.greenrobot.eventbus.Subscribe
import app.config6.ConfigManager
import app.util7.AppUtils
import app.common3.AppGlobals
import app.session.AuthSession
import async.PendingResult
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.WealthInfo
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.visible
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.QuadeLioRoomBinding
import com.daltavia.business.gift.view.panel.memberpanel.MemberPanelBanner as CpBlindBoxBannerBean
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPanelManager
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import app.event.bus.EventBusProxy
import event.value.CpGiftPackagePurchasedEvent
import giftlog.GiftLog
import giftmember.GiftBanner
import giftmember.IGiftMemberPanel
import app.gift.panel.BlindBoxZalvonorPanel
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.logging.sink.LogWriter
import org.greenrobot.eventbus.ThreadMode
import com.daltavia.business.gift.view.panel.R
import app.router.config.Router
import app.api4.RetrofitProvider as ServiceLocator
import app.util.StringUtils as TextUtil
import app.router.DeepLinkRouter

/**
 * Member panel behaviour comes from a new GiftMemberPanelManager for each panel instance, and the
 * base panel gets the room layout as its view.
 */
class GiftRoomPanel : GiftBasePanel(uiId = R.layout.gift_panel_room), IGiftMemberPanel by GiftMemberPanelManager(), BlindBoxZalvonorPanel {

    /**
     * Stays null until bindView runs, and the non-null binding getter below throws if it is read
     * before then.
     */
    private var _binding: QuadeLioRoomBinding? = null

    private var bannerListener: GiftBanner.Listener? = null

    /**
     * Token that goes up by one on each updateCpGiftPackageBanner call, so that only the newest
     * async lookup may change the icon. Example: a call for a member takes token 1 and a later
     * call with null takes 2; when the first lookup returns, 1 is not 2, so its result is dropped
     * and the icon stays gone.
     */
    private var cpGiftPackageRequestId = 0

    private val TAG = GiftRoomPanel::class.java.simpleName

    override var mConfig: QuadeLio.PanelConfig = QuadeLio.PanelConfig().apply {
        panelType = PanelPage.MaskedParty
    }

    /**
     * If the route resolves to null or to something other than a Boolean, the flag is false;
     * beforeGetFragment reads it again later.
     */
    private var isWeddingOnly: Boolean = (Router.resolve("/wedding/only") as? Boolean) ?: false

    private var isBirthdayOnly: Boolean = (Router.resolve("/birthday/only") as? Boolean) ?: false

    private val binding: QuadeLioRoomBinding
        get() = _binding!!

    /**
     * The buy button is hidden only when the default package check and the game-playing route both
     * return true; any other result shows it.
     */
    private fun checkBuyRoseVisibility() {
        if (AppGlobals.isDefaultPackage() && Router.resolve("/get/dranolor/is_playing_game") == true) {
            binding.btnBuyRose.visibility = View.GONE
        } else {
            binding.btnBuyRose.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        binding.memberPanelNew.setListener(giftMemberListener)
        binding.memberPanelNew.setMemberListProvider(memberListProvider)
        binding.memberPanel.setListener(giftMemberListener)
        binding.memberPanel.setMemberListProvider(memberListProvider)
        binding.apply {
            // With no configuration or no piggy URL, the button is hidden, but the click listener
            // is still set with that same value.
            val configuration = ConfigManager.getConfigurationHolder().get() as AppConfiguration?
            val getPiggyUrl = configuration?.h5_common_cfg?.get_piggy_url
            if (TextUtil.isEmpty(getPiggyUrl)) {
                btnGetPiggy.visibility = View.GONE
            } else {
                btnGetPiggy.visibility = View.VISIBLE
            }
            btnGetPiggy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    DeepLinkRouter.handleJumpPath(getPiggyUrl)
                }
            })
        }
        // The hint dialog goes on the child fragment manager and can be closed by back or by a tap
        // outside it.
        binding?.ivPieceHint?.setOnClickListener {
            hintDialog {
                setTitle("碎片的获取及使用")
                setMessage("击打欧尼过程中有几率获得碎片,碎片数量达成可合成数量后可!以合成对应礼物,合成后礼物有效期为90天,请尽快送出呦~")
                setOutsideCancelable(true)
                setCancelable(true)
            }.show(childFragmentManager, "hintDialog")
        }
    }

    // The channel setting closes the CP blind box tab; while it is off the tab is shown.
    private fun isCpBlindSwitchOn(): Boolean {
        val setting = ChannelRiskChecker.getChannelRiskSetting()
        // A missing setting or missing switch counts as false, so in that case the tab is shown.
        val riskClose = setting?.gift_tab_cp_blind?.switch ?: false
        if (!riskClose) {
            ttLog("GiftRoomPanel", "riskCloseCpBlindTab -> true, show tab")
            return true
        }
        return false
    }

    private fun isWealthEnable(): Boolean {
        // A user without wealth info counts as level 0. If the configured threshold is missing it
        // is 20, so a user at level 25 gets the VIP tab.
        val wealthLv = AuthSession.getStore().getCurrentUser().wealth_info?.wealth_lv ?: 0
        val configuration = ConfigManager.getConfigurationHolder().get() as AppConfiguration?
        val level = configuration?.wealth_config?.level ?: 20
        return wealthLv >= level
    }

    /**
     * Every throwable is swallowed, including a missing log service, so logging can never break
     * the panel's flow.
     */
    private fun ttLog(tag: String, msg: String) {
        try {
            ServiceLocator.getService(LogWriter::class.java)?.i(tag, msg)
        } catch (e: Throwable) {
        }
    }

    /**
     * Reads both route flags again before the fragment is built, so the tab and panel maps that
     * follow use the current values and not the ones from construction.
     */
    override fun beforeGetFragment() {
        isWeddingOnly = (Router.resolve("/wedding/only") as? Boolean) ?: false
        isBirthdayOnly = (Router.resolve("/birthday/only") as? Boolean) ?: false
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        _binding = QuadeLioRoomBinding.bind(view)
        initListener()
    }

    /**
     * subGiftPanels builds a new map on each access. The shared wedding view is hidden only when
     * neither special mode uses it, and the classic view is hidden when a special mode has taken
     * its place.
     */
    override fun changeSubPanelAndTab(giftMode: PlayPanelType, animate: Boolean) {
        if (subGiftPanels?.containsKey(PlayPanelType.WEDDING_ONLY) != true) {
            if (subGiftPanels?.containsKey(PlayPanelType.BIRTHDAY_ONLY) != true) {
                binding.giftSubPanelWedding.hide()
            }
        }
        if (subGiftPanels?.containsKey(PlayPanelType.CLASSIC_BLIND_BOX) != true) {
            binding.giftSubPanelClassic.hide()
        }
        binding.giftImageBanner.gone()
        super.changeSubPanelAndTab(giftMode, animate)
        // curSubGiftMode is read after the base call, and both member panels get it whichever one
        // is visible.
        binding.memberPanelNew.setSubPMode(curSubGiftMode)
        binding.memberPanel.setSubPMode(curSubGiftMode)
        if (mUseNewMemberPanel) {
            // Multi-target selection is on for every mode except the six listed here. For example,
            // CLASSIC_BLIND_BOX turns it on and AVATAR turns it off.
            if (curSubGiftMode != PlayPanelType.AVATAR && curSubGiftMode != PlayPanelType.ZALVONOR &&
                curSubGiftMode != PlayPanelType.CP_BLIND_BOX &&
                curSubGiftMode != PlayPanelType.OFFICIAL_ANNOUNCEMENT &&
                curSubGiftMode != PlayPanelType.PIECE_PACKET &&
                curSubGiftMode != PlayPanelType.VIP_GIFT
            ) {
                binding.memberPanelNew.setMultiMode(true)
            } else {
                binding.memberPanelNew.setMultiMode(false)
            }
        }
        if (curSubGiftMode != PlayPanelType.ZALVONOR) {
            updateZalvoNorBannerView(null)
        } else if (mUseNewMemberPanel) {
            // The new member panel can hold several targets; only the first one drives the
            // zalvonor banner.
            updateZalvoNorBannerView(targetMembers?.firstOrNull())
        } else {
            updateZalvoNorBannerView(targetMember)
        }
        // Each banner is cleared when its mode is not active. The CP gift package lookup runs only
        // for the classic blind box mode, and only for the single targetMember.
        if (curSubGiftMode != PlayPanelType.CP_BLIND_BOX) {
            updateCpBlindBoxBannerView(null)
        }
        if (curSubGiftMode != PlayPanelType.CLASSIC_BLIND_BOX) {
            updateBlindBoxBannerView(false)
        }
        if (curSubGiftMode != PlayPanelType.CLASSIC_BLIND_BOX) {
            updateCpGiftPackageBanner(null)
        } else {
            updateCpGiftPackageBanner(targetMember)
        }
        // The piece hint icon is hidden on every tab change.
        binding.ivPieceHint.visibility = View.GONE
    }

    override val buyRoseBtn: View get() {
        return binding.btnBuyRose
    }

    override val giftNumView: TextView get() {
        return binding.tvGiftNum
    }

    override val pigletAmountView: TextView get() {
        return binding.tvPigletAmount
    }

    override val relationsMap: HashMap<String, RalrirelFriendBean> get() {
        // With no provider, a new empty map is returned on each access.
        return memberListProvider?.getRalrirelFriends() ?: HashMap()
    }

    override val roseAmountView: TextView get() {
        return binding.tvRoseAmount
    }

    override val sendGiftView: TextView get() {
        return binding.tvSendGift
    }

    /**
     * Wedding-only and birthday-only share the same dot view. With the wedding flag false and the
     * birthday flag true, the first entry is BIRTHDAY_ONLY mapped to dotWeddingOnlyTab. Unlike the
     * tab map, this one never gets a VIP_GIFT entry.
     */
    override val subQuadeLioRedDots: Map<PlayPanelType, GiftRedDotView> get() {
        val subGifts = LinkedHashMap<PlayPanelType, GiftRedDotView>()
        if (isWeddingOnly) {
            subGifts[PlayPanelType.WEDDING_ONLY] = binding.dotWeddingOnlyTab
        } else if (isBirthdayOnly) {
            subGifts[PlayPanelType.BIRTHDAY_ONLY] = binding.dotWeddingOnlyTab
        } else {
            subGifts[PlayPanelType.CLASSIC_BLIND_BOX] = binding.dotClassicTab
        }

        subGifts[PlayPanelType.AVATAR] = binding.dotAvatarTab
        subGifts[PlayPanelType.ZALVONOR] = binding.dotZalvoNorTab
        if (isCpBlindSwitchOn()) {
            subGifts[PlayPanelType.CP_BLIND_BOX] = binding.dotCPBlindTab
        }

        subGifts[PlayPanelType.OFFICIAL_ANNOUNCEMENT] = binding.dotOfficialAnnouncementTab
        subGifts[PlayPanelType.CERTIFICATION] = binding.dotCertificationTab
        subGifts[PlayPanelType.PIECE_PACKET] = binding.dotPiecePacketTab
        return subGifts
    }

    override val subQuadeLioTabPopus: Map<PlayPanelType, View> get() {
        // No tab has a popup view in this panel.
        return LinkedHashMap()
    }

    /**
     * Also sets the VIP tab label from configuration every time it is read with the wealth level
     * reached, so reading it has a side effect on the view.
     */
    override val subQuadeLioTabs: Map<PlayPanelType, View> get() {
        val subGifts = LinkedHashMap<PlayPanelType, View>()
        if (isWeddingOnly) {
            subGifts[PlayPanelType.WEDDING_ONLY] = binding.giftTvWeddingOnlyTab
        } else if (isBirthdayOnly) {
            subGifts[PlayPanelType.BIRTHDAY_ONLY] = binding.giftTvWeddingOnlyTab
        } else {
            subGifts[PlayPanelType.CLASSIC_BLIND_BOX] = binding.giftTvClassicTab
        }

        subGifts[PlayPanelType.AVATAR] = binding.giftTvAvatarTab
        subGifts[PlayPanelType.ZALVONOR] = binding.giftTvZalvoNorTab
        if (isCpBlindSwitchOn()) {
            subGifts[PlayPanelType.CP_BLIND_BOX] = binding.giftTvCPBlindTab
        }

        subGifts[PlayPanelType.OFFICIAL_ANNOUNCEMENT] = binding.giftTvOfficialAnnouncementTab
        subGifts[PlayPanelType.CERTIFICATION] = binding.giftTvCertificationTab
        subGifts[PlayPanelType.PIECE_PACKET] = binding.giftTvPiecePacketTab
        if (isWealthEnable()) {
            subGifts[PlayPanelType.VIP_GIFT] = binding.giftTvVipTab
            val configuration = ConfigManager.getConfigurationHolder().get() as AppConfiguration?
            binding.giftTvVipTab.text = configuration?.wealth_config?.vip_gift_banner_name ?: "等级特权"
        }

        return subGifts
    }

    /**
     * Built fresh each time, and multi-number selection is turned on again for the classic,
     * certification and piece packet panels on every read. VIP_GIFT is present only when the
     * wealth threshold is met, matching the tab map.
     */
    override val subGiftPanels: Map<PlayPanelType, IGiftSubPanel> get() {
        val panels = LinkedHashMap<PlayPanelType, IGiftSubPanel>()
        if (isWeddingOnly) {
            panels[PlayPanelType.WEDDING_ONLY] = binding.giftSubPanelWedding
        } else if (isBirthdayOnly) {
            panels[PlayPanelType.BIRTHDAY_ONLY] = binding.giftSubPanelWedding
        } else {
            panels[PlayPanelType.CLASSIC_BLIND_BOX] =
                binding.giftSubPanelClassic.also { it.mEnableSelectMultiNum = true }
        }

        panels[PlayPanelType.AVATAR] = binding.giftSubPanelAvatar
        panels[PlayPanelType.ZALVONOR] = binding.giftSubPanelZalvoNor
        if (isCpBlindSwitchOn()) {
            panels[PlayPanelType.CP_BLIND_BOX] = binding.giftSubPanelCpBlind
        }

        panels[PlayPanelType.OFFICIAL_ANNOUNCEMENT] = binding.giftSubPanelOfficialAnnouncement
        panels[PlayPanelType.CERTIFICATION] =
            binding.giftSubPanelCertification.also { it.mEnableSelectMultiNum = true }
        panels[PlayPanelType.PIECE_PACKET] =
            binding.giftSubPanelPiecePacket.also { it.mEnableSelectMultiNum = true }
        if (isWealthEnable()) {
            panels[PlayPanelType.VIP_GIFT] = binding.giftSubPanelVip
        }

        return panels
    }

    override fun initializeView() {
        super.initializeView()
        if (isBirthdayOnly) {
            // The shared wedding tab is relabelled with the birthday title when birthday mode is
            // on.
            binding?.giftTvWeddingOnlyTab?.text = PlayPanelType.BIRTHDAY_ONLY.title
        }

        checkBuyRoseVisibility()
    }

    /**
     * Runs on the main thread. After a purchase the package icon is hidden, and the call also
     * raises the request token, so any lookup still pending is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCpGiftPackagePurchased(event: CpGiftPackagePurchasedEvent) {
        updateCpGiftPackageBanner(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so events stop once the
        // fragment is destroyed.
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the panel is shown again, tab and dot visibility are worked out afresh from
        // the flags, the switch and the wealth level, the CP blind sub-panel view is hidden and
        // the base listeners are set up again.
        if (!hidden) {
            binding?.giftTvCPBlindTab?.visibility = if (isCpBlindSwitchOn()) View.VISIBLE else View.GONE
            binding?.dotCPBlindTab?.visibility = if (isCpBlindSwitchOn()) View.VISIBLE else View.GONE
            val isSpecialOnly = isWeddingOnly || isBirthdayOnly
            binding?.giftTvWeddingOnlyTab?.visibility = if (isSpecialOnly) View.VISIBLE else View.GONE
            binding?.dotWeddingOnlyTab?.visibility = if (isSpecialOnly) View.VISIBLE else View.GONE
            binding?.giftTvClassicTab?.visibility = if (isSpecialOnly) View.GONE else View.VISIBLE
            binding?.dotClassicTab?.visibility = if (isSpecialOnly) View.GONE else View.VISIBLE
            if (isBirthdayOnly) {
                binding?.giftTvWeddingOnlyTab?.text = PlayPanelType.BIRTHDAY_ONLY.title
            }

            binding?.giftTvVipTab?.visibility = if (isWealthEnable()) View.VISIBLE else View.GONE
            binding?.giftSubPanelCpBlind?.visibility = View.GONE
            initBaseListeners()
            checkBuyRoseVisibility()
        }
    }

    override fun refreshQuadeLioBlindBoxTabData() {
        refreshGifts(PlayPanelType.CP_BLIND_BOX)
    }

    override fun refreshZalvoNorPanel() {
        mGiftPresenter?.requestSubPanelData(PlayPanelType.ZALVONOR.value)
    }

    override fun showGuardLevelPanel(info: GuardWallBean?) {
    }

    /**
     * A null response is ignored. Class and level overwrite the stored user's values only when
     * they are positive, so a 0 leaves the old value: wealth_class 3 with wealth_lv 0 updates only
     * the class. The Long level is narrowed with toInt before the member is saved back to the
     * session store.
     */
    override fun showWealthLevelPanel(response: GiftRoseResponse?) {
        if (response == null) {
            return
        }

        binding.wealthLevelView.bindData(response)
        val member = AuthSession.getStore().getCurrentUser()
        if (member.wealth_info == null) {
            member.wealth_info = WealthInfo()
        }

        if (response.wealth_class > 0) {
            member.wealth_info?.wealth_class = response.wealth_class
        }

        if (response.wealth_lv > 0L) {
            member.wealth_info?.wealth_lv = response.wealth_lv.toInt()
        }

        AuthSession.getStore().saveMember(member)
    }

    override fun updateBlindBoxBannerView(boxShow: Boolean) {
        binding?.let {
            // When shown, the banner is bound to the selected gift and the scene type before it is
            // made visible.
            if (boxShow) {
                it.giftBlindBoxBanner.bindData(mSelectGift, sceneType)
                it.giftBlindBoxBanner.visible()
            } else {
                it.giftBlindBoxBanner.gone()
            }
        }
    }

    override fun updateCommonBoxBannerView() {
        binding.giftCommonBoxBanner.bindData(mSelectGift, sceneType)
    }

    override fun updateCpBlindBoxBannerView(gift: Gift?) {
        // Each value is read from the current configuration on its own, with a built-in fallback
        // for each one when the configuration or its section is missing.
        val cpGiftId = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.cp_blind_box_base_config?.gift_id ?: 919
        val cpJumpUrl = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.cp_blind_box_base_config?.banner_jump_url
            ?: "https://h5.gift.example/webview/page/social/view/manghe_rule2/index.html"
        val cpBannerText = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.cp_blind_box_base_config?.banner_text ?: "会随机掉落不同礼物特效哦～"
        val cpBtnText = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.cp_blind_box_base_config?.btn_text ?: "领取奖励"
        val friendGiftId = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.friend_blind_box_base_config?.gift_id ?: 920
        val friendJumpUrl = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.friend_blind_box_base_config?.banner_jump_url
            ?: "https://h5.gift.example/webview/page/social/view/manghe_rule/index.html"
        val friendBannerText = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.friend_blind_box_base_config?.banner_text ?: "会随机掉落不同礼物特效哦～"
        val friendBtnText = (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)
            ?.friend_blind_box_base_config?.btn_text ?: "领取奖励"

        // The friend id is checked first, so if both configured ids are equal the friend banner
        // wins. A null gift or any other id clears the banner.
        if (gift != null && gift.id == friendGiftId) {
            binding.giftCpBlindBoxBanner.bindData(
                CpBlindBoxBannerBean(false, friendJumpUrl, friendBannerText, friendBtnText)
            )
        } else if (gift != null && gift.id == cpGiftId) {
            binding.giftCpBlindBoxBanner.bindData(
                CpBlindBoxBannerBean(true, cpJumpUrl, cpBannerText, cpBtnText)
            )
        } else {
            binding.giftCpBlindBoxBanner.bindData(null)
        }
    }

    fun updateCpGiftPackageBanner(member: Member?) {
        // The token goes up before the null check, so a hide call also cancels any lookup still in
        // flight.
        val requestId = ++cpGiftPackageRequestId
        if (member == null) {
            binding.ivCpGiftPackageActivity.gone()
        } else {
            // If the route result is not a PendingResult, nothing is observed and the icon keeps
            // whatever visibility it had.
            val cachedPackage = Router.request("/zalvonor/get/cached_cp_gift_package").call()
                as? PendingResult<ActivityCPGiftPackageBean?>
            cachedPackage?.observe { bean ->
                if (requestId != cpGiftPackageRequestId) {
                    return@observe
                }
                // The icon appears only for a non-null package that reports it can show the
                // activity. Its click opens the package dialog with from set to click.
                if (bean != null && bean.canShowActivity()) {
                    binding.ivCpGiftPackageActivity.visible()
                    binding.ivCpGiftPackageActivity.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            Router.request("/zalvonor/cp_gift_package_gift_dialog")
                                .addParam("from", "click")
                                .call()
                        }
                    })
                } else {
                    binding.ivCpGiftPackageActivity.gone()
                }
            }
        }
    }

    // The image banner is only shown while no other banner is visible.
    override fun updateImageBannerView(imageUrl: String?, jumpUrl: String?) {
        // The local copy reads the non-null getter once, so every check below uses the same
        // binding.
        val binding = binding
        if (binding.giftBlindBoxBanner.visibility != View.VISIBLE &&
            binding.giftCpBlindBoxBanner.visibility != View.VISIBLE &&
            binding.giftZalvoNorBanner.visibility != View.VISIBLE &&
            binding.giftExtraBanner.visibility != View.VISIBLE
        ) {
            binding.giftImageBanner.bindData(imageUrl, jumpUrl)
            return
        }
        binding.giftImageBanner.gone()
    }

    /**
     * The banner is made visible at once and bound only when the fetch answers, with the fetched
     * detail or, if that is null, the member passed in. The fetched intimacy score is copied into
     * each target with the same id, both in targetMembers and in targetMember.
     */
    fun updateZalvoNorBannerView(member: Member?) {
        binding?.let { roomBinding ->
            if (member != null) {
                mGiftPresenter?.fetchTargetMember(member.id) { detail: Member? ->
                    roomBinding.giftZalvoNorBanner.bindData(detail ?: member)
                    if (detail != null) {
                        targetMembers?.forEach { target ->
                            if (target.id == detail.id) {
                                target.intimacy_score = detail.intimacy_score
                            }
                        }
                        if (targetMember?.id == detail.id) {
                            targetMember?.intimacy_score = detail.intimacy_score
                        }
                    }
                }
                roomBinding.giftZalvoNorBanner.visible()
            } else {
                roomBinding.giftZalvoNorBanner.gone()
            }
        }
    }

    override fun updateTargetMembers(list: List<Member>?) {
        super.updateTargetMembers(list)
        // The zalvonor banner and data follow new targets only while the zalvonor mode is active.
        if (curSubGiftMode == PlayPanelType.ZALVONOR) {
            updateZalvoNorBannerView(list?.firstOrNull())
            refreshZalvoNorPanel()
        }
    }

    override fun showMemberPanel() {
        // Every banner is cleared and the image banner hidden before the member panel opens.
        GiftLog.get().i(TAG, "showMemberPanel:: ")
        updateBlindBoxBannerView(false)
        updateZalvoNorBannerView(null)
        updateCpGiftPackageBanner(null)
        binding.giftImageBanner.gone()
        // Only one of the two member panel views stays visible, and that one is handed to
        // setMemberPanel before the delegate is asked to show targetMember.
        if (mUseNewMemberPanel) {
            binding.memberPanelNew.visibility = View.VISIBLE
            binding.memberPanel.visibility = View.GONE
            setMemberPanel(binding.memberPanelNew)
        } else {
            binding.memberPanel.visibility = View.VISIBLE
            binding.memberPanelNew.visibility = View.GONE
            setMemberPanel(binding.memberPanel)
        }
        showMemberPanel(targetMember)
    }
}
