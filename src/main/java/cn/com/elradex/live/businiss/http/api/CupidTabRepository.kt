/*
 * Wraps the cupid tab's two network requests behind BaseCallback. Each one starts an asynchronous
 * call and routes its outcome through forward, which adapts the shared ResponseCallback to the
 * caller's callback.
 */
package cn.com.elradex.live.businiss.http.api

import android.content.Context
import app.api4.RetrofitProvider
import app.client.feature.live.business.api.request.FootApi
import app.common.request.ResponseCallback
import cn.com.elradex.live.businiss.bean.FootListBean
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The cupid tab's requests: the video rooms open now, a page at a time, and the friends' footprints. */
object CupidTabRepository {

    interface Api {
        /**
         * Relative path resolved against the base URL that RetrofitProvider configures; page
         * becomes a query parameter, e.g. page 2 gives video_rooms?page=2.
         */
        @GET("live/v1/video_rooms")
        fun getVideoRooms(@Query("page") page: Int): Call<ResponseBaseBean<List<VideoRoom?>>>
    }

    @JvmStatic
    fun getVideoRooms(context: Context?, page: Int, callback: BaseCallback<List<VideoRoom?>>) {
        // enqueue sends the request asynchronously and returns at once; the result arrives later
        // through forward.
        RetrofitProvider.create(Api::class.java).getVideoRooms(page).enqueue(forward(callback))
    }

    /** The first page of the footprints (status 1, cursor 0). */
    @JvmStatic
    fun getFriendFootprints(context: Context?, callback: BaseCallback<FootListBean>) {
        FootApi.getFootList(context, 1, 1, 0, forward(callback))
    }

    /**
     * A failure reported as onFail reaches onFailure; the success and error outcomes keep their
     * names.
     */
    private fun <T> forward(callback: BaseCallback<T>) = object : ResponseCallback<T>() {
        override fun onSuccess(call: Call<ResponseBaseBean<T>>, data: T?) = callback.onSuccess(data)

        override fun onFail(call: Call<ResponseBaseBean<T>>, throwable: Throwable) = callback.onFailure(throwable)

        override fun onError(call: Call<ResponseBaseBean<T>>, error: ApiResult?) = callback.onError(error)
    }
}
