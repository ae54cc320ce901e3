/*
 * Handles a successful friend gift response by saving the gift on the dialog and then forwarding
 * it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class FriendGiftSuccessCallback(
        private val dialog: ThreeLiveMemberDialog,
        private val callback: (Gift?) -> Unit
) : Function2<Call<ResponseBaseBean<Gift?>?>, Gift?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Gift?>?>, gift: Gift?) {
        dialog.mFriendGift = gift
        // This is called after mFriendGift is set, so the callback can read it. A null gift is
        // both saved and forwarded.
        callback.invoke(gift)
    }
}
