package lib.square.people.room.model

import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.create_room.bean.CreateAudioRoomResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The square's create-room requests: the interest types, the interests of a type, and the create. */
interface CreateRoomApi {
    @GET("/square/v1/room/tag_types")
    fun getTagTypes(): Call<ResponseBaseBean<List<Tag>>>

    @GET("/square/v1/room/tags")
    fun getTags(@Query("type_id") typeId: String?, @Query("page") page: Int): Call<ResponseBaseBean<List<Tag>>>

    @POST("/square/v1/room/create")
    fun createRoom(@Body body: CreateRoomBody): Call<ResponseBaseBean<CreateAudioRoomResultBean>>
}

/** The create request: the room's name and the ids of the interests picked for it. */
class CreateRoomBody(var name: String? = null, var tag_ids: List<String>? = null)
