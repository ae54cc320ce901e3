/*
 * Reports the request outcome as a flag and a result; failure and error send false with null.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult

/**
 * 获取支付宝授权信息
 */
class ZfbAuthRequestBlock(private val callback: (Boolean, ZfbAuthResult?) -> Unit) : Function1<ResponseCallbacks<ZfbAuthResult>, Unit> {

    override fun invoke(p1: ResponseCallbacks<ZfbAuthResult>) {
        // Here p1 shadows the outer parameter and holds the result passed on.
        p1.setOnSuccess { _, p1 ->
            callback.invoke(true, p1)
        }
        p1.setOnFailure { _, _ ->
            callback.invoke(false, null)
        }
        p1.setOnError { _, _ ->
            callback.invoke(false, null)
        }
    }
}
