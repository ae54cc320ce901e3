package cn.com.elradex.live.businiss

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.gift.request.GiftApi
import java.util.UUID

/** Sends one of a gift to members of a video room (the gift module's multi-target send). */
class VideoGiftSender {

    fun sendGift(giftId: Int, roomId: String?, targetIds: MutableList<String>) {
        if (targetIds.isEmpty()) return
        val call = RetrofitProvider.getInstanceForClass(GiftApi::class.java).sendGiftsMulti(
            giftId, 1, "video_room", "video_room", roomId, null, targetIds[0], null,
            UUID.randomUUID().toString(), targetIds
        )
        HttpLauncher.enqueue(call) {
            onSuccess { _, _ -> ToastUtils.showText("赠送成功") }
        }
    }
}
