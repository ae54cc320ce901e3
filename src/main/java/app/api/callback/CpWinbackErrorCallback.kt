package app.api.callback

import com.cydanix.msg.msg_common.msg.bean.CpWinbackHandleData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * A refused CP winback: reports false with the server's code and error text.
 */
class CpWinbackErrorCallback(
    private val action: (showToast: Boolean, code: Int, msg: String) -> Unit
) : (Call<ResponseBaseBean<CpWinbackHandleData>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<CpWinbackHandleData>>, apiResult: ApiResult?) {
        action(false, apiResult?.code ?: -1, apiResult?.error ?: "")
    }
}
