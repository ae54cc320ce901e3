/*
 * Reacts to a block or unblock request: success shows a toast and passes the resulting blocked
 * state to the callback, while failures and API errors only toast their message and never call it.
 */
package app.api.callback

import app.common.request.ResponseCallback
import app.common3.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BlacklistCallback(val type: String, val callback: (Boolean) -> Unit) : ResponseCallback<Any>() {
    override fun onSuccess(call: Call<ResponseBaseBean<Any>>, bean: Any?) {
        // Any type besides "block" or "cancel" leaves success silent, with no toast and no
        // callback.
        if (type == "block") {
            ToastUtils.showToast("已添加到黑名单")
            callback.invoke(true)
        } else if (type == "cancel") {
            ToastUtils.showToast("解除拉黑成功")
            callback.invoke(false)
        }
    }

    override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
        t.message?.let { ToastUtils.showToast(it) }
    }

    override fun onError(
        call: Call<ResponseBaseBean<Any>>,
        error: ApiResult?
    ) {
        error?.error?.let { ToastUtils.showToast(it) }
    }
}
