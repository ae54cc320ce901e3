package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
class AllRelationApiError(val callback: Function2<Boolean, Any?, Unit>?) : Function2<ApiCall<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, result: ApiResult?) {
        if (callback != null) {
            // An API error reports false and hands over the ApiResult, which may be null.
            callback.invoke(false, result)
        }
    }
}
