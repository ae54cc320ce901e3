package feature.live.room.video.ui.listener.ext

import android.app.AlertDialog
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.gift.request.GiftApi
import app.router.config.Router
import cn.com.elradex.live.businiss.VideoBaseFragment
import cn.com.elradex.member.bean.Member

/** Opens the detail page of member [userId]. */
fun VideoBaseFragment.showMemberDetail(userId: String?) {
    if (userId.isNullOrEmpty()) return
    Router.build("/detail/member_detail").apply {
        withParam("id", userId)
        navigate()
    }
}

/**
 * The room's gift panel: the gift list (the gift module's list for the room's first receiver);
 * the gift picked goes to all of [members].
 */
fun VideoBaseFragment.showGiftPanel(members: List<Member>) {
    val targetIds = members.mapNotNull { it.id }.toMutableList()
    if (targetIds.isEmpty()) return
    val call = RetrofitProvider.getInstanceForClass(GiftApi::class.java).loadGiftList("video_room", targetIds[0], "video_room")
    HttpLauncher.enqueue(call) {
        onSuccess { _, response ->
            val gifts = response?.gift?.filter { it.id != null }.orEmpty()
            val ctx = context ?: return@onSuccess
            if (gifts.isEmpty()) return@onSuccess
            AlertDialog.Builder(ctx)
                .setItems(gifts.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                    giftSender?.sendGift(gifts[which].id!!, currentRoom?.room_id, targetIds)
                }
                .show()
        }
    }
}
