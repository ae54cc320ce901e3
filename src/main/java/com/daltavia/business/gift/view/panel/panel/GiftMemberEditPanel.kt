/*
 * Builds the member-edit gift panel, which has an avatar tab and a rucksack tab, each backed by a
 * sub-panel, plus a gift banner. Banner display is handed to a GiftBannerViewImpl delegate, while
 * a GiftBannerPresenter created in init receives this panel as its view. initializeView points the
 * delegate at bannerPager and asks the presenter for banners for this config's presenter id and
 * the current room. Every binding read goes through a non-null accessor, so bindView must run
 * before any view role, map or banner step is used.
 */
package com.daltavia.business.gift.view.panel.panel


import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.gift.banner.GiftBannerPresenter
import app.gift.banner.GiftBannerView
import app.gift.banner.GiftBannerViewImpl
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.QuadeLioMemberBinding
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.gift.panel.GiftBannerPanel
import app.gift.request.GiftRepository
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.live.room.RoomScene
import app.router.DeepLinkRouter
import app.common.util.isNullish
class GiftMemberEditPanel : GiftBasePanel(uiId = R.layout.gift_panel_member), GiftBannerView {

  private val TAG = GiftMemberEditPanel::class.java.simpleName
  private var _binding: QuadeLioMemberBinding? = null
  /**
   * Throws NullPointerException if read before bindView assigns _binding. Every view-role getter
   * and both tab and sub-panel maps depend on it.
   */
  private val binding: QuadeLioMemberBinding
    get() = _binding!!

  /**
   * Sets the MemberEdit page, the MEMBER box category and enabled = false; the other fields keep
   * their defaults.
   */
  override var mConfig: QuadeLio.PanelConfig = QuadeLio.PanelConfig().apply {
    panelType = PanelPage.MemberEdit
    giftBoxCategory = RoomScene.MEMBER
    enabled = false
  }
  override val roseAmountView: TextView?
    get() = binding.memberNameText
  override val pigletAmountView: TextView?
    get() = binding.memberCountText
  override val buyRoseBtn: View?
    get() = binding.titleText
  override val giftNumView: TextView?
    get() = binding.cancelText
  override val sendGiftView: TextView?
    get() = binding.confirmButton
  /**
   * Created together with the panel, so the bannerListener accessors and the show and hide calls
   * have a target before any view exists.
   */
  private val bannerDelegate = GiftBannerViewImpl()
  override val subGiftPanels: Map<PlayPanelType, IGiftSubPanel>?
    get() = mutableMapOf<PlayPanelType, IGiftSubPanel>().apply {
      // Built anew from the current binding on every read.
      binding.run {
        put(PlayPanelType.AVATAR, binding.giftSubPanelAvatar)
        put(PlayPanelType.AVATAR_RUCKSACK, binding.giftSubPanelRuck)
      }
    }
  override val subQuadeLioTabs: Map<PlayPanelType, View>?
    get() = mutableMapOf<PlayPanelType, View>().apply {
      binding.run {
        put(PlayPanelType.AVATAR, giftTvAvatarTab)
        put(PlayPanelType.AVATAR_RUCKSACK, giftTvRucksackTab)
      }
    }
  override val subQuadeLioTabPopus: Map<PlayPanelType, View>?
    get() = mutableMapOf()
  /** The member list provider's relation map; an empty map when there is none. */
  override val relationsMap: HashMap<String, RalrirelFriendBean>
    get() = memberListProvider?.getRalrirelFriends() ?: HashMap()

  override val subQuadeLioRedDots: Map<PlayPanelType, GiftRedDotView>?
    get() = mutableMapOf()
  /**
   * The listener lives in the delegate.
   */
  override var bannerListener: GiftBannerPanel.BannerSelectListener?
    get() = bannerDelegate.bannerListener
    set(value) {
      bannerDelegate.bannerListener = value
    }

  private fun initListener() {
    binding.run {
      // A nullish piggy URL hides actionText. The click listener is attached in either case and
      // passes the same value to DeepLinkRouter.
      ConfigManager.configurationHolder.get()?.h5_common_cfg?.get_piggy_url.let {
        if (isNullish(it)) {
          actionText.visibility = View.GONE
        } else {
          actionText.visibility = View.VISIBLE
        }
        actionText.setOnClickListener(
          object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
              DeepLinkRouter.handleJumpPath(it)
            }
          },
        )
      }
    }
  }

  override fun bindView(view: View, savedInstanceState: Bundle?) {
    _binding = QuadeLioMemberBinding.bind(view)
    initListener()
  }

  /**
   * Assigned in init rather than at its declaration. Initialisers run in declaration order, so
   * bannerDelegate already exists when init runs.
   */
  private var bannerPresenter: GiftBannerPresenter

  init {
    // This panel fills two of the presenter's parameters, with GiftRepository as the third. No
    // view is bound at this point.
    bannerPresenter = GiftBannerPresenter(this, this, GiftRepository)
  }

  override fun showMemberPanel() {
  }

  override fun showWealthLevelPanel(bean: GiftRoseResponse?) {
  }

  override fun showGuardLevelPanel(bean: GuardWallBean?) {
  }

  override fun updateImageBannerView(picUrl: String?, targetUrl: String?) {
  }

  override fun updateBlindBoxBannerView(refresh: Boolean) {
  }

  override fun updateCommonBoxBannerView() {
  }

  override fun updateCpBlindBoxBannerView(bean: Gift?) {
  }

  /**
   * Forwards to the delegate, which receives its banner view only through setBanner.
   */
  override fun <T : GiftBannerBean> showBanner(data: List<T>?) {
    bannerDelegate.showBanner(data)
  }

  override fun hideBanner() {
    bannerDelegate.hideBanner()
  }

  fun setBanner(banner: GiftBannerPanel?) {
    bannerDelegate.setBanner(banner)
  }


  override fun initializeView() {
    super.initializeView()
    // Runs after the base initialisation and needs bindView to have run first, because showBanner
    // reads binding.
    showBanner()
  }

  private fun showBanner() {
    // Hands bannerPager to the delegate first, then requests banners with mConfig.presenterId and
    // the current roomModel value.
    setBanner(binding.bannerPager)
    bannerPresenter.showGiftBanner(mConfig.presenterId, roomModel.value)
  }
}
