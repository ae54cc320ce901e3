/*
 * Turns the outcome of the request for Alipay authorization parameters into one callback: success
 * passes true with the result, and both failure and error pass false with null.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult

/**
 * 获取支付宝授权参数
 */
class ZfbAuthRequest(private val callback: (Boolean, ZfbAuthParamsResult?) -> Unit): (ResponseCallbacks<ZfbAuthParamsResult>) -> Unit{
    override fun invoke(p1: ResponseCallbacks<ZfbAuthParamsResult>) {
        p1?.onSuccess = { _, result ->
            callback(true, result)
        }
        p1?.onFailure = { _, _ ->
            callback(false, null)
        }
        p1?.onError = { _, _ ->
            callback(false, null)
        }
    }

}
