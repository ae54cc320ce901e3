/*
 * Declares the Retrofit endpoints for people recommendations: a paged recommendation list, a
 * location upload, an unreplied chat count and the recommended chat for one target. Each returns a
 * Call wrapping ResponseBaseBean. Every path starts with "/", so Retrofit resolves it from the
 * root of the base URL's host.
 */
package api

import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.business.moment.bean.PeopleRecommendBean
import com.daltavia.business.moment.bean.PeopleRecommendChatBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendApi {
    //获取推荐用户列表
    @GET("/moment/v1/recommend/list")
    fun getRecommendList(
        @Query("page") page: Int,
        @Query("same_city") same_city: Int,
    ): Call<ResponseBaseBean<PeopleRecommendBean>>

    //上报用户的定位
    @POST("/members/v1/geo_location")
    fun getGeoLocation(
        @Body params: Map<String, String>
    ): Call<ResponseBaseBean<ClientLocation>>

    //未回复消息数
    @GET("/moment/v1/recommend/chat/unreply_count")
    fun getUnreplyChatCount(): Call<ResponseBaseBean<PeopleRecommendChatBean>>

    //获取推荐聊天内容
    @GET("/moment/v1/recommend/chat")
    fun getRecommendChat(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<PeopleRecommendChatBean>>
}
