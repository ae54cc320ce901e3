/*
 * Adapts an error outcome of an all-relation call to the shared two-argument callback by reporting
 * false with the ApiResult as payload. A null callback makes it do nothing.
 */
package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class AllRelationApiError(val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, result: ApiResult?) {
        if (callback != null) {
            callback.invoke(false, result)
        }
    }
}
