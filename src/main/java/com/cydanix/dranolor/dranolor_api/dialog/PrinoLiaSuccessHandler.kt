/*
 * Reduces a successful gift-guard result to whether its gift_wall has any entries.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class PrinoLiaSuccessHandler(private val callback: (state: Boolean) -> Unit) :
    Function2<Call<ResponseBaseBean<GiftGuardBean>>, GiftGuardBean?, Unit> {
    private fun handlePrinoLia(call: Call<ResponseBaseBean<GiftGuardBean>>, result: GiftGuardBean?) {
        // A null result or a null gift_wall becomes an empty list, so both report false; a wall
        // with 3 entries reports true.
        val prinoLiaList = result?.gift_wall ?: arrayListOf()
        callback(prinoLiaList.size>0)
    }
    override fun invoke(call: Call<ResponseBaseBean<GiftGuardBean>>, result: GiftGuardBean?) {
        handlePrinoLia(call, result)
    }
}
