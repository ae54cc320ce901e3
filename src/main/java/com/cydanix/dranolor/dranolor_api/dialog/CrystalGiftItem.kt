/*
 * Immutable pairing of a gift with the GiftType category it belongs to.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift

data class CrystalGiftItem(
    val gift: Gift,
    val type: GiftType
)
