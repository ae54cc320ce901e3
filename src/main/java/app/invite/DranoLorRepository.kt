package app.invite

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall
import app.common.request.ResponseCallbacks
import app.dranolor.mic.RoomEventTracker

/**
 * 好友语音房相关请求回调。
 */
class DranoLorRepository {

    // ── 请求失败处理 ─────────────────────────────────────────────────────────────

    private fun handleFailureFromStatic(
        repo: DranoLorRepository,
        callback: ((Boolean, Any?) -> Unit)?,
        error: Throwable?
    ) {
        // Callers get false and null whatever the throwable is, so they cannot tell one network
        // failure from another.
        callback?.invoke(false, null)
    }

    // ── 泛型 ResponseBody 回调（onSuccess → true, data；onError/onFailure → false, null）──

    internal class RequestSetup(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<Any?>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Any?>) {
            // All three slots are replaced, so exactly one of them reports each request. When
            // callback is null, every outcome is dropped.
            request.onSuccess = SuccessCallback(callback)
            request.onError = ApiResultNullCallback(callback)
            request.onFailure = ThrowableNullCallback(callback)
        }

        private class SuccessCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any?>?>, Any?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>?>, data: Any?) {
                // Success may still carry null data when the response body has none.
                callback?.invoke(true, data)
            }
        }

        private class ApiResultNullCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any?>?>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>?>, result: ApiResult?) {
                // A server error and a network failure look the same to the caller: both give
                // false and null.
                callback?.invoke(false, null)
            }
        }

        private class ThrowableNullCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any?>?>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>?>, error: Throwable?) {
                callback?.invoke(false, null)
            }
        }
    }

    // ── 泛型 ResponseBody 回调（与 RequestSetup 相同语义）─────────────────────────

    internal class RequestSetupAlt(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Any>) {
            // These are the same semantics as RequestSetup, but for requests typed with a non-null
            // body.
            request.onSuccess = SuccessCallbackAlt(callback)
            request.onError = ApiResultCallbackAlt(callback)
            request.onFailure = ThrowableCallbackAlt(callback)
        }

        private class SuccessCallbackAlt(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        private class ApiResultCallbackAlt(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
                callback?.invoke(false, null)
            }
        }

        private class ThrowableCallbackAlt(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?) {
                callback?.invoke(false, null)
            }
        }
    }

    // ── 链式回调（onError → false, result；onFailure → 调 handleFailure）─────────

    internal class ChainedRequestSetup(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val repo: DranoLorRepository
    ) : (ResponseCallbacks<Any?>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Any?>) {
            // Success is reported the same way as in RequestSetup. Only the two failure paths
            // differ.
            request.onSuccess = MicStateSuccess(callback)
            request.onError = ApiResultFailureCallback(callback)
            request.onFailure = ThrowableFailureCallback(repo, callback)
        }

        private class MicStateSuccess(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any?>?>, Any?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>?>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        private class ApiResultFailureCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any?>?>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>?>, result: ApiResult?) {
                // Unlike RequestSetup, a server-side error hands the ApiResult to the caller, so
                // it can read the server's error details.
                callback?.invoke(false, result)
            }
        }

        private class ThrowableFailureCallback(
            private val repo: DranoLorRepository,
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<Any?>?>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>?>, error: Throwable?) {
                // A network failure goes through handleFailureFromStatic and arrives as false and
                // null. Callers therefore get a payload only for server-side errors.
                repo.handleFailureFromStatic(repo, callback, error)
            }
        }
    }

    // ── DranoLorRoom 专用回调 ─────────────────────────────────────────────────

    private class DranoLorRequestSetup(
        private val callback: (Boolean, String) -> Unit
    ) : (ResponseCallbacks<DranoLorRoom?>) -> Unit {
        override fun invoke(request: ResponseCallbacks<DranoLorRoom?>) {
            request.onSuccess = DranoLorSuccessCallback(callback)
            request.onError = DranoLorResultCallback(callback)
            request.onFailure = DranoLorThrowableCallback(callback)
        }

        private class DranoLorSuccessCallback(
            private val callback: (Boolean, String) -> Unit
        ) : (ApiCall<ResponseBaseBean<DranoLorRoom?>?>, DranoLorRoom?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom?>?>, data: DranoLorRoom?) {
                // Only the outcome is reported. The returned room is not passed on, and the
                // message is always empty on success.
                callback(true, "")
            }
        }

        private class DranoLorResultCallback(
            private val callback: (Boolean, String) -> Unit
        ) : (ApiCall<ResponseBaseBean<DranoLorRoom?>?>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom?>?>, result: ApiResult?) {
                // A missing result or error text becomes an empty string, which looks the same as
                // the empty message sent on success.
                callback(false, result?.error.orEmpty())
            }
        }

        private class DranoLorThrowableCallback(
            private val callback: (Boolean, String) -> Unit
        ) : (ApiCall<ResponseBaseBean<DranoLorRoom?>?>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom?>?>, error: Throwable?) {
                // A null throwable still produces a message: Kotlin's nullable toString gives the
                // text "null".
                callback(false, error.toString())
            }
        }
    }

    // ── 成功后退出房间并上报的回调 ───────────────────────────────────────────────

    private class JoinRoomSuccessCallback(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val repo: DranoLorRepository,
        private val roomId: String?,
        private val sessionId: String?
    ) : (ApiCall<ResponseBaseBean<String?>?>, String?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<String?>?>, data: String?) {
            callback?.invoke(true, data)
            // The caller is told of success before the exit request starts. A null roomId is sent
            // as an empty string.
            repo.exitRoom(roomId.orEmpty(), "quitRoom", true, sessionId)
            // 第二、第四个参数取默认值
            RoomEventTracker.trackRoomExit(true, success = true, sessionId = sessionId, roomId = roomId)
        }
    }
}
