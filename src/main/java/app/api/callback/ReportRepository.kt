/*
 * Wraps two asynchronous ChatApi calls obtained from RetrofitProvider. One fetches report data for
 * a target id, and the other submits a report with multipart attachments. Results arrive through
 * Retrofit enqueue callbacks. Transport failures go to ApiErrorHandler.showError and unsuccessful
 * responses to ApiErrorHandler.handleApiResponse, both using the AppGlobals application context.
 */
package app.api.callback

import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cn.com.elradex.msg.common.bean.net.ReportCenterEntity
import com.daltavia.core.common.api.ApiResult
import okhttp3.MultipartBody

class ReportRepository {

    fun fetchReportDetail(targetId: String, action: (reportInfo: ReportCenterEntity?) -> Unit) {
        val apiCall = RetrofitProvider.instance.getInstanceForClass(ChatApi::class.java).getReportCategories(targetId)
        // If apiCall is null, nothing is enqueued and action is never called.
        apiCall?.enqueue(object : Callback<ReportCenterEntity> {
            // Failures show an error without calling action, so the caller gets no callback in
            // this case.
            override fun onFailure(call: Call<ReportCenterEntity>, t: Throwable) {
                ApiErrorHandler.showError(AppGlobals.appContext, t)
            }

            override fun onResponse(
                call: Call<ReportCenterEntity>,
                response: Response<ReportCenterEntity>
            ) {
                if (response.isSuccessful) {
                    // The body is passed through as is, including when it is null.
                    action(response.body())
                } else {
                    ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
                }
            }
        })
    }

    fun submitReport(
        roomId: String?,
        toId: String?,
        reason: String?,
        content: String?,
        theme: String?,
        image: String?,
        modification: String?,
        tempList: ArrayList<MultipartBody.Part>,
        action: (isSuccessful: Boolean) -> Unit
    ) {
        // Only roomId, toId, reason, content, image, modification and the tempList parts come from
        // the caller; every other argument is a fixed literal.
        val apiCall = RetrofitProvider.instance.getInstanceForClass(ChatApi::class.java).submitMicReport(
            roomId, null, "0", toId,
            0, "0", reason,
            content, "", "0",
            image, modification, tempList
        )
        apiCall?.enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                action(false)
                ApiErrorHandler.showError(AppGlobals.appContext, t)
            }

            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful) {
                    action(true)
                } else {
                    // Unsuccessful responses call action(false), then reach the error handler.
                    action(false)
                    ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
                }
            }
        })
    }
}
