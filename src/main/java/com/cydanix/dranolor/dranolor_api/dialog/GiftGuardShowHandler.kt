/*
 * Wraps a one-argument function so a gift-guard result can be handed to the dialog, which shows it
 * only while the dialog's activity is still alive.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import app.util7.AppUtils as ActivityUtils

class GiftGuardShowHandler(private val dialog: PublicLiveMemberDialog) : (GiftGuardBean?) -> Unit {

    override fun invoke(p1: GiftGuardBean?) {
        showGiftGuard(p1)
    }

    // 页面仍存活时展示礼物墙和守护视图
    private fun showGiftGuard(giftGuardBean: GiftGuardBean?) {
        if (!ActivityUtils.isAlive(dialog.activity)) {
            return
        }
        dialog.showPrinoLiaAndGuardView(giftGuardBean)
    }
}
