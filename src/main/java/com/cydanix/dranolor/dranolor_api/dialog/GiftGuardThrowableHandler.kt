/*
 * Reports a thrown failure on a gift-guard request to a Boolean callback as false. This matches
 * the API-error handler, so the two outcomes look the same.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftGuardThrowableHandler(private val callback: (state: Boolean) -> Unit) :
    Function2<Call<ResponseBaseBean<GiftGuardBean>>, Throwable, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, throwable: Throwable) {
        callback(false)
    }
}
