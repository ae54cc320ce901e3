package modules.feature.peoplesearch.liveaudio

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The square's audio room list request. */
interface AudioRoomApi {
    @GET("/square/v1/room/list")
    fun getAudioRoomList(@Query("page") page: Int): Call<ResponseBaseBean<List<AudioRoomListBean>>>
}

/** Loads one page of the square's audio rooms. */
class AudioRoomRepository {

    /** callback(success, rooms): the page's rooms on success, false and null on any failure. */
    fun getAudioRoomList(page: Int, callback: (Boolean, List<AudioRoomListBean>?) -> Unit) {
        RetrofitProvider.getService(AudioRoomApi::class.java).getAudioRoomList(page).enqueueResponse {
            onSuccess { data -> callback(true, data) }
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }
}
