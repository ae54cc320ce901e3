/*
 * Retrofit interface declaring a POST to v1/big-recom-match/report that sends the body as its JSON
 * payload and returns a wrapped response.
 */
package app.recom

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.repo.BigRecomBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BigRecomApi {
    // 曝光 大推推荐
    @POST("v1/big-recom-match/report")
    fun report(@Body body: BigRecomBody): Call<ResponseBaseBean<Any>>
}
