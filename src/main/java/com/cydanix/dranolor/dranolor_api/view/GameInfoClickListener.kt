/*
 * Handles taps on the game info area through a listener that ignores double clicks. For the
 * current user it routes to the interest card screen with the current room's game card tag id and
 * room id. For anyone else it copies the shown game nickname to the clipboard and shows a toast.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import android.widget.TextView
import app.common3.ToastUtils
import app.dranolor.state.DranoLorState
import router.Router
import com.cydanix.ClipboardHelper
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 游戏信息点击监听。
 * 构造参数：isSelf（是否自己）、container（PublicLiveThreeMicContainer）、tvGameNickname（TextView，可null）。
 */
internal class GameInfoClickListener(
    private val isSelf: Boolean,
    private val container: PublicLiveThreeMicContainer,
    private val tvGameNickname: TextView?
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        if (isSelf) {
            Router.buildRoute("/create/interest/card")
                .addParameter("tag_id", DranoLorState.getCurrentRoom()?.ext?.game_card?.tag_id)
                .addParameter("room_id", DranoLorState.getCurrentRoom()?.id)
                .build()
        } else {
            // Without a nickname view or text there is nothing to copy, so neither the toast nor
            // the copy happens.
            val nickname = tvGameNickname?.text?.toString() ?: return
            // The toast is shown before the copy is made.
            ToastUtils.showToast("复制成功")
            ClipboardHelper.copyToClipboard(container.context, nickname)
        }
    }
}
