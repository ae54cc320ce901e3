/*
 * Defines the gift-member panel controller. It builds the panel fragment for a target member and
 * scene, updates one target or a list of targets, switches sub-panels and tabs, hides, and resends
 * gifts. Send events reach callers through a SendListener, which can be passed directly or built
 * with the SendConfig DSL; the default setSendListener overload wraps those DSL lambdas in a
 * listener. PanelConfig carries the options that setConfig applies.
 */
package com.daltavia.business.gift.common.panel

import androidx.fragment.app.Fragment
import app.gift.panel.GiftMemberPanelConfig
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.live.room.RoomScene
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member

interface QuadeLio : GiftMemberPanelConfig{
  // 获取
  fun beforeGetFragment()
  fun getFragment(
    target: Member?, sceneId: String?, sceneType: PageRoute?, targetSource: AppBrand?): Fragment?

  // 更新
  fun updateTarget(target: Member?)
  fun updateTargetMembers(members: List<Member>?)

  // 切换子面板和tab
  fun changeSubPanelAndTab(playPanelType: PlayPanelType, force: Boolean = false)

  // 设置回调
  fun setSendListener(listener: SendListener?)

  // DSL 方式设置
  fun setConfig(init: PanelConfig.() -> Unit)
  /**
   * Runs init once on a fresh SendConfig, then registers a listener that reads the stored lambdas
   * each time an event arrives. A callback left unset turns its event into a no-op; for example,
   * if only onSingleSend was set, a batch send does nothing.
   */
  fun setSendListener(init: SendConfig.() -> Unit) {
    val config = SendConfig()
    config.init()
    setSendListener(object : SendListener {
      override fun <T : Gift> onSingleSend(gift: T) {
        config.singleSendCallback?.invoke(gift)
      }
      override fun <T : Gift, Target : Member> onBatchSend(gift: T, target: List<Target>, boxCategory: String) {
        config.batchSendCallback?.invoke(gift, target, boxCategory)
      }
      override fun onSendResult(send: GiftSend, info: String) {
        config.sendResultCallback?.invoke(send, info)
      }
      override fun canSend(gift: Gift, targetMembers: List<Member?>?): Boolean? {
        // When no canSendCallback is set, the answer is true, so sending is allowed by default;
        // this wrapper never returns null, even though the interface allows it.
        return config.canSendCallback?.invoke(gift, targetMembers) ?: true
      }
    })
  }

  // 关闭面板
  fun hide()

  // 重新发送
  fun repeatSendGift(gift: Gift?, target: List<Member>?)

  /**
   * Filled through setConfig's receiver block; defaults are roomMode 0, isNotInRoom true, enabled
   * true, and null for everything else.
   */
  data class PanelConfig(
    var firstMode: PlayPanelType? = null,

    var panelType: PanelPage? = null,
    var giftBoxCategory: RoomScene? = null,

    var recomId: String? = null,
    var roomMode: Int = 0,

    var presenterId: String? = null,

    var isNotInRoom: Boolean = true,

    var mOrientation: IGiftSubPanel.Orientation? = null,

    var fromPage: String? = null,

    /** Whether the panel's gifts can be sent; the member edit panel starts with it off. */
    var enabled: Boolean = true,
  ) {
    /** isNotInRoom under the name the panels and their callers use. */
    @set:JvmName("setNotInRoomValue") var notInRoom: Boolean
      get() = isNotInRoom
      set(value) {
        // Writes through to isNotInRoom, so both names always read the same value; the JvmName
        // keeps this setter from clashing with the setNotInRoom setter Kotlin generates for
        // isNotInRoom.
        isNotInRoom = value
      }
  }

  /**
   * canSend returns Boolean?, so implementations may answer null as well as true or false.
   */
  interface SendListener {

    fun <T : Gift> onSingleSend(gift: T)

    fun <T : Gift, Target: Member> onBatchSend(gift: T, target: List<Target>, boxCategory: String)

    // 送礼结果
    fun onSendResult(send: GiftSend, info: String)

    // 返回是否可以送出
    fun canSend(mGift: Gift, targetMembers: List<Member?>?): Boolean?

  }

  class SendConfig {
    var singleSendCallback: ((Gift) -> Unit)? = null
    var batchSendCallback: ((Gift, List<Member>, String) -> Unit)? = null
    var sendResultCallback: ((GiftSend, String) -> Unit)? = null
    /**
     * Takes a nullable Gift, while the listener always passes a non-null one.
     */
    var canSendCallback: ((Gift?, List<Member?>?) -> Boolean)? = null

    /**
     * Each DSL setter replaces the stored lambda, so if it is called twice, the last lambda wins.
     */
    fun canSend(init: (Gift?, List<Member?>?) -> Boolean) {
      canSendCallback = init
    }

    fun onBatchSend(init: (Gift, List<Member>, String) -> Unit) {
      batchSendCallback = init
    }

    fun onSingleSend(init: (Gift) -> Unit) {
      singleSendCallback = init
    }

    fun onSendResult(init: (GiftSend, String) -> Unit) {
      sendResultCallback = init
    }
  }

  /**
   * Marker interface with no members.
   */
  interface PanelTag

}
