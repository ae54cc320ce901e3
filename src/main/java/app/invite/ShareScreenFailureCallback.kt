/*
 * When a share-screen request returns an error result, reports false with a null payload to the
 * caller, so the ApiResult details are not passed on.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
internal class ShareScreenFailureCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<ShareScreenResultBean>>, ApiResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<ShareScreenResultBean>>,
        result: ApiResult?
    ) {
        callback?.invoke(false, null)
    }
}
