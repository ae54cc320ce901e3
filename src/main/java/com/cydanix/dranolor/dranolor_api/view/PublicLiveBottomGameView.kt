/*
 * Bottom bar whose two buttons post the user's game-card nickname or game-card photo into the
 * current room's chat. initBottomGameUI must be called to set visibility and attach both
 * listeners. The listeners read room and session state when clicked, not at init, so later changes
 * are picked up. When the member's matching card lacks the needed item, the listener routes to the
 * card-creation page with the room's tag id and room id instead of sending. Messages go through
 * the repository instance this view creates.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBottomGameViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.invite.DranoLorRepository
import router.Router
import app.session.AuthSession
import app.dranolor.state.DranoLorState
import app.dranolor.mic.LiveTrackReporter
import app.common.util.isNullish

class PublicLiveBottomGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var mBinding: PublicLiveBottomGameViewBinding? = null
    internal val mPublicLiveModel = DranoLorRepository()

    init {
        mBinding = PublicLiveBottomGameViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 初始化游戏UI
     */
    fun initBottomGameUI() {
        // A null current room counts as false, so the bar stays hidden until a room reports game
        // info.
        val isNeedShowGameInfo = DranoLorState.currentRoom?.isNeedShowGameInfo() == true
        visibility = if (isNeedShowGameInfo) View.VISIBLE else View.GONE

        mBinding?.firstLayout?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                LiveTrackReporter.trackAppClick("public_audio", "send_id")
                // 游戏卡片昵称
                var nickname: String? =
                    AuthSession.store?.member?.interest_cards?.game_card?.find { it.tag_id == DranoLorState.currentRoom?.ext?.game_card?.tag_id }?.game_card?.nickname
                // The card is found by matching its tag_id to the room's game_card tag_id. A
                // missing member, card or nickname all end here and open card creation.
                if (isNullish(nickname)) {
                    Router.buildRoute("/create/interest/card")
                        .addParameter("tag_id", DranoLorState.currentRoom?.ext?.game_card?.tag_id)
                        .addParameter("room_id", DranoLorState.currentRoom?.id)
                        .build()
                } else {
                    var data = PublicLiveChatMsgBean().apply {
                        // The id goes through toIntOrNull and back to a string: "0123" becomes
                        // "123", and a non-numeric id becomes null.
                        room_id = DranoLorState.currentRoom?.id?.toIntOrNull()?.toString()
                        meta_type = "nickname"
                        meta = Meta().apply {
                            content = nickname
                        }
                    }
                    // The message carries only the nickname as content, with meta_type "nickname".
                    mPublicLiveModel.sendChatMessage(data)
                }
            }
        })
        mBinding?.secondLayout?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                // 照片
                val imageUrl: String? =
                    AuthSession.store?.member?.interest_cards?.game_card?.find { it.tag_id == DranoLorState.currentRoom?.ext?.game_card?.tag_id }?.game_card?.pictures?.
                            firstOrNull { it.risk_status == 1 }?.url
                // Only a picture with risk_status 1 qualifies, and the first such one is sent.
                // With none, this button routes to card creation like the nickname button.
                if (isNullish(imageUrl)) {
                    Router.buildRoute("/create/interest/card")
                        .addParameter("tag_id", DranoLorState.currentRoom?.ext?.game_card?.tag_id)
                        .addParameter("room_id", DranoLorState.currentRoom?.id)
                        .build()
                } else {
                    var data = PublicLiveChatMsgBean().apply {
                        room_id = DranoLorState.currentRoom?.id?.toIntOrNull()?.toString()
                        // The image variant fills meta.url instead of meta.content.
                        meta_type = "image"
                        meta = Meta().apply {
                            url = imageUrl
                        }
                    }
                    mPublicLiveModel.sendChatMessage(data)
                }
            }
        })
    }
}
