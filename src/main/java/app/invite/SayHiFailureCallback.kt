/*
 * When the say-hi request returns an error result, reports false to the caller with the ApiResult
 * as payload, so the caller can read the error details.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 打招呼失败回调
 */
internal class SayHiFailureCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<SayHiResultBean>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<SayHiResultBean>>, result: ApiResult?) {
        callback?.invoke(false, result)
    }
}
