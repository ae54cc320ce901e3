package app.msg.api

import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/**
 * The recommended-room popup shown by the popup strategy.
 */
interface RoomPopApi {

    @GET("members/v1/recommend_room_pop_top")
    fun getRecommendRoomPop(): Call<ResponseBaseBean<RecomRoomPopInfo>>
}
