/*
 * Runs the create-room calls for CreateRoomPresenter, turning server errors and failures alike
 * into a null result.
 */
package lib.square.people.room.model

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.create_room.bean.CreateAudioRoomResultBean

/** Sends the create-room screen's requests; each callback gets the data, or null on any failure. */
class CreateRoomModel {
    /**
     * Fetched from RetrofitProvider at each access.
     */
    private val api: CreateRoomApi
        get() = RetrofitProvider.getService(CreateRoomApi::class.java)

    /**
     * CreateRoomPresenter shows the tabs only when this list is non-empty.
     */
    fun getTagTypes(callback: (List<Tag>?) -> Unit) {
        api.getTagTypes().enqueueResponse {
            onSuccess { data -> callback(data) }
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }

    /**
     * A null result means no room was made, and the presenter then opens nothing.
     */
    fun createRoom(name: String?, tagIds: List<String>, callback: (CreateAudioRoomResultBean?) -> Unit) {
        api.createRoom(CreateRoomBody(name, tagIds)).enqueueResponse {
            onSuccess { data -> callback(data) }
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }
}
