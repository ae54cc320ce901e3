package feature.audio.main.api

import cn.com.elradex.member.bean.Tag
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The interest-ball room's requests. */
interface InterestBallApi {
    /** The interest tags the room shows in rotation. */
    @GET("v1/interest_ball/tags")
    fun getInterestTags(@Query("room_id") roomId: String?, @Query("live_id") liveId: String?): Call<ResponseBaseBean<List<Tag>>>
}
