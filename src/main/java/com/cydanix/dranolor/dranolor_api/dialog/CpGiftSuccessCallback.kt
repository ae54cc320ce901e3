/*
 * Handles a successful CP gift response by storing the gift on the dialog and then passing it to
 * the caller's callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class CpGiftSuccessCallback(
        private val dialog: ThreeLiveMemberDialog,
        private val callback: (Gift?) -> Unit
) : Function2<Call<ResponseBaseBean<Gift>>, Gift?, Unit> {

    override fun invoke(
            call: Call<ResponseBaseBean<Gift>>,
            gift: Gift?
    ) {
        // 赋值
        dialog.mCpGift = gift
        // This runs after mCpGift is assigned, so the callback already sees the stored value. A
        // null gift is stored and forwarded as well.
        callback.invoke(gift)
    }
}
