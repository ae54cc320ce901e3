/*
 * Failure handler for the match request: whatever the call or error, it only dismisses the dialog
 * that started it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class MatchFailureCallback(private val dialog: PublicLiveStartCpPkMatchDialog) :
    (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<Any>>, p2: ApiResult?) {
        dialog.dismissAllowingStateLoss()
    }
}
