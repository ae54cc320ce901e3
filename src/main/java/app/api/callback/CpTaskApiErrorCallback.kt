/*
 * Handles an API error on a CpTaskInfoBean request by passing null to the callback and ignoring
 * the call and ApiResult. A success with null data reaches the callback the same way.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class CpTaskApiErrorCallback(
    private val callback: (CpTaskInfoBean?) -> Unit
) : (Call<ResponseBaseBean<CpTaskInfoBean>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<CpTaskInfoBean>>, apiResult: ApiResult?) {
        callback(null)
    }
}
