package app.stats

import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Measurement endpoint of the analytics data service: takes a batch of events as a JSON body.
 */
interface StatsApi {

    @POST("v1/stats/events")
    fun reportEvents(@Body body: RequestBody): Call<ResponseBaseBean<Any>>
}
