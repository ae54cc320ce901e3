/*
 * Supplies the recommend page's three data sets through callbacks. Rooms and interests come from
 * their repositories with the page fixed at 1, and recent members come from a Retrofit call to
 * SquareRecommendApi. Each method only starts a request, and the result arrives later in the
 * callback.
 */
package app.square.recommend.model

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean
import com.daltavia.core.common.api.ResponseBaseBean
import lib.square.interest.model.SquareRepository
import modules.feature.peoplesearch.liveaudio.AudioRoomRepository
import retrofit2.Call
import retrofit2.http.GET

/** The recently active members the square shows. */
interface SquareRecommendApi {
    @GET("/square/v1/recent_persons")
    fun getRecentPersons(): Call<ResponseBaseBean<List<BaseMemberBean>>>
}

/** The recommend page's data: the first page of rooms, the recent members, the first page of a type's interests. */
class SquareRecommendModel {
    private val rooms = AudioRoomRepository()
    private val interests = SquareRepository()

    /**
     * Only page 1 is ever asked for here.
     */
    fun getAudioRoomList(callback: (Boolean, List<AudioRoomListBean>?) -> Unit) = rooms.getAudioRoomList(1, callback)

    fun getRecentPersons(callback: (List<BaseMemberBean>?) -> Unit) {
        RetrofitProvider.getService(SquareRecommendApi::class.java).getRecentPersons().enqueueResponse {
            onSuccess { data -> callback(data) }
            // A server error and a network failure both call back with null, so callers see a
            // single no-data case.
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }

    fun getInterestTags(typeId: String?, callback: (List<Tag>?, String?) -> Unit) =
        interests.getInterestTags(typeId, 1, callback)
}
