/*
 * Forwards the bean from a successful gift-guard response to the data callback unchanged, even
 * when it is null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftGuardSuccessHandler(private val callback: (data: GiftGuardBean?) -> Unit) :
    Function2<Call<ResponseBaseBean<GiftGuardBean>>, GiftGuardBean?, Unit> {
    /**
     * The call argument is not used here; only the result is passed on.
     */
    private fun handleGiftGuard(call: Call<ResponseBaseBean<GiftGuardBean>>, result: GiftGuardBean?) {
        callback(result)
    }

    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, result: GiftGuardBean?) {
        handleGiftGuard(call, result)
    }
}
