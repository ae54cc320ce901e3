/*
 * Handles a Throwable failure on a CpTaskInfoBean request by passing null to the callback. The
 * call and the throwable are both dropped.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.daltavia.core.common.api.ResponseBaseBean

class CpTaskErrorCallback(
    private val callback: (CpTaskInfoBean?) -> Unit
) : (Call<ResponseBaseBean<CpTaskInfoBean>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<CpTaskInfoBean>>, throwable: Throwable?) {
        callback(null)
    }
}
