package app.power.feature.echo.impl.ui.barrage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api4.RetrofitProvider
import app.common.request.request
import com.daltavia.core.common.api.ApiResult
import echo.api.EchoApi

/**
 * Sends a barrage (a message of the echo wall) for SendBarrageDialogUi: a sent message comes back
 * through sendSuccessLiveData, a refusal of the server through errorLiveData.
 */
class KtSendBarrageService {
    private val sendSuccess = MutableLiveData<ApiResult?>()
    private val error = MutableLiveData<ApiResult>()

    fun sendSuccessLiveData(): LiveData<ApiResult?> = sendSuccess

    fun errorLiveData(): LiveData<ApiResult> = error

    /** Sends [content] in category [type] (0..3, [tag] its name); a network failure posts null. */
    fun sendBarrage(type: Int, content: String, isUserInput: Boolean, tag: String) {
        RetrofitProvider.getService(EchoApi::class.java).sendEchoMessage(type, content, isUserInput, tag).request {
            onSuccess { _, data -> sendSuccess.value = data ?: ApiResult() }
            onError { _, result -> error.value = result ?: ApiResult() }
            onFailure { _, _ -> sendSuccess.value = null }
        }
    }
}
