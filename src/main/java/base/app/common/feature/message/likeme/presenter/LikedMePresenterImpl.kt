/*
 * Loads the paged "liked me" list and likes members back. page is the next page to fetch and
 * advances only on a successful answer. generation counts refreshes, and an answer whose request
 * started before the latest refresh is dropped, so an old page never lands in a refreshed list.
 */
package base.app.common.feature.message.likeme.presenter

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import base.app.common.feature.message.likeme.contract.LikedMePresenter
import base.app.common.feature.message.likeme.contract.LikedMeView
import cn.com.elradex.msg.common.bean.net.LikedMeEntity
import cn.com.elradex.msg.common.bean.net.MatchResponseBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class LikedMePresenterImpl(private val view: LikedMeView) : LikedMePresenter {

    interface Api {
        @GET("members/v1/likeme")
        fun getLikeMe(@Query("page") page: Int): Call<ResponseBaseBean<LikedMeEntity?>?>

        @FormUrlEncoded
        @POST("members/v1/like")
        fun like(@Field("target_id") targetId: String?): Call<ResponseBaseBean<MatchResponseBean?>?>
    }

    private val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
    /**
     * The next page to request; 1 means the answer becomes the list's first page.
     */
    private var page = 1
    private var generation = 0

    /**
     * Only resets the state; the caller fetches afterwards with fetchLikeMe.
     */
    override fun refreshData() {
        page = 1
        generation++
    }

    override fun fetchLikeMe() {
        // Both values are read when the request starts. For example, a request for page 1 reports
        // through onRefreshLoaded even if page has moved on by the time it answers.
        val first = page == 1
        val gen = generation
        HttpLauncher.enqueue(api.getLikeMe(page)) {
            onSuccess { _, entity ->
                if (gen == generation) {
                    page++
                    if (first) view.onRefreshLoaded(entity) else view.onMoreLoaded(entity)
                }
            }
            // A failure sends null to the same callback and leaves page unchanged, so the same
            // page is asked for next time.
            onError { _, _ -> if (gen == generation) { if (first) view.onRefreshLoaded(null) else view.onMoreLoaded(null) } }
        }
    }

    override fun loadMore() {
        // Same as fetchLikeMe; page decides whether the answer counts as a later page.
        fetchLikeMe()
    }

    override fun likeUser(user: LikedMeEntity.LikeMeUser?) {
        val targetId = user?.id
        HttpLauncher.enqueue(api.like(targetId)) {
            onSuccess { _, result -> view.onMatched(targetId, result) }
            // A failed like reaches the view as a match with a null result.
            onError { _, _ -> view.onMatched(targetId, null) }
        }
    }
}
