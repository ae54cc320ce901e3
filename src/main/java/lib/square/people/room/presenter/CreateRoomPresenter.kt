package lib.square.people.room.presenter

import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import lib.square.people.room.contract.CreateRoomView
import lib.square.people.room.model.CreateRoomModel
import modules.feature.peoplesearch.createroom.cache.CreateRoomLabelCache

/**
 * Loads the interest types for the create-room tabs, and creates the room with the typed name and
 * the interests picked on the pages; a created room is entered at once.
 */
class CreateRoomPresenter(private val view: CreateRoomView, private val model: CreateRoomModel) {

    fun loadTags() {
        model.getTagTypes { list ->
            if (!list.isNullOrEmpty()) view.showTags(list)
        }
    }

    fun createRoom(name: String?) {
        val tagIds = CreateRoomLabelCache.getArrayList().filterValues { it }.keys.toList()
        model.createRoom(name, tagIds) { result ->
            val roomId = result?.room_id?.toIntOrNull() ?: return@createRoom
            Router.buildRoute("/friend/live")
                .addParameter("live_params", LiveParamsBean().apply { room_id = roomId })
                .build()
        }
    }
}
