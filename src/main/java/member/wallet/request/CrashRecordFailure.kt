/*
 * Handles a transport failure for a crash-record list request by passing false and a null list to
 * the caller's callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class CrashRecordFailure(
    val callback: Function2<Boolean, List<CrashRecordBean>?, Unit>,
) : Function2<Call<ResponseBaseBean<CrashRecordBeanList>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<CrashRecordBeanList>>, e: Throwable?) {

        // The Throwable is discarded, so the caller cannot tell failure causes apart.
        callback.invoke(false, null)
    }
}
