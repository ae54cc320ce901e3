/*
 * Builds the gift panel shown in a conversation, on top of GiftBasePanel. bindView creates the
 * view binding and wires the piggy link, then initializeView hides the zalvonor tab when its
 * remote switch is off, runs the base setup and asks for banners. The sub-panels, tab views and
 * amount and send views are all read from the binding, and the zalvonor switch decides whether
 * that tab has an entry. Showing banners is passed to a GiftBannerViewImpl, while a
 * GiftBannerPresenter loads them using this panel's config.
 */
package com.daltavia.business.gift.view.panel.panel


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.util.isNullish
import app.config6.ConfigManager
import app.gift.banner.GiftBannerPresenter
import app.gift.banner.GiftBannerView
import app.gift.banner.GiftBannerViewImpl
import app.gift.panel.GiftBannerPanel
import app.gift.panel.QuadeLioView
import app.gift.request.GiftRepository
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.live.room.RoomScene
import app.router.DeepLinkRouter
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.QuadeLioChatBinding
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.listeners.NoDoubleClickListener
class GiftChatPanel : GiftBasePanel(R.layout.gift_panel_chat), GiftBannerView, QuadeLioView {
    private var _binding: QuadeLioChatBinding? = null
    /**
     * Throws if read before bindView has set _binding, so every view-backed property below is only
     * usable after bindView.
     */
    private val binding get() = _binding!!
    private val TAG = GiftChatPanel::class.java.simpleName

    override fun updateImageBannerView(imageUrl: String?, link: String?) {

    }

    /**
     * The listener is stored only in bannerViewImpl, so reading it returns whatever the delegate
     * holds.
     */
    override var bannerListener: GiftBannerPanel.BannerSelectListener?
        get() = bannerViewImpl.bannerListener
        set(listener) {
            bannerViewImpl.bannerListener = listener
        }
    /**
     * Gets this panel for its first two parameters; showBanner() later calls it with mConfig's
     * presenter id and category value.
     */
    private val bannerPresenter = GiftBannerPresenter(
        this,
        this,
        GiftRepository
    )

    /**
     * showBanner() calls this with binding.pagerView before the presenter is asked for banner
     * data.
     */
    fun setBanner(banner: GiftBannerPanel) {
        bannerViewImpl.setBanner(banner)
    }

    private val bannerViewImpl: GiftBannerViewImpl = GiftBannerViewImpl()

    /**
     * Passes the list through unchanged, including null.
     */
    override fun <T : GiftBannerBean> showBanner(datas: List<T>?) {
        bannerViewImpl.showBanner(datas)
    }

    override fun hideBanner() {
        bannerViewImpl.hideBanner()
    }

    override fun showGuardLevelPanel(bean: GuardWallBean?) {

    }

    override fun showMemberPanel() {

    }

    override fun showWealthLevelPanel(response: GiftRoseResponse?) {

    }

    override fun updateBlindBoxBannerView(isBlindGift: Boolean) {
    }

    override fun updateCommonBoxBannerView() {
    }

    override fun updateCpBlindBoxBannerView(selectGift: Gift?) {
    }

    /**
     * These roles are filled by binding views with unrelated names, for example the gift count is
     * shown in actionText.
     */
    override val giftNumView: TextView
        get() = binding.actionText
    override val sendGiftView: TextView
        get() = binding.actionButton
    override val pigletAmountView: TextView
        get() = binding.nameText
    override val roseAmountView: TextView
        get() = binding.priceText
    override val buyRoseBtn: View?
        get() = binding.tipText

    /**
     * giftBoxCategory CONVERSATION is what showBanner() sends to the presenter as the banner
     * category.
     */
    override var mConfig: QuadeLio.PanelConfig = QuadeLio.PanelConfig().also {
        it.panelType = PanelPage.Conversation
        it.giftBoxCategory = RoomScene.CONVERSATION
        it.notInRoom = false
    }

    /**
     * Rebuilt on every read, so the zalvonor switch is checked again each time. Its keys and their
     * order match subQuadeLioTabs because both use the same switch.
     */
    override val subGiftPanels: Map<PlayPanelType, IGiftSubPanel>
        get() = LinkedHashMap<PlayPanelType, IGiftSubPanel>().apply {
            // Multi-number selection is set again on every read, and only for the classic and
            // piece packet panels.
            put(PlayPanelType.CLASSIC, binding.firstClassicView.also { it.mEnableSelectMultiNum = true })
            if (isZalvonorTabSwitchOn()) {
                put(PlayPanelType.ZALVONOR, binding.secondClassicView)
            }
            put(PlayPanelType.AVATAR, binding.thirdClassicView)
            put(PlayPanelType.OFFICIAL_ANNOUNCEMENT, binding.fourthClassicView)
            put(PlayPanelType.PIECE_PACKET, binding.piecePackageView.also { it.mEnableSelectMultiNum = true })
        }

    /**
     * With the switch off this holds four tabs (CLASSIC, AVATAR, OFFICIAL_ANNOUNCEMENT,
     * PIECE_PACKET); with it on, ZALVONOR is second of five.
     */
    override val subQuadeLioTabs: Map<PlayPanelType, View>
        get() = LinkedHashMap<PlayPanelType, View>().apply {
            put(PlayPanelType.CLASSIC, binding.countText)
            if (isZalvonorTabSwitchOn()) {
                put(PlayPanelType.ZALVONOR, binding.levelText)
            }
            put(PlayPanelType.AVATAR, binding.timeText)
            put(PlayPanelType.OFFICIAL_ANNOUNCEMENT, binding.hintText)
            put(PlayPanelType.PIECE_PACKET, binding.subtitleText)
        }
    /**
     * A new empty map on each read, so this panel has no tab popups or red dots.
     */
    override val subQuadeLioTabPopus: Map<PlayPanelType, View>
        get() = LinkedHashMap()
    override val subQuadeLioRedDots: Map<PlayPanelType, GiftRedDotView>
        get() = LinkedHashMap()
    override val relationsMap: HashMap<String, RalrirelFriendBean>
        get() {
            // Gives a fresh empty map when there is no memberListProvider or it returns null.
            return memberListProvider?.getRalrirelFriends() ?: HashMap()
        }

    /**
     * Reads the config on every call; a missing configuration, switch group or flag all count as
     * off.
     */
    private fun isZalvonorTabSwitchOn(): Boolean {
        val appConfiguration = ConfigManager.getConfigurationHolder().get()
        val isZalvoNorSwitchOn = appConfiguration?.tt_ab_switch?.chat_gift_zalvonor_tab_switch
        return isZalvoNorSwitchOn ?: false
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        // initListener reads the binding, so it must come after this assignment.
        _binding = QuadeLioChatBinding.bind(view)
        initListener()
    }

    /**
     * Attaches the pager before the request so the delegate has a target when results arrive.
     */
    private fun showBanner() {
        setBanner(binding.pagerView)
        bannerPresenter.showGiftBanner(
            mConfig.presenterId,
            mConfig.giftBoxCategory?.value
        )
    }

    private fun initListener() {
        // The URL is read once here, and the click listener keeps this value, so later config
        // changes do not reach it.
        val getPiggyUrl =
            ConfigManager.configurationHolder.get()?.h5_common_cfg?.get_piggy_url
        if (isNullish(getPiggyUrl)) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
        }

        binding.descriptionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                DeepLinkRouter.handleJumpPath(getPiggyUrl)
            }
        })
    }

    override fun initializeView() {
        // The zalvonor tab view is left out of subQuadeLioTabs when the switch is off, so it is
        // hidden here before the base setup runs.
        if (!isZalvonorTabSwitchOn()) {
            binding.levelText.visibility = View.GONE
        }
        super.initializeView()
        // Banners are requested only after the base setup has finished.
        showBanner()
    }
}
