/*
 * Handles a failed friend gift call by dropping the Throwable and passing null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class FriendGiftFailureCallback(private val callback: (Gift?) -> Unit) : Function2<Call<ResponseBaseBean<Gift?>?>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Gift?>?>, e: Throwable?) {
        // This gives the same null as the API-error path, so the two cases look alike to the
        // caller.
        callback.invoke(null)
    }
}
