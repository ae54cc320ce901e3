package app.invite

import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallbacks
import app.common.util.isNullish
import app.common3.AppGlobals
import app.dranolor.mic.RoomEventTracker
import app.log6.LogFacade
import app.network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * Builds the callback sets for the exit-room, down-mic and background-exchange requests. Each
 * reports to its caller as (success flag, payload): the body on success and error information
 * otherwise.
 */
class DranoLorRepository {

    // 退出房间请求的回调注册
    private inner class ExitRoomRequest(
        private val roomId: String?,
        private val source: String?,
        private val exitCallback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<String>) -> Unit {

        /**
         * A successful exit goes straight to the caller with no logging or tracking. Only the
         * error and failure paths record the attempt.
         */
        override fun invoke(callbacks: ResponseCallbacks<String>) {
            callbacks.onSuccess = { _, body -> exitCallback?.invoke(true, body) }
            callbacks.onError = ExitRoomResultCallback(roomId, source, exitCallback)
            callbacks.onFailure = ExitRoomErrorCallback(roomId, source, exitCallback)
        }

        // ===================== 业务失败/返回错误 =====================
        private inner class ExitRoomResultCallback(
            private val roomId: String?,
            private val source: String?,
            private val exitCallback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {

            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: ApiResult?) {
                LogFacade.info(TAG, "exitChatRoom ::\nresult = $result")
                // Only the error text goes to the caller, and it may be null. Down-mic failure
                // passes the whole ApiResult instead.
                exitCallback?.invoke(false, result?.error)

                // A null roomId becomes "" for the log. The message joins source, the
                // isNullish(roomId) result and the error text with underscores.
                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "quitRoom",
                    isSuccess = false,
                    message = "${source}_${isNullish(roomId)}_${result?.error}"
                )

                // 房间事件上报
                RoomEventTracker.trackRoomResult(
                    isSuccess = true,
                    isStarted = false,
                    message = result?.error ?: "",
                    category = source,
                    roomId = roomId
                )
            }
        }

        // ===================== 请求失败 =====================
        private inner class ExitRoomErrorCallback(
            private val roomId: String?,
            private val source: String?,
            private val exitCallback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {

            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, e: Throwable?) {
                // ① 先通知上层本次退出失败
                exitCallback?.invoke(false, e?.message)

                handleFailure(exitCallback, e)

                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "quitRoom",
                    isSuccess = false,
                    message = e.toString()
                )

                RoomEventTracker.trackRoomResult(
                    isSuccess = true,
                    isStarted = false,
                    message = e.toString(),
                    category = source,
                    roomId = roomId
                )
            }
        }
    }

    // 下麦请求的回调注册
    private inner class DownMicRequest(
        private val roomId: String?,
        private val source: String?,
        private val exitCallback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<String>) -> Unit {

        override fun invoke(callbacks: ResponseCallbacks<String>) {
            callbacks.onSuccess = DownMicSuccessCallback(roomId, source, exitCallback)
            callbacks.onError = DownMicResultCallback(roomId, source, exitCallback)
            callbacks.onFailure = DownMicErrorCallback(roomId, source, exitCallback)
        }

        // ===================== 成功 =====================
        private inner class DownMicSuccessCallback(
            private val roomId: String?,
            private val source: String?,
            private val exitCallback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {

            /**
             * The caller is told first, so logging and tracking cannot delay the result.
             */
            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, body: String?) {
                exitCallback?.invoke(true, body)

                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "downMic",
                    isSuccess = true,
                    message = ""           // 成功为空消息
                )

                // 上报“API 调用结果”
                RoomEventTracker.trackApiCall(
                    apiName = "api_down_mic",
                    endTime = source,
                    isSuccess = true
                )
            }
        }

        // ===================== 业务失败/返回错误 =====================
        private inner class DownMicResultCallback(
            private val roomId: String?,
            private val source: String?,
            private val exitCallback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {

            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: ApiResult?) {
                LogFacade.info(TAG, "exitMic ::\nresult = $result")
                // Unlike exit-room, the payload here is the whole ApiResult, not just its error
                // text, so callers must read it according to which request they made.
                exitCallback?.invoke(false, result)

                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "downMic",
                    isSuccess = false,
                    message = result?.error.orEmpty()
                )

                RoomEventTracker.trackApiCall(
                    apiName = "api_down_mic",
                    endTime = source,
                    isSuccess = false,
                    message = result?.error.orEmpty()
                )
            }
        }

        // ===================== 请求异常 =====================
        private inner class DownMicErrorCallback(
            private val roomId: String?,
            private val source: String?,
            private val exitCallback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {

            /**
             * The caller is not notified directly on this path. exitCallback reaches
             * handleFailure, and that is the only place it is passed.
             */
            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, e: Throwable?) {
                handleFailure(exitCallback, e)

                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "downMic",
                    isSuccess = false,
                    message = e.toString()
                )

                RoomEventTracker.trackApiCall(
                    apiName = "api_down_mic",
                    endTime = source,
                    isSuccess = false,
                    message = e.toString()
                )
            }
        }
    }

    /**
     * Only the caller's callback and the shared error handling run here; no room log or event
     * tracking is written for background exchange.
     */
    private inner class ExchangeBgRequest(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<PublicLiveExchangeBgResult>) -> Unit {

        override fun invoke(callbacks: ResponseCallbacks<PublicLiveExchangeBgResult>) {
            callbacks.onSuccess = ExchangeBgSuccessCallback(callback)
            callbacks.onError = ExchangeBgResultCallback(callback)
            callbacks.onFailure = ExchangeBgErrorCallback(callback)
        }

        private inner class ExchangeBgSuccessCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<PublicLiveExchangeBgResult>>, PublicLiveExchangeBgResult?) -> Unit {

            override fun invoke(
                api: ApiCall<ResponseBaseBean<PublicLiveExchangeBgResult>>,
                body: PublicLiveExchangeBgResult?
            ) {
                // The caller gets true even when the body is null, so it must check the payload
                // before use.
                callback?.invoke(true, body)
            }
        }

        private inner class ExchangeBgResultCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<PublicLiveExchangeBgResult>>, ApiResult?) -> Unit {

            override fun invoke(
                api: ApiCall<ResponseBaseBean<PublicLiveExchangeBgResult>>,
                result: ApiResult?
            ) {
                // 非 20301 错误才统一处理
                if (result?.code != 20301) {
                    ApiErrorHandler.handleApiError(AppGlobals.getAppContext(), result)
                }
                // This runs for every error code, 20301 included. The caller always hears of the
                // failure, even when the shared API error handler is skipped, so handling 20301
                // falls to the caller.
                callback?.invoke(false, result)
            }
        }

        private inner class ExchangeBgErrorCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (ApiCall<ResponseBaseBean<PublicLiveExchangeBgResult>>, Throwable?) -> Unit {

            override fun invoke(
                api: ApiCall<ResponseBaseBean<PublicLiveExchangeBgResult>>,
                error: Throwable?
            ) {
                // As with down-mic, handleFailure is the only path that receives the caller's
                // callback on a request failure.
                handleFailure(callback, error)
            }
        }
    }

}
