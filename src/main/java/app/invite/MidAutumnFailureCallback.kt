/*
 * When the mid-autumn info request returns an error result, reports false to the caller with a
 * null payload, so the ApiResult is not passed on.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 拉取中秋信息接口 失败回调
 */
internal class MidAutumnFailureCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<MidAutumnInfoBean>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MidAutumnInfoBean>>, result: ApiResult?) {
        callback?.invoke(false, null)
    }
}
