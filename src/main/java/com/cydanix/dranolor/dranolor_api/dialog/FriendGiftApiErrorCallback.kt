/*
 * Handles an API error on the friend gift request by calling the caller's callback with null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class FriendGiftApiErrorCallback(private val callback: (Gift?) -> Unit) : Function2<Call<ResponseBaseBean<Gift?>?>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Gift?>?>, result: ApiResult?) {
        // The dialog's mFriendGift is not touched here. Its call type allows both a null body and
        // a null Gift.
        callback.invoke(null)
    }
}
