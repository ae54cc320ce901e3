package app.api.callback

import app.common.request.ResponseCallback
import app.common3.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * type selects the outcome: "block" reports true and "cancel" reports false. Any other value shows
 * no toast and never invokes the callback.
 */
class BlacklistCallback(val type: String, val callback: (Boolean) -> Unit) : ResponseCallback<Any>() {
    override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, bean: Any?) {
        if (type == "block") {
            ToastUtils.showToast("已添加到黑名单")
            callback.invoke(true)
        } else if (type == "cancel") {
            ToastUtils.showToast("解除拉黑成功")
            callback.invoke(false)
        }
    }

    override fun onFail(call: ApiCall<ResponseBaseBean<Any>>, t: Throwable) {

    }

    override fun onError(
        call: ApiCall<ResponseBaseBean<Any>>,
        error: ApiResult?
    ) {
        // A toast appears only when the API supplies a message.
        error?.error?.let { ToastUtils.showToast(it) }
    }
}
