package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.RoomModeMapper
import app.gift.request.GiftApi
import app.live.room.AppBrand
import app.log6.LogFacade
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.dialog.SendCaptainCardDialog
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.kotlin_ext.launchSafe as safeLaunch
import java.util.UUID

/**
 * The captain card's work for CaptainCardComponent: the member's captain cards (a gift piece of
 * the bag), the send dialog, and sending a card to the member who asked for it.
 */
class CaptainCardViewModel : ViewModel() {

    /**
     * Shows the send dialog for member; the dialog reads the member and the card count.
     */
    fun showSendCaptainCardDialog(member: DranoLorMember?, room: DranoLorRoom?) {
        LogFacade.debug(TAG, "showSendCaptainCardDialog: member=${member?.id}, room=${room?.id}")
        NavigatorHolder.showDialog(SendCaptainCardDialog.create(member))
    }

    /**
     * An ask for a first-pay card: a member other than mine gets back the captain-card gift of
     * mine bag (the piece whose id is info.gift_id), or null when there is none.
     */
    fun handleAskFirstPay(
        isProjectionMode: Boolean,
        mine: DranoLorMember?,
        info: AskFirstPayBean.AskFirstPayInfo,
        callback: (Gift?) -> Unit
    ) {
        LogFacade.debug(TAG, "handleAskFirstPay: projection=$isProjectionMode, asker=${info.member_id}")
        // The asker does not send a card to itself.
        if (mine?.id == info.member_id) return
        viewModelScope.safeLaunch {
            val api = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)
            val response = api.getGiftPieceListSuspend("piece_packet")
            val gift = response.overlay_gift_list
                ?.flatMap { it.package_gifts ?: emptyList() }
                ?.firstOrNull { it.id == info.gift_id }
            callback(gift)
        }
    }

    /**
     * Sends one captain card (gift) from the bag to the member who asked, in room; callback runs
     * once the send succeeds.
     */
    fun sendCaptainCard(
        info: AskFirstPayBean.AskFirstPayInfo?,
        room: DranoLorRoom?,
        gift: Gift?,
        callback: () -> Unit
    ) {
        val giftId = info?.gift_id ?: return
        val currentGift = gift ?: return
        // Any cost_type other than 1 is sent as "rose".
        val costName = if (currentGift.cost_type == 1) "piglet" else "rose"
        val roomType = RoomModeMapper.toRoomType(room?.mode)
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .sendGift(
                giftId, currentGift.package_gift_id, 1, AppBrand.CYDANIX.value,
                roomType.value.orEmpty(), room?.id.orEmpty(), "piece_packet", info.member_id.orEmpty(),
                costName, UUID.randomUUID().toString()
            )
        HttpLauncher.enqueue(call) {
            onSuccess { _, _ -> callback() }
        }
    }

    companion object {
        private const val TAG = "CaptainCardViewModel"
    }
}
