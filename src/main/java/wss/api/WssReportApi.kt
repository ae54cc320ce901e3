package wss.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.wss.bean.WssReportLogBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
/**
 * Posts a WssReportLogBody to the chat burying-point log endpoint and returns a Call.
 */
interface WssReportApi {
    @POST(value = "chats/v1/burying_point_log")
    fun reportLog(@Body body: WssReportLogBody): Call<ResponseBaseBean<Any?>>
}
