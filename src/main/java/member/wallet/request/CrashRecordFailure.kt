package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

class CrashRecordFailure(
    val callback: Function2<Boolean, List<CrashRecordBean>?, Unit>,
) : Function2<ApiCall<ResponseBaseBean<CrashRecordBeanList>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<CrashRecordBeanList>>, e: Throwable?) {

        // The throwable is dropped; the caller gets false and a null list, same as an API error.
        callback.invoke(false, null)
    }
}
