package app.feature.msg.data.api.repository.question

import app.api2.ApiClient
import cn.com.elradex.msg.api.bean.QuestionBean
import cn.com.elradex.msg.api.bean.QuestionRootBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.msg.bean.MsgBean
import lib.core.common.network.RequestExecutor
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The chat's essay-question requests: the questions offered for a target, a question's saved answer, and the question or answer sent as a message. */
interface QuestionApi {
    /** current 1: the question the target has set (tag_q); 0: recommended questions after last_id (recom_q). */
    @GET("chats/v1/essay_question/list")
    fun getQuestions(@Query("target_id") targetId: String?, @Query("current") current: Int,
                     @Query("last_id") lastId: Int): Call<ResponseBaseBean<QuestionRootBean?>?>

    @GET("chats/v1/essay_question/answer")
    fun getAnswer(@Query("question_id") questionId: String?): Call<ResponseBaseBean<QuestionBean?>?>

    /** Sends msg_type (essay_question_q or essay_question_a) with its question to target_id; the server answers with the sent message. */
    @FormUrlEncoded
    @POST("chats/v1/essay_question/send")
    fun send(@Field("target_id") targetId: String?, @Field("msg_type") type: String?,
             @Field("question_id") questionId: String?, @Field("content") content: String?,
             @Field("msg_id") msgId: String?, @Field("chat_id") chatId: String?): Call<ResponseBaseBean<MsgBean?>?>
}

class QuestionRequest {

    fun fetchQuestions(targetId: String?, current: Int, lastId: Int, callback: (Boolean, QuestionRootBean?) -> Unit) {
        RequestExecutor.request(ApiClient.create(QuestionApi::class.java)?.getQuestions(targetId, current, lastId), false) {
            onResponse { _, response -> callback(response.body()?.isSuccess == true, response.body()?.data) }
            onFailure { _, _ -> callback(false, null) }
        }
    }

    fun sendQuestion(targetId: String?, type: String?, questionId: String?, content: String?, msgId: String?,
                     chatId: String?, callback: (Boolean, MsgBean?) -> Unit) {
        RequestExecutor.request(ApiClient.create(QuestionApi::class.java)?.send(targetId, type, questionId, content, msgId, chatId)) {
            onResponse { _, response -> callback(response.body()?.isSuccess == true, response.body()?.data) }
            onFailure { _, _ -> callback(false, null) }
        }
    }
}
