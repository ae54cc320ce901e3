/*
 * Declares what a gift panel exposes to the code that drives it. It has calls to fill sub-panels,
 * refresh assets and gifts, and open confirmation, payment, member, level and frame dialogs. It
 * also holds state: rose and piglet counts, the current sub-mode, single or multiple target
 * members, scene data, the config and the send listener.
 */
package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import app.gift.panel.MemberListProvider
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PlayPanelType

interface QuadeLioView {

  /**
   * Both the panel type and the gift list may be null, so implementations must accept either being
   * missing.
   */
  fun setSubPanelData(panelType: PlayPanelType?, gifts: List<Gift>?)

  fun refreshAssets()

  fun refreshGifts(giftMode: PlayPanelType)

  /**
   * This count is mutable, so callers can write a new balance back to the panel as well as read
   * it.
   */
  var roseCounts: Long

  fun updateImageBannerView(imageUrl: String?, linkUrl: String?)

  /**
   * 显示高消费送礼二次确认弹窗
   * @param subCallback gift send subCallback
   * @return true-show, false-not show
   */
  fun showHighConsumeRemindDialog(
    amount: Long,
    subCallback: () -> Unit,
  ): Boolean

  /**
   * 支付送礼弹框
   */
  fun showGiftPayDialog(roseCount: Int, costType: Int?, cb: (() -> Unit)?)

  fun showMemberPanel()

  fun showWealthLevelPanel(giftResponse: GiftRoseResponse?)

  fun showGuardLevelPanel(guardWallBean: GuardWallBean?)

  fun showWearFrameDialog(
    subCallback: (() -> Unit)?,
  )

  /**
   * Read-only through this interface. GiftGuardPanel reads it after the base class has changed
   * sub-panels to pick single or multi member mode.
   */
  val curSubGiftMode: PlayPanelType

  /**
   * The panel supports both single-target and multi-target sends.
   */
  var targetMember: Member?

  var targetMembers: List<Member>?

  val targetSource: AppBrand?

  fun buyRose()

  /**
   * Scene id and scene type are both nullable, so a panel may have no scene to report.
   */
  val sceneId: String?

  val sceneType: PageRoute?

  val subPanels: Map<PlayPanelType, IGiftSubPanel>?

  val mListener: QuadeLio.SendListener?

  val config: QuadeLio.PanelConfig?

  fun getGiftMemberListProvider(): MemberListProvider?

  fun showRedDot(giftMode: PlayPanelType?, show: Boolean, type: String?)

  /**
   * Nullable, so callers need to check it before using it to show dialogs or load resources.
   */
  val panelContext: Context?

  /**
   * 关闭礼物面板
   */
  fun hide()

  /**
   * Mutable like roseCounts, holding the second balance the panel displays.
   */
  var pigletCounts: Long
}
