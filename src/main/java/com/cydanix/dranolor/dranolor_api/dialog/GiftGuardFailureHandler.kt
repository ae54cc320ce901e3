/*
 * Reports a thrown failure on a gift-guard request as a null bean, the same value the API-error
 * path sends.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftGuardFailureHandler(private val callback: (data: GiftGuardBean?) -> Unit) :
    Function2<Call<ResponseBaseBean<GiftGuardBean>>, Throwable, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, throwable: Throwable) {
        callback(null)
    }
}
