/*
 * Response callback that relabels the dialog's second state button: position 1 gives the
 * cancel-manager text and any other position the set-manager text.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class ManagerTextUpdater(private val dialog: PublicLiveMemberDialog, private val position: Int) : (Call<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // The call and result are ignored, so the label depends only on the constructor's
        // position.
        dialog.binding?.stateTextView2?.text = if (position == 1) "取消房管" else "设为房管"
    }
}
