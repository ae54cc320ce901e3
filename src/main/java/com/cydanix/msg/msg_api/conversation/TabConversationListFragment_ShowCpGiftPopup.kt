/*
 * Shows the free CP welfare dialog for a gift popup result, doing nothing when the result has no
 * gift_info.
 */
package com.cydanix.msg.msg_api.conversation

import app.dranolor.dialog.NavigatorHolder
import com.cydanix.msg.msg_api.conversation.dialog.FreeCpWelfareDialog
import com.cydanix.msg.msg_common.msg.bean.CpGiftPopupInfoResult
import kotlin.jvm.internal.Lambda

internal object TabConversationListFragment_ShowCpGiftPopup : Lambda<Unit>(1), Function1<CpGiftPopupInfoResult, Unit> {
    private fun showGiftPopup(giftInfo: CpGiftPopupInfoResult) {
        // Without gift info no dialog is built or shown.
        val gift = giftInfo.gift_info ?: return
        val dialog = FreeCpWelfareDialog()
        // The label reads 原价…金币 (original price … coins); for example, origin_price 520 gives
        // "原价520金币", and a null gift_url becomes an empty string.
        dialog.bindData(
            "原价${gift.origin_price}金币",
            gift.gift_url ?: ""
        )
        NavigatorHolder.showDialog(dialog)
    }

    override fun invoke(p1: CpGiftPopupInfoResult) {
        showGiftPopup(p1)
    }
}
