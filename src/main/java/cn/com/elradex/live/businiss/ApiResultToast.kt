/*
 * Shows a toast with an API result's message when it is invoked as a callback.
 */
package cn.com.elradex.live.businiss

import app.common3.ToastUtils
import com.daltavia.core.common.api.ApiResult

object ApiResultToast : (ApiResult?) -> Unit {

    private fun showError(result: ApiResult?) {
        // A null result shows no toast.
        result?.run {
            ToastUtils.show(msg)
        }
    }

    override fun invoke(p1: ApiResult?) {
        showError(p1)
    }
}
