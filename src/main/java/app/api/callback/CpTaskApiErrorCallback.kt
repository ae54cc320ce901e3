package app.api.callback

import app.common.network.ApiCall
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class CpTaskApiErrorCallback(
    private val callback: (CpTaskInfoBean?) -> Unit
) : (ApiCall<ResponseBaseBean<CpTaskInfoBean>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<CpTaskInfoBean>>, apiResult: ApiResult?) {
        // API errors also yield null; the ApiResult never reaches the caller.
        callback(null)
    }
}
