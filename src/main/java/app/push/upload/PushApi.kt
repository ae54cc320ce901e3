/*
 * Declares the Retrofit GET call that reports a push id and its channel to the server.
 */
package app.push.upload

import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
interface PushApi {
    @GET("/members/v1/push/ch/update")
    fun updatePushId(
        @Query("channel") type: String,
        @Query("push_id") pushId: String
    ): Call<ApiResult>
}
