/*
 * Wires the three outcomes of a user privacy list request to one callback that takes a success
 * flag and an optional list.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean

/**
 * 用户隐私列表请求
 */
class PrivacyListRequest(private val callback: (Boolean, List<UserPrivacyBean>?) -> Unit) : (ResponseCallbacks<List<UserPrivacyBean>>) -> Unit{
    override fun invoke(request: ResponseCallbacks<List<UserPrivacyBean>>) {
        request?.onSuccess = UserPrivacySuccessCallback(callback)
        request?.onFailure = UserPrivacyFailureCallback(callback)
        // An error reports false with no list.
        request?.onError = { _, _ ->
            callback(false, null)
        }
    }
}
