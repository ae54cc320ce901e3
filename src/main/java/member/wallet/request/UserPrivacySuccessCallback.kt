/*
 * Passes a successful user privacy response to the callback as true plus the body list.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class UserPrivacySuccessCallback(private val callback: (Boolean, List<UserPrivacyBean>?) -> Unit): (Call<ResponseBaseBean<List<UserPrivacyBean>>>, List<UserPrivacyBean>?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<List<UserPrivacyBean>>>, p2: List<UserPrivacyBean>?) {
        // The list is forwarded as given, so true can come with a null or empty list.
        callback.invoke(
            true,
            p2
        )
    }

}
