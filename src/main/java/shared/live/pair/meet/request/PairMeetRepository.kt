package shared.live.pair.meet.request

import app.api4.RetrofitProvider
import app.common.request.request
import com.daltavia.core.common.api.ResponseBaseBean
import com.elradex.live.pub.bean.PairMeetListBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The members a pair-meet list (video or voice) offers, a page at a time. */
class PairMeetRepository {
    interface Api {
        @GET("live/v1/pair_meet/list")
        fun getPairMeetList(@Query("page") page: Int, @Query("type") type: String): Call<ResponseBaseBean<List<PairMeetListBean>>>
    }

    private val api: Api get() = RetrofitProvider.create(Api::class.java)

    /** [callback] gets true and the page's members, or false and null when the request failed. */
    fun getPairMeetList(page: Int, type: String, callback: (Boolean, List<PairMeetListBean>?) -> Unit) {
        api.getPairMeetList(page, type).request(false) {
            onSuccess { list -> callback(true, list) }
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }
}
