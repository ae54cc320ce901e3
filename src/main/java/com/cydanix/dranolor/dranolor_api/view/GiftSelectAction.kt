/*
 * A gift-selection callback that ignores its argument and does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.gift.Gift

/**
 * 空实现的礼物回调
 */
object GiftSelectAction : (Gift?) -> Unit {

    override fun invoke(gift: Gift?) {
    }

}
