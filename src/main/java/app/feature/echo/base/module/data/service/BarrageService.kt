package app.feature.echo.base.module.data.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api4.RetrofitProvider
import app.common.request.request
import com.daltavia.core.common.api.ApiResult
import echo.api.EchoApi

/**
 * The reply to a message of the echo wall (PublicBarrageDialogUI): sends it and hands back the
 * server's code (replyCode) or, when the server refuses, its result (apiResult).
 */
class BarrageService {
    private val replyCode = MutableLiveData<Int?>()
    private val apiResult = MutableLiveData<ApiResult?>()

    fun replyCode(): LiveData<Int?> = replyCode

    fun apiResult(): LiveData<ApiResult?> = apiResult

    /** Replies [content] to the wall message [msgId]; a network failure posts a null code. */
    fun reply(msgId: String, content: String) {
        RetrofitProvider.getService(EchoApi::class.java).replyEchoMessage(msgId, content).request {
            onSuccess { _, data -> replyCode.value = data?.code }
            onError { _, result -> apiResult.value = result }
            onFailure { _, _ -> replyCode.value = null }
        }
    }
}
