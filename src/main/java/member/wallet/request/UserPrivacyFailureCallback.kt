/*
 * Reports a failed user privacy call as false with a null list, dropping the Throwable.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class UserPrivacyFailureCallback(private val callback: (Boolean, List<UserPrivacyBean>?) -> Unit): (Call<ResponseBaseBean<List<UserPrivacyBean>>>, Throwable?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<List<UserPrivacyBean>>>, p2: Throwable?) {
        // Only this false/null pair signals failure to the caller.
        callback.invoke(
            false,
            null
        )
    }
}
