package modules.feature.peoplesearch.createroom.repository

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import cn.com.elradex.member.bean.Tag
import lib.square.people.room.model.CreateRoomApi

/** Loads one page of the interests of one type for the create-room pages. */
class CreateRoomEditingRepository {

    /** callback(success, tags): the page's tags on success, false and null on any failure. */
    fun getInterestTags(typeId: String?, page: Int, callback: (Boolean, List<Tag>?) -> Unit) {
        RetrofitProvider.getService(CreateRoomApi::class.java).getTags(typeId, page).enqueueResponse {
            onSuccess { data -> callback(true, data) }
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }
}
