/*
 * Connects a crash-record list request to one caller callback by registering a success, a failure
 * and an API-error handler that all share it.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList

class CrashRecordRequest(
    val callback: Function2<Boolean, List<CrashRecordBean>?, Unit>,
) : Function1<ResponseCallbacks<CrashRecordBeanList>, Unit> {
    /**
     * Only the success handler can deliver records; the other two always report (false, null).
     */
    override fun invoke(request: ResponseCallbacks<CrashRecordBeanList>) {
        request.setOnSuccess(CrashRecordSuccess(callback = callback))
        request.setOnFailure(CrashRecordFailure(callback = callback))
        request.setOnError(CrashRecordApiError(callback = callback))
    }

}
