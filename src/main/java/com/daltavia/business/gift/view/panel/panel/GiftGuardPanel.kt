/*
 * Sets up a guard-themed gift panel on top of GiftBasePanel. The base-class view roles are filled
 * by views from the guard binding, and four sub-panels and their tabs are keyed by PlayPanelType.
 * setGuardInfo supplies a target id and a maximum value, after which the panel asks mGiftPresenter
 * for guard info. showGuardLevelPanel then draws the returned rank and value against that maximum.
 * Every binding-backed view, map and listener reads the nullable binding, so each one is empty or
 * null until bindView has run.
 */
package com.daltavia.business.gift.view.panel.panel


import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.QuadeLioGuardBinding
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.gift.panel.GuardQuadeLio
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.router.DeepLinkRouter
import app.common.util.isNullish
class GiftGuardPanel : GiftBasePanel(uiId = R.layout.gift_panel_guard), GuardQuadeLio {
  /**
   * Each view-role getter reads the binding on every access, so it returns null until bindView
   * assigns it.
   */
  override val roseAmountView: TextView?
    get() = binding?.tipText
  override val giftNumView: TextView?
    get() = binding?.cancelText
  override val pigletAmountView: TextView?
    get() = binding?.descText
  override val buyRoseBtn: View?
    get() = binding?.titleText
  /**
   * Marks this panel as the MaskedParty page; the other PanelConfig fields keep their defaults.
   */
  override var mConfig: QuadeLio.PanelConfig = QuadeLio.PanelConfig().apply {
    panelType = PanelPage.MaskedParty
  }
  override val sendGiftView: TextView?
    get() = binding?.confirmButton
  private var binding: QuadeLioGuardBinding? = null
  private var mTargetId: String? = null
  /**
   * This is the maximum handed to guardLevelView. It stays 0 until setGuardInfo is called.
   */
  private var mMaxValue: Long = 0

  private fun initListener() {
    binding?.run {
      // A nullish piggy URL hides confirmText. The click listener is attached in either case and
      // passes the same value to DeepLinkRouter.
      ConfigManager.configurationHolder.get()?.h5_common_cfg?.get_piggy_url.let {
        if (isNullish(it)) {
          confirmText.visibility = View.GONE
        } else {
          confirmText.visibility = View.VISIBLE
        }
        confirmText.setOnClickListener(
          object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
              DeepLinkRouter.handleJumpPath(it)
            }
          },
        )
      }
    }
  }

  private fun requestGuardInfo() {
    // Does nothing while there is no target id. Both setGuardInfo and bindView call it, so a
    // target set before binding is requested again once the view is bound.
    mTargetId?.run { mGiftPresenter?.requestGuardInfo(this) }
  }

  override fun setGuardInfo(targetId: String?, maxValue: Long) {
    // Both values are stored before the request, so a later showGuardLevelPanel draws against the
    // new maximum.
    mTargetId = targetId
    mMaxValue = maxValue
    requestGuardInfo()
  }

  override fun bindView(view: View, savedInstanceState: Bundle?) {
    binding = QuadeLioGuardBinding.bind(view)
    initListener()
    requestGuardInfo()
  }

  override fun changeSubPanelAndTab(giftMode: PlayPanelType, animated: Boolean) {
    super.changeSubPanelAndTab(giftMode, animated)
    // Applies only with the new member panel. The AVATAR sub-mode turns multi mode off and any
    // other sub-mode turns it on, judged by curSubGiftMode after the base call has run.
    if (mUseNewMemberPanel) {
      if (curSubGiftMode == PlayPanelType.AVATAR) {
        binding?.memberPanelNew?.setMultiMode(false)
      } else {
        binding?.memberPanelNew?.setMultiMode(true)
      }
    }
  }

  override fun showMemberPanel() {
  }

  override fun updateImageBannerView(picUrl: String?, targetUrl: String?) {
  }

  override fun updateBlindBoxBannerView(refresh: Boolean) {
  }

  override fun updateCommonBoxBannerView() {
  }

  override fun updateCpBlindBoxBannerView(bean: Gift?) {
  }

  override val subGiftPanels: Map<PlayPanelType, IGiftSubPanel>?
    get() = mutableMapOf<PlayPanelType, IGiftSubPanel>().apply {
      binding?.run {
        put(PlayPanelType.CLASSIC, giftSubPanelClassic)
        put(PlayPanelType.AVATAR, giftSubPanelAvatar)
        put(PlayPanelType.ZALVONOR, giftSubPanelZalvoNor)
        put(PlayPanelType.CP_BLIND_BOX, giftSubPanelCpBlind)
      }
    }

  override val subQuadeLioRedDots: Map<PlayPanelType, GiftRedDotView>?
    get() = mutableMapOf()

  override val subQuadeLioTabPopus: Map<PlayPanelType, View>?
    get() = mutableMapOf()

  override val subQuadeLioTabs: Map<PlayPanelType, View>?
    get() = mutableMapOf<PlayPanelType, View>().apply {
      binding?.run {
        put(PlayPanelType.CLASSIC, giftTvClassicTab)
        put(PlayPanelType.AVATAR, giftTvAvatarTab)
        put(PlayPanelType.ZALVONOR, giftTvZalvoNorTab)
        put(PlayPanelType.CP_BLIND_BOX, giftTvCPBlindTab)
      }
    }

  /** The member list provider's relation map; an empty map when there is none. */
  override val relationsMap: HashMap<String, RalrirelFriendBean>
    get() = memberListProvider?.getRalrirelFriends() ?: HashMap()

  override fun showWealthLevelPanel(bean: GiftRoseResponse?) {
  }

  override fun showGuardLevelPanel(bean: GuardWallBean?) {
    // A null bean leaves the current guard level display as it is.
    if (bean == null) return

    binding?.run {
      guardLevelView.bindData(bean.rank, bean.value, mMaxValue)
    }
  }
}
