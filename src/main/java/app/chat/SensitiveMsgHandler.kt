/*
 * Manages sensitive flags per member and conversation in persistent storage, clears the risk hint
 * on a stored message, and submits member reports. Flags are keyed as sensitive_<member
 * id>_<conversation id>. Saving writes a code under that key, and reading falls back to 0. Message
 * editing runs off the main thread against the local message table. Reports go through a Retrofit
 * call whose outcome reaches the caller through ReportCallback.
 */
package app.chat

import android.annotation.SuppressLint
import app.api.chat.ChatApi
import app.api4.RetrofitProvider as ApiClient
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.msg.util.MsgCrypto
import app.session.AuthSession
import app.storage2.StorageManager
import app.util7.JsonUtils
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SensitiveMsgHandler {
    companion object {
        /**
         * Returns 0 when no flag was saved for this member and conversation.
         */
        fun getSensitiveFlag(conversationId: String): Int {
            val self = AuthSession.getStore().getMember()
            val key = "sensitive_${self?.id}_${conversationId}"
            return StorageManager.notClearStorage.getInt(key, 0)
        }
    }

    @SuppressLint("CheckResult")
    fun handleSensitiveMessage(messageId: String) {
        // Runs on the IO scheduler and emits no items. A message id that is not found in the
        // database just completes.
        Observable.create<Int> {
            val dao = AppDatabase.getDatabase(AppGlobals.appContext).getMsgDao()
            val data = dao.getById(messageId)
            data?.let {
                // Decryption comes first so that newMsg parses plaintext. The content is
                // re-encrypted before insert so that the row is stored encrypted again.
                MsgCrypto.decryptMsg(data) // 解密
                val newBean = data.newMsg()
                val riskHint = newBean.riskHint // 风控提示
                riskHint?.enable = false
                val media = JsonUtils.toJson(riskHint)
                // The stored content is replaced by the JSON of the risk hint alone, with enable
                // set to false.
                data.content = media
                MsgCrypto.encryptMsg(data) // 加密
                dao.insert(data)
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io()).subscribe({

        }, {

        })
    }

    fun saveSensitiveFlag(memberId: String, conversationId: String, code: Int) {
        val key = "sensitive_${memberId}_${conversationId}"
        StorageManager.notClearStorage.putInt(key, code)
    }

    fun saveSensitiveFlagForCurrentUser(targetId: String?) {
        val self = AuthSession.getStore().getMember()
        // Always stores code 1. A null member id or target id becomes an empty segment in the key.
        saveSensitiveFlag(self.id ?: "", targetId ?: "", 1)
    }

    fun reportMessage(targetId: String, memberId: String, action: (report: Boolean) -> Unit) {
        val files = mutableListOf<MultipartBody.Part>()
        files.add(MultipartBody.Part.createFormData("", ""))
        val api = ApiClient.getInstanceForClass(ChatApi::class.java)

        val report = api.submitMemberReport(
            targetId,
            "骚扰辱骂->",
            "1",
            "0",
            "1",
            "0",
            "",
            "0",
            "3",
            memberId,
            files)
        // If the API returns no call, nothing is sent and action is never invoked.
        report?.enqueue(ReportCallback(action))

    }

    /**
     * Passes the report result to action. A network failure gives false and a successful HTTP
     * response gives true. An unsuccessful HTTP response goes to the error handler and action is
     * not called.
     */
    class ReportCallback(val action: (report: Boolean) -> Unit) :
        Callback<ResponseBaseBean<ApiResult>> {
        override fun onFailure(
            call: Call<ResponseBaseBean<ApiResult>>,
            t: Throwable,
        ) {
            action(false)
            ApiErrorHandler.handleException(AppGlobals.appContext, t)
        }

        override fun onResponse(
            call: Call<ResponseBaseBean<ApiResult>>,
            response: Response<ResponseBaseBean<ApiResult>>,
        ) {
            if (response.isSuccessful) {
                action(true)
            } else {
                ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }

        }
    }
}
