/*
 * Requests one page of a video room's invite candidates and sorts the reply into
 * ApiResultCallback's three outcomes. The Api comes from RetrofitProvider and the call is
 * enqueued; the anonymous Callback maps a 2xx reply whose envelope code is 0 to onSuccess, any
 * other reply to onError, and a call that got no reply to onFailure.
 */
package app.module.common.live.core.network.api

import android.content.Context
import app.api4.RetrofitProvider
import cn.com.elradex.live.businiss.bean.WaitInviteList
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The video room's server calls. */
object LiveAppInterface {
    interface Api {
        @GET("live/v1/invite_members")
        fun getInviteMembers(
            @Query("source_type") sourceType: Int,
            @Query("sex") sex: Int,
            @Query("live_id") liveId: Int,
            @Query("page") page: Int
        ): Call<ResponseBaseBean<WaitInviteList>>
    }

    /** The members of the room's apply list (source 0) or online list (source 1), a page at a time. */
    @JvmStatic
    fun apiGetInviteMembers(context: Context?, sourceType: Int, sex: Int, liveId: Int, page: Int, callback: ApiResultCallback<WaitInviteList>) {
        RetrofitProvider.create(Api::class.java).getInviteMembers(sourceType, sex, liveId, page)
            .enqueue(object : Callback<ResponseBaseBean<WaitInviteList>> {
                override fun onResponse(call: Call<ResponseBaseBean<WaitInviteList>>, response: Response<ResponseBaseBean<WaitInviteList>>) {
                    val body = response.body()
                    // Envelope code 0 is the only success; a 2xx reply with a null body or another
                    // code falls through to the next branch.
                    if (response.isSuccessful && body != null && body.code == 0) {
                        callback.onSuccess(body.data)
                    } else if (response.isSuccessful) {
                        // The refused 2xx reply keeps its status code and whatever data the
                        // envelope held, so the caller can read both.
                        callback.onError(Response.success(response.code(), body?.data))
                    } else {
                        // Response.error needs a non-null body, so one is built from an empty
                        // string when the reply carries no error body.
                        callback.onError(Response.error(response.code(), response.errorBody() ?: "".toResponseBody()))
                    }
                }

                override fun onFailure(call: Call<ResponseBaseBean<WaitInviteList>>, t: Throwable) {
                    callback.onFailure(t)
                }
            })
    }
}
