/*
 * Unwraps a successful crash-record response and hands its record_list to the caller along with a
 * true flag.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class CrashRecordSuccess(
    val callback: Function2<Boolean, List<CrashRecordBean>?, Unit>,
) : Function2<Call<ResponseBaseBean<CrashRecordBeanList>>, CrashRecordBeanList?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<CrashRecordBeanList>>,
        list: CrashRecordBeanList?
    ) {
        // If the body is null, the safe call yields (true, null), so a null list does not by
        // itself mean the request failed.
        callback.invoke(true, list?.record_list)
    }

}
