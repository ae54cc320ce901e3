/*
 * Declares what a game overlay view exposes to its caller: showing and hiding the overlay,
 * expanding or collapsing the message list, passing in chat messages and room top info, driving a
 * PK progress view, and receiving game-state, layout, mic, mute and heartbeat notifications.
 */
package com.cydanix.dranolor.dranolor_api.game.view

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

interface GameCustomOverlayContract {
    fun bindPKProgressViewData(): Unit

    fun clearMessage(): Unit

    fun closePKProgressView(): Unit

    fun expandOrCollapseMsg(isExpand: Boolean): Unit

    fun hide(): Unit

    fun isVisible(): Boolean

    fun notifyGameStateChange(state: String?): Unit

    fun notifyLayoutChange(layoutId: String?): Unit

    fun notifyMicStateChange(): Unit

    fun notifyMuteStateChange(): Unit

    fun notifyNetHeartBeats(isSuccess: Boolean, costTime: Long): Unit

    fun notifyTopInfo(liveRoom: DranoLorRoom?): Unit

    fun show(): Unit

    fun showMessage(chatMsg: PublicLiveChatMsgBean?): Unit

    fun checkShowShakePeople(): Unit
}
