package app.aifriend.feature.chat.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.fennevik.ai.friend.api.request.ParamFeedback
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.bean.AiRecommendAnchor
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * AI friend server calls (scene conversations, messages, feedback, greetings).
 */
interface AiFriendApi {
    /** Opens a conversation for a scene; the answer carries the AI's first message. */
    @FormUrlEncoded
    @POST("/ai_friend/v1/conversation/create")
    fun createConversation(
        @Field("scene_id") sceneId: String
    ): Call<ResponseBaseBean<AiFriendConversationBean>>

    /** Sends the user's text; the answer is the AI's reply. */
    @FormUrlEncoded
    @POST("/ai_friend/v1/message/send")
    fun sendMessage(
        @Field("session_id") sessionId: String?,
        @Field("scene_id") sceneId: String?,
        @Field("content") content: String?
    ): Call<ResponseBaseBean<AiChatMessageBean>>

    @POST("/ai_friend/v1/message/feedback")
    fun feedback(@Body param: ParamFeedback): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/ai_friend/v1/say_hi")
    fun sayHi(@Field("target_id") targetId: String): Call<ResponseBaseBean<Any>>

    /** Real anchors recommended for a scene (the keyword is the scene id). */
    @FormUrlEncoded
    @POST("/ai_friend/v1/recommend/anchors")
    fun getRecommendAnchors(@Field("keyword") keyword: String?): Call<ResponseBaseBean<List<AiRecommendAnchor>>>
}
