/*
 * Turns the outcome of the request for an Alipay face recognition result into one callback:
 * success passes true with the result, and both failure and error pass false with null.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult

/**
 * 获取支付宝人脸识别结果
 */
class ZfbFaceRequest(private val callback: (Boolean, ZfbFaceResult?) -> Unit) : (ResponseCallbacks<ZfbFaceResult>) -> Unit {
    override fun invoke(request: ResponseCallbacks<ZfbFaceResult>) {
        request?.onSuccess = { _, result ->
            callback(true, result)
        }
        request?.onFailure = { _, _ ->
            callback(false, null)
        }
        request?.onError = { _, _ ->
            callback(false, null)
        }
    }
}
