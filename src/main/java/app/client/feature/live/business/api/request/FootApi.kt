package app.client.feature.live.business.api.request

import android.content.Context
import app.api4.RetrofitProvider
import app.common.request.ResponseCallback
import cn.com.elradex.live.businiss.bean.FootListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The rooms of the members one liked (the friends' footprints), a page at a time. */
object FootApi {
    interface Api {
        @GET("live/v1/foot_list")
        fun getFootList(
            @Query("page") page: Int,
            @Query("status") status: Int,
            @Query("magic") cursor: Int
        ): Call<ResponseBaseBean<FootListBean>>
    }

    /** [status] and [cursor] are what the previous page's reply gave (1 and 0 for the first page). */
    @JvmStatic
    fun getFootList(context: Context?, page: Int, status: Int, cursor: Int, callback: ResponseCallback<FootListBean>) {
        RetrofitProvider.create(Api::class.java).getFootList(page, status, cursor).enqueue(callback)
    }
}
