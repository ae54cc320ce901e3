/*
 * Reads a saved essay answer through QuestionApi and RequestExecutor, and sends a new answer
 * through QuestionRequest.
 */
package app.msg.common.module.base.data.repo

import app.api2.ApiClient
import app.feature.msg.data.api.repository.question.QuestionApi
import app.feature.msg.data.api.repository.question.QuestionRequest
import cn.com.elradex.msg.api.bean.QuestionBean
import com.daltavia.core.common.msg.bean.MsgBean
import lib.core.common.network.RequestExecutor

/** An essay question's answer: the one saved before, and the answer sent as a message. */
class EssayRepo {

    fun getQuestion(questionId: String?, callback: (Boolean, QuestionBean?) -> Unit) {
        RequestExecutor.request(ApiClient.create(QuestionApi::class.java)?.getAnswer(questionId), false) {
            // Success needs a reply body whose isSuccess is true. The body's data is passed even
            // when that check fails, so callers should check the flag before using the data.
            onResponse { _, response -> callback(response.body()?.isSuccess == true, response.body()?.data) }
            onFailure { _, _ -> callback(false, null) }
        }
    }

    fun submitAnswer(targetId: String?, type: String?, questionId: String?, content: String?, msgId: String?,
                     chatId: String?, callback: (Boolean, MsgBean?) -> Unit) {
        // The callback goes straight to QuestionRequest, which reports the sent message or the
        // failure.
        QuestionRequest().sendQuestion(targetId, type, questionId, content, msgId, chatId, callback)
    }
}
