package shared.square.search.model

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import cn.com.elradex.member.bean.Tag
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/** The square's interest types. */
interface SquareSearchApi {
    @GET("/square/v1/interest/types")
    fun getInterestTypes(): Call<ResponseBaseBean<List<Tag>>>
}

/** Loads the square's interest types: callback(types, null), or (null, the server's message) on a failure. */
class SquareRepository {
    fun getInterestTypes(callback: (List<Tag>?, String?) -> Unit) {
        RetrofitProvider.getService(SquareSearchApi::class.java).getInterestTypes().enqueueResponse {
            onSuccess { data -> callback(data, null) }
            onError { result: ApiResult? -> callback(null, result?.errorDetail) }
            onFailure { _ -> callback(null, null) }
        }
    }
}
