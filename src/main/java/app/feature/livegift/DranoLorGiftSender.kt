/*
 * Turns a room message about a pretend couple scene into a public-screen gift event. It hands that
 * event to the gift effect manager, which checks for the effect and downloads it first. Only
 * inside that callback is the effect prepared and its JSON properties resolved. The caller is then
 * notified with the event, the download result and the path.
 */
package app.feature.livegift

import app.collections.ListUtils
import app.gift.effect.GiftEffectManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.PretendCpSceneBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object DranoLorGiftSender {

    /**
     * 按 fake_cp_pub_scene 场景配置与 pair_members 构造公屏礼物 GiftSend，
     * 特效下载完成后处理特效并回调。
     */
    fun sendPretendCpGift(msg: DranoLorRoomMsg?, cb: (GiftSend?, Boolean?, String?) -> Unit) {
        // A null message returns at once and never invokes cb.
        if (msg == null) return

        val gift = Gift()
        // If there is no scene config, the gift id falls back to 0 and the name to null.
        gift.id = msg.fake_cp_pub_scene?.gift_id ?: 0
        gift.name = msg.fake_cp_pub_scene?.name
        gift.avatar_frame_effect_flag = true

        // The first pair member is the sender and the second is the target.
        val user: Member? = msg.pair_members?.let { ListUtils.get(it, 0) }
        val anchor: Member? = msg.pair_members?.let { ListUtils.get(it, 1) }

        val giftSend = GiftSend().apply {
            this.gift = gift
            this.member = user
            this.target = anchor
            this.officialAnnouncementGift = true
        }

        GiftEffectManager.checkAndDownload(giftSend) { gs, successDownload, path ->
            GiftEffectManager.prepareEffect(gs)
            GiftEffectManager.resolveJsonProperties(gs)
            cb(gs, successDownload, path)
        }
    }
}
