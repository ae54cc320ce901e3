/*
 * Gift callback that ignores the gift it receives and returns Unit.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift

internal object GiftNoOpCallback : (Gift) -> Unit {

    override fun invoke(p1: Gift) = Unit

}
