/*
 * Turns room server requests into callbacks of the form (success, result) and implements
 * LiveRoomApi on top of BaseRepository. Most methods build a Retrofit call and pass it to
 * HttpLauncher with a builder object that fills the onSuccess, onError and onFailure slots of
 * ResponseCallbacks; others go through BaseRepository.request, DranoLorServiceManager or an Rx
 * subscription. Builders differ mainly in what a failure hands back (the Throwable via
 * handleFailure, the ApiResult, its error text, or null) and in the log and tracking events they
 * write. Shared state is small: membersInfoRequestEnd gates getMembersInfo, endLive and the heart
 * handler write DranoLorStatusManager, and several methods read the current room.
 */
package app.invite

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.util.Log
import app.analytics3.AnalyticsSdk
import app.api.pk.FamilyPkApi
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.mic.RoomEventTracker
import app.dranolor.repository.LiveRoomApi
import app.dranolor.state.DranoLorState
import app.family.SelvoFen
import app.log6.LogFacade
import behavior.BehaviorTrackService
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.HeartResponse
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorToken
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import java.util.UUID
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Call
import okhttp3.MultipartBody
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 好友语音房相关请求回调。
 * 好友直播数据仓库：处理好友直播相关的API调用。
 *
 * Each method gets a Retrofit service from RetrofitProvider, builds one call and hands it to
 * HttpLauncher together with a per-endpoint builder. Results come back through callback(success,
 * result): true with the response on success, false with the error body on a server error, false
 * on a transport failure. A null callback discards the result. The nested builders for the
 * exit-room, down-mic and background-exchange requests (and others) are given this repository.
 */
class DranoLorRepository : BaseRepository(), LiveRoomApi {


    // ── 请求失败处理 ─────────────────────────────────────────────────────────────

    internal fun handleFailureFromStatic(
        repo: DranoLorRepository,
        callback: ((Boolean, Any?) -> Unit)?,
        error: Throwable?
    ) {
        // Reports any failure as (false, null) and writes no log line, so callers routed here
        // never see the Throwable. handleFailure, by contrast, logs the exception and passes it
        // on. Transport failures of ChainedRequestSetup, SetRoomMode and SwitchMic all end up
        // here.
        callback?.invoke(false, null)
    }

    /** The same failure handling for this repository, as the request callbacks call it. */
    internal fun handleFailureFromStatic(
        callback: ((Boolean, Any?) -> Unit)?,
        error: Throwable?
    ) = handleFailureFromStatic(this, callback, error)

    /**
     * Returns TAG, the simple class name, so the companion can hand it out to code that only holds
     * a repository reference.
     */
    internal fun getTag(): String = TAG

    /** The calls hand back nullable data; the request builders take it as T? all the same. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Call<out ResponseBaseBean<out T?>?>.typed(): Call<ResponseBaseBean<T>> =
        this as Call<ResponseBaseBean<T>>

    /**
     * Static helpers. Three of them take the repository explicitly and forward to its instance
     * members, while logRoomAction needs no instance, so behaviour changes for the others belong
     * in the instance methods.
     */
    companion object {
        /** The shared failure handling, for the request callbacks that sit outside this class. */
        fun handleFailureFromStatic(
            repo: DranoLorRepository,
            callback: ((Boolean, Any?) -> Unit)?,
            error: Throwable?
        ) = repo.handleFailureFromStatic(repo, callback, error)

        fun getTag(repo: DranoLorRepository): String = repo.getTag()

        /** Sends one room request's outcome as an api event (see trackApiEvent). */
        fun reportApiEvent(
            repo: DranoLorRepository,
            roomId: String,
            contentType: String,
            success: Boolean,
            errorMsg: String = "",
            description: String = ""
        ) = repo.trackApiEvent(roomId, contentType, success, errorMsg, description)

        /** Writes one room request's outcome to the app log. */
        fun logRoomAction(roomId: String, action: String, isSuccess: Boolean, message: String) {
            // Example: logRoomAction("88", "quitRoom", false, "timeout") writes "quitRoom ::
            // roomId = 88, isSuccess = false, message = timeout" under the tag DranoLorRepository.
            // The tag is built from the class here because the companion has no instance TAG to
            // read.
            LogFacade.info(
                DranoLorRepository::class.java.simpleName,
                "$action :: roomId = $roomId, isSuccess = $isSuccess, message = $message"
            )
        }
    }

    // ── 泛型 ResponseBody 回调（onSuccess → true, data；onError/onFailure → false, null）──

    internal class RequestSetup(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<Any?>) -> Unit {
        /**
         * Wires the three outcomes for callers that only need a yes or no. Success passes the
         * response data as result, while both a server error and a transport failure report
         * (false, null), dropping the ApiResult and the Throwable.
         */
        override fun invoke(request: ResponseCallbacks<Any?>) {
            request.onSuccess = SuccessCallback(callback)
            request.onError = ApiResultNullCallback(callback)
            request.onFailure = ThrowableNullCallback(callback)
        }

        private class SuccessCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any?>>, Any?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        private class ApiResultNullCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any?>>, result: ApiResult?) {
                callback?.invoke(false, null)
            }
        }

        private class ThrowableNullCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any?>>, Throwable) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any?>>, error: Throwable) {
                callback?.invoke(false, null)
            }
        }
    }

    // ── 泛型 ResponseBody 回调（与 RequestSetup 相同语义）─────────────────────────

    internal class RequestSetupAlt(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<Any>) -> Unit {
        /**
         * Same mapping as RequestSetup but typed for ResponseCallbacks<Any>, so it fits calls
         * whose data type is non-null Any; fetchRoomSummary uses it after typed().
         */
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess = SuccessCallbackAlt(callback)
            request.onError = ApiResultCallbackAlt(callback)
            request.onFailure = ThrowableCallbackAlt(callback)
        }

        private class SuccessCallbackAlt(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        private class ApiResultCallbackAlt(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
                callback?.invoke(false, null)
            }
        }

        private class ThrowableCallbackAlt(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any>>, Throwable) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable) {
                callback?.invoke(false, null)
            }
        }
    }

    // ── 链式回调（onError → false, result；onFailure → 调 handleFailure）─────────

    internal class ChainedRequestSetup(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val repo: DranoLorRepository
    ) : (ResponseCallbacks<Any?>) -> Unit {
        /**
         * Unlike RequestSetup, a server error passes its ApiResult to the callback, so the caller
         * can read the error code or text. A transport failure goes through
         * handleFailureFromStatic and comes out as (false, null).
         */
        override fun invoke(request: ResponseCallbacks<Any?>) {
            request.onSuccess = MicStateSuccess(callback)
            request.onError = ApiResultFailureCallback(callback)
            request.onFailure = ThrowableFailureCallback(repo, callback)
        }

        private class MicStateSuccess(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any?>>, Any?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        private class ApiResultFailureCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any?>>, result: ApiResult?) {
                callback?.invoke(false, result)
            }
        }

        private class ThrowableFailureCallback(
            private val repo: DranoLorRepository,
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<Any?>>, Throwable) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any?>>, error: Throwable) {
                repo.handleFailureFromStatic(repo, callback, error)
            }
        }
    }

    // ── DranoLorRoom 专用回调 ─────────────────────────────────────────────────

    private class DranoLorRequestSetup(
        private val callback: (Boolean, String) -> Unit
    ) : (ResponseCallbacks<DranoLorRoom?>) -> Unit {
        /**
         * Maps the three outcomes to a (Boolean, String) callback. Success sends (true, "") and
         * ignores the room data, a server error sends its error text, or "" when the result or its
         * text is null, and a transport failure sends the Throwable's toString().
         */
        override fun invoke(request: ResponseCallbacks<DranoLorRoom?>) {
            request.onSuccess = DranoLorSuccessCallback(callback)
            request.onError = DranoLorResultCallback(callback)
            request.onFailure = DranoLorThrowableCallback(callback)
        }

        private class DranoLorSuccessCallback(
            private val callback: (Boolean, String) -> Unit
        ) : (Call<ResponseBaseBean<DranoLorRoom?>>, DranoLorRoom?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<DranoLorRoom?>>, data: DranoLorRoom?) {
                callback(true, "")
            }
        }

        private class DranoLorResultCallback(
            private val callback: (Boolean, String) -> Unit
        ) : (Call<ResponseBaseBean<DranoLorRoom?>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<DranoLorRoom?>>, result: ApiResult?) {
                callback(false, result?.error.orEmpty())
            }
        }

        private class DranoLorThrowableCallback(
            private val callback: (Boolean, String) -> Unit
        ) : (Call<ResponseBaseBean<DranoLorRoom?>>, Throwable) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<DranoLorRoom?>>, error: Throwable) {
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
    ) : (Call<ResponseBaseBean<String?>>, String?) -> Unit {
        /**
         * Reports success first, then logs the quit with the session id as the message and sends a
         * room-exit event. roomId and sessionId may be null; the log uses "" for each.
         */
        override fun invoke(call: Call<ResponseBaseBean<String?>>, data: String?) {
            callback?.invoke(true, data)
            logRoomAction(roomId.orEmpty(), "quitRoom", true, sessionId.orEmpty())
            // 第二、第四个参数取默认值
            RoomEventTracker.trackRoomExit(true, success = true, sessionId = sessionId, roomId = roomId)
        }
    }



    // 退出房间请求的回调注册
    private inner class ExitRoomRequest(
        private val roomId: String?,
        private val source: String?,
        private val exitCallback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<String>) -> Unit {

        /**
         * Each outcome reports to exitCallback. Only the error and failure paths also log a
         * quitRoom line and send a RoomEventTracker result, so a successful quit leaves no log or
         * tracking record here.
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
        ) : (Call<ResponseBaseBean<String>>, ApiResult?) -> Unit {

            override fun invoke(call: Call<ResponseBaseBean<String>>, result: ApiResult?) {
                LogFacade.info(TAG, "exitChatRoom ::\nresult = $result")
                // Unlike most error paths in this class, the caller gets the error text (a String
                // or null), not the ApiResult object.
                exitCallback?.invoke(false, result?.error)

                // A null roomId becomes "" for the log. The message joins source, the
                // roomId.isNullish() result and the error text with underscores.
                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "quitRoom",
                    isSuccess = false,
                    message = "${source}_${roomId.isNullish()}_${result?.error}"
                )

                // 房间事件上报
                RoomEventTracker.trackRoomResult(
                    isSuccess = false,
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
        ) : (Call<ResponseBaseBean<String>>, Throwable) -> Unit {

            override fun invoke(call: Call<ResponseBaseBean<String>>, e: Throwable) {
                // ① 先通知上层本次退出失败
                exitCallback?.invoke(false, e?.message)

                // Passing null as the callback makes handleFailure only log the exception, because
                // exitCallback was already told above; passing exitCallback here would invoke it a
                // second time.
                handleFailure(null, e)

                // Both the log and the tracker get e.toString(), which holds the exception class
                // name and message, while the callback above received only the message.
                logRoomAction(
                    roomId = roomId.orEmpty(),
                    action = "quitRoom",
                    isSuccess = false,
                    message = e.toString()
                )

                RoomEventTracker.trackRoomResult(
                    isSuccess = false,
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

        /**
         * Unlike the quit flow, all three outcomes here log a downMic line and send an
         * api_down_mic call record, with source passed in the tracker's endTime parameter.
         */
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
        ) : (Call<ResponseBaseBean<String>>, String?) -> Unit {

            override fun invoke(call: Call<ResponseBaseBean<String>>, body: String?) {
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
        ) : (Call<ResponseBaseBean<String>>, ApiResult?) -> Unit {

            override fun invoke(call: Call<ResponseBaseBean<String>>, result: ApiResult?) {
                LogFacade.info(TAG, "exitMic ::\nresult = $result")
                // The whole ApiResult goes to the caller, whereas the quit flow hands back only
                // its error text.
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
        ) : (Call<ResponseBaseBean<String>>, Throwable) -> Unit {

            override fun invoke(call: Call<ResponseBaseBean<String>>, e: Throwable) {
                // Here handleFailure does the callback work: it logs the exception and sends
                // (false, Throwable) to exitCallback.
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

    private inner class ExchangeBgRequest(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<PublicLiveExchangeBgResult>) -> Unit {

        /**
         * A server error first goes to ApiErrorHandler unless its code is 20301, then reports
         * (false, result); a transport failure goes through handleFailure with the Throwable.
         */
        override fun invoke(callbacks: ResponseCallbacks<PublicLiveExchangeBgResult>) {
            callbacks.onSuccess = ExchangeBgSuccessCallback(callback)
            callbacks.onError = ExchangeBgResultCallback(callback)
            callbacks.onFailure = ExchangeBgErrorCallback(callback)
        }

        private inner class ExchangeBgSuccessCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<PublicLiveExchangeBgResult>>, PublicLiveExchangeBgResult?) -> Unit {

            override fun invoke(
                api: Call<ResponseBaseBean<PublicLiveExchangeBgResult>>,
                body: PublicLiveExchangeBgResult?
            ) {
                callback?.invoke(true, body)
            }
        }

        private inner class ExchangeBgResultCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<PublicLiveExchangeBgResult>>, ApiResult?) -> Unit {

            override fun invoke(
                api: Call<ResponseBaseBean<PublicLiveExchangeBgResult>>,
                result: ApiResult?
            ) {
                // 非 20301 错误才统一处理
                if (result?.code != 20301) {
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
                }
                // A null result also takes the shared handler path, because null is not equal to
                // 20301. Either way the callback is told with the result as it came, null
                // included.
                callback?.invoke(false, result)
            }
        }

        private inner class ExchangeBgErrorCallback(
            private val callback: ((Boolean, Any?) -> Unit)?
        ) : (Call<ResponseBaseBean<PublicLiveExchangeBgResult>>, Throwable) -> Unit {

            override fun invoke(
                api: Call<ResponseBaseBean<PublicLiveExchangeBgResult>>,
                error: Throwable
            ) {
                // handleFailure logs the Throwable and reports (false, Throwable).
                handleFailure(callback, error)
            }
        }
    }


    fun getPeldeTiaMemberInfo(callback: ((Boolean, Any?) -> Unit)? = null) {
        // BaseRepository.request takes a lambda that builds the call and a block that registers
        // the outcome handlers.
        request({
            // currentRoomId is a string; toIntOrNull turns "1024" into 1024, and a null or
            // non-numeric id such as "abc" into null, which is then sent as the room id.
            getRedRianInfo(IDranoLorManger.INSTANCE.currentRoomId?.toIntOrNull())
        }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            // A transport failure reports (false, null) here, not the Throwable as handleFailure
            // would.
            onFailure { call, t ->
                callback?.invoke(false, null)
            }
        }
    }

    fun getPeldeTiaReward(isNewUser: Boolean, callback: ((Boolean, Any?) -> Unit)? = null) {
        request({
            // Unlike getPeldeTiaMemberInfo, the room id is sent as the raw string with no numeric
            // conversion.
            getPeldeTiaReward(isNewUser, IDranoLorManger.INSTANCE.currentRoomId)
        }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 好友直播间场景，根据不同的livingScene请求不同的接口，以获取对应的直播间数据
     */
    fun getDranoLorRoomInfo(callback: ((Boolean, Any?) -> Unit)? = null) {
        // currentLivingScene() equal to 1 selects the private-chat room request; any other value
        // selects the recall-mode request. Both requests share the handlers below.
        request({
            if (IDranoLorManger.INSTANCE.currentLivingScene() == 1) {
                getPrivateChatDranoLorRoom()
            } else {
                getRecallModeDranoLorRoom()
            }
        }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            // The failure goes through handleFailure, so the caller receives the Throwable and a
            // log line is written.
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    fun getPrivateChatDranoLorRoom(callback: ((Boolean, Any?) -> Unit)? = null) {
        request({ getPrivateChatDranoLorRoom() }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    /**
     * 恢复直播间接口 [DranoLorApiService.getPrivateChatDranoLorRoom]
     */
    fun recoveryPrivateChatDranoLorRoom(callback: ((Boolean, Any?) -> Unit)? = null) {
        // Issues the same request as getPrivateChatDranoLorRoom.
        request({ getPrivateChatDranoLorRoom() }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    fun recoveryRecallModeDranoLorRoom(callback: ((Boolean, Any?) -> Unit)? = null) {
        // Same handling as the private-chat variant; only the call differs.
        request({ getRecallModeDranoLorRoom() }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    fun getPrivateChatDranoLorRoomMember(
        uids: String,
        callback: ((Boolean, Any?) -> Unit)? = null
    ) {
        // Same three-way mapping as the room fetches above; uids is sent unchanged.
        request({ getMemberWrapper(uids) }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }




    /**
     * Used as the log tag by the nested callbacks, which reach it through their repository
     * reference; its value equals tag and className below.
     */
    internal val TAG = DranoLorRepository::class.java.simpleName


    /**
     * Only success reaches the callback. Server errors and transport failures are swallowed, so a
     * caller waiting on the callback never hears about them.
     */
    class HeartRequest(
        val callback: (Boolean, String) -> Unit,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<HeartResponse>, Unit> {
        override fun invoke(request: ResponseCallbacks<HeartResponse>) {
            request.onSuccess(HeartSuccessCallback(callback))
            request.onError { _, _ -> }
            request.onFailure { _, _ -> }
        }
    }

    class HeartSuccessCallback(
        val callback: (Boolean, String) -> Unit
    ) : Function2<Call<ResponseBaseBean<HeartResponse>>, HeartResponse?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<HeartResponse>>, t: HeartResponse?) {
            // The response body is not read: any success, even with null data, becomes (true, "").
            callback.invoke(true, "")
        }
    }

    class DranoLorTokenRequest(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<DranoLorToken>, Unit> {
        /**
         * Success hands back the DranoLorToken, a server error the ApiResult, and a transport
         * failure (false, null) after logging.
         */
        override fun invoke(request: ResponseCallbacks<DranoLorToken>) {
            request.onSuccess(DranoLorTokenSuccessCallback(callback))
            request.onError(DranoLorTokenResultCallback(callback))
            request.onFailure(DranoLorTokenErrorCallback(callback, repository))
        }
    }

    class DranoLorTokenSuccessCallback(
        val callback: ((Boolean, Any?) -> Unit)?
    ) : Function2<Call<ResponseBaseBean<DranoLorToken>>, DranoLorToken?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<DranoLorToken>>, token: DranoLorToken?) {
            callback?.invoke(true, token)
        }
    }

    class DranoLorTokenResultCallback(
        val callback: ((Boolean, Any?) -> Unit)?
    ) : Function2<Call<ResponseBaseBean<DranoLorToken>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<DranoLorToken>>, result: ApiResult?) {
            callback?.invoke(false, result)
        }
    }

    class DranoLorTokenErrorCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function2<Call<ResponseBaseBean<DranoLorToken>>, Throwable, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<DranoLorToken>>, error: Throwable) {
            // The null callback makes handleFailure log only; the next line then reports without
            // the Throwable, so the caller sees null rather than the exception.
            repository.handleFailure(null, error)
            callback?.invoke(false, null)
        }
    }

//发起keepsake
    class ZalvonorSendCpObserver(
        private val callback: (Boolean, ZalvonorSendCpBean?) -> Unit
    ) : Observer<ResponseBaseBean<ZalvonorSendCpBean>> {

        override fun onSubscribe(d: Disposable) {
        }

        /**
         * Called per emitted response. A response whose isSuccess is true passes its data, which
         * may itself be null; any other response passes null and drops the server's error.
         */
        override fun onNext(result: ResponseBaseBean<ZalvonorSendCpBean>) {
            if (result.isSuccess) {
                callback(true, result.data) // 请求成功，返回 ZalvonorSendCpBean
            } else {
                callback(false, null) // 请求失败，返回 null
            }
        }

        /**
         * Stream errors also come out as (false, null), so the caller cannot tell a server refusal
         * from a network error.
         */
        override fun onError(error: Throwable) {
            callback(false, null) // 请求出错，返回 null
        }

        override fun onComplete() {
            // 完成时不做任何操作
        }
    }

    class MicLockRequest(
        val callback: ((Boolean, Any?) -> Unit)?,
        val micIndex: Int,
        val micLockState: Int,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<String>, Unit> {
        /**
         * The mic index and lock state are carried into each outcome so the api_lock_mic event
         * records which seat and action it was for; lockMic passes its lockMicNum as micIndex and
         * lockMicType as micLockState.
         */
        override fun invoke(request: ResponseCallbacks<String>) {
            request.onSuccess(MicLockSuccessCallback(callback, micIndex, micLockState))
            request.onError(MicLockResultCallback(callback, repository, micIndex, micLockState))
            request.onFailure(MicLockErrorCallback(callback, repository, micIndex, micLockState))
        }
    }

    class MicLockSuccessCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val micIndex: Int,
        val micLockState: Int,
    ) : Function2<Call<ResponseBaseBean<String>>, String?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<String>>, data: String?) {
            // The callback runs before tracking, so an exception thrown from inside the callback
            // would skip the event.
            callback?.invoke(true, data)
            RoomEventTracker.trackApiEvent(
                eventName = "api_lock_mic",
                micIndex = micIndex,
                micAction = micLockState,
                success = true
            )
        }
    }

    class MicLockResultCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository,
        val micIndex: Int,
        val micLockState: Int,
    ) : Function2<Call<ResponseBaseBean<String>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<String>>, result: ApiResult?) {
            // Logs the full ApiResult, then reports it to the caller and tracks its error text,
            // with "" used when there is none.
            LogFacade.info(repository.TAG, "lockMic ::\nresult = $result")
            callback?.invoke(false, result)
            RoomEventTracker.trackApiEvent(
                eventName = "api_lock_mic",
                micIndex = micIndex,
                micAction = micLockState,
                success = false,
                errorMessage = result?.error ?: ""
            )
        }
    }

    class MicLockErrorCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository,
        val micIndex: Int,
        val micLockState: Int,
    ) : Function2<Call<ResponseBaseBean<String>>, Throwable, Unit> {
        /**
         * handleFailure already reports the failure to the callback, so no separate invocation
         * is made here.
         */
        override fun invoke(call: Call<ResponseBaseBean<String>>, error: Throwable) {
            repository.handleFailure(callback, error)
            // error.toString() gives the exception class and message as the tracked error text.
            RoomEventTracker.trackApiEvent(
                eventName = "api_lock_mic",
                micIndex = micIndex,
                micAction = micLockState,
                success = false,
                errorMessage = error.toString()
            )
        }
    }

    class PkMemberRequest(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<Any>, Unit> {
        /**
         * Success and server error reach the callback with the data or the ApiResult; a transport
         * failure goes through handleFailure with the Throwable.
         */
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess(PkMemberSuccessCallback(callback))
            request.onError(PkMemberResultCallback(callback, repository))
            request.onFailure(PkMemberErrorCallback(callback, repository))
        }
    }

    class PkMemberSuccessCallback(
        val callback: ((Boolean, Any?) -> Unit)?
    ) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
            callback?.invoke(true, data)
        }
    }

    class PkMemberResultCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
            // Logged under selectGamePKMember, the method that installs this builder.
            LogFacade.info(repository.TAG, "selectGamePKMember ::\nresult = $result")
            callback?.invoke(false, result)
        }
    }

    class PkMemberErrorCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function2<Call<ResponseBaseBean<Any>>, Throwable, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable) {
            repository.handleFailure(callback, error)
        }
    }




    /**
     * 发送弹幕消息
     */
    fun sendChatMessage(
        content: String,
        channel: String = "",
        dynamicUuid: String = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // DranoLorServiceManager builds and sends the request; ChatMessageRequestConfig decides
        // what onResult gets for each outcome.
        DranoLorServiceManager.sendChatMessage(
            content = content,
            channel = channel,
            dynamicUuid = dynamicUuid,
            config = ChatMessageRequestConfig(onResult, this)
        )
    }

    /**
     * 发送爱心
     */
    fun sendHeart(
        setLoading: Boolean = false,
        toMemberId: String = "",
        liveId: String = "",
        dynamicUuid: String = "",
        onResult: (Boolean, String) -> Unit
    ) {
        // onResult is non-null here because HeartRequestConfig calls it directly on error and on
        // failure.
        DranoLorServiceManager.sendHeart(
            setLoading = setLoading,
            toMemberId = toMemberId,
            liveId = liveId,
            dynamicUuid = dynamicUuid,
            config = HeartRequestConfig(onResult)
        )
    }

    /**
     * 结束直播
     */
    fun endLive(
        dynamicUuid: String? = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // Only the success path resets shared state: it marks the status IDLE and clears the
        // invite-in-progress flag before onResult runs. Errors and exceptions leave both
        // untouched.
        DranoLorServiceManager.endLive(
            dynamicUuid = dynamicUuid,
            onSuccess = { result ->
                DranoLorStatusManager.updateStatus(DranoLorStatus.IDLE)
                DranoLorStatusManager.setInviteInProgress(false) // 清除邀请状态
                onResult?.invoke(true, result)
            },
            onError = { error ->
                onResult?.invoke(false, error)
            },
            onException = { exception ->
                onResult?.invoke(false, exception)
            }
        )
    }

    /**
     * 发送好友直播消息
     */
    fun sendDranoLorMsg(
        type: String,
        msg: String,
        dynamicUuid: String? = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // Unlike endLive, no shared state changes on success; all three outcomes only report to
        // onResult.
        DranoLorServiceManager.sendDranoLorMsg(
            type = type,
            msg = msg,
            dynamicUuid = dynamicUuid,
            onSuccess = { result ->
                onResult?.invoke(true, result)
            },
            onError = { error ->
                onResult?.invoke(false, error)
            },
            onException = { exception ->
                onResult?.invoke(false, exception)
            }
        )
    }

    /**
     * 获取弹幕消息配置
     */
    private class ChatMessageRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<PublicLiveChatMsgBean>) -> Unit {

        /**
         * Success passes the chat bean, a server error is logged and passed as ApiResult, and a
         * transport failure goes through handleFailure. The sendChatMessage overload taking a
         * msgBean uses PublicChatRequestConfig instead, which maps outcomes the same way.
         */
        override fun invoke(request: ResponseCallbacks<PublicLiveChatMsgBean>) {
            request.onSuccess = ChatMessageSuccess(onResult)
            request.onError = ChatMessageFailure(repository, onResult)
            request.onFailure = ChatMessageThrowable(repository, onResult)
        }
    }

    private class ChatMessageSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
            bean: PublicLiveChatMsgBean?
        ) {
            onResult?.invoke(true, bean)
        }
    }

    private class ChatMessageFailure(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
            result: ApiResult?
        ) {
            // Logged under the label sendChatMessage, the same label PublicChatFailure uses for
            // list fetches.
            val tag = repository.TAG
            LogFacade.info(tag, "sendChatMessage ::\nresult = $result")
            onResult?.invoke(false, result)
        }
    }

    private class ChatMessageThrowable(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PublicLiveChatMsgBean>>, Throwable) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
            e: Throwable
        ) {
            repository.handleFailure(onResult, e)
        }
    }

    /**
     * 获取爱心请求配置
     */
    private class HeartRequestConfig(
        private val onResult: (Boolean, String) -> Unit
    ) : (ResponseCallbacks<HeartResponse>) -> Unit {

        /**
         * Every outcome reaches onResult, except a success whose body is null, which reports
         * nothing.
         */
        override fun invoke(request: ResponseCallbacks<HeartResponse>) {
            request.onSuccess = HeartRequestSuccess(onResult)
            request.onError = HeartRequestFailure(onResult)
            request.onFailure = HeartRequestThrowable(onResult)
        }
    }

    private class HeartRequestSuccess(
        private val onResult: (Boolean, String) -> Unit
    ) : (Call<ResponseBaseBean<HeartResponse>>, HeartResponse?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<HeartResponse>>,
            heartResponse: HeartResponse?
        ) {
            // heart_status 1 gives true and any other value false; that Boolean is stored through
            // setMemberHeartStatus before onResult runs with the server's toast_msg. A null body
            // skips both calls.
            heartResponse?.let { response ->
                DranoLorStatusManager.setMemberHeartStatus(response.heart_status == 1)
                onResult.invoke(response.heart_status == 1, response.toast_msg)
            }
        }
    }

    private class HeartRequestFailure(
        private val onResult: (Boolean, String) -> Unit
    ) : (Call<ResponseBaseBean<HeartResponse>>, ApiResult?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<HeartResponse>>,
            result: ApiResult?
        ) {
            // Server errors report (false, "") and drop the ApiResult, so no error text reaches
            // the caller.
            onResult.invoke(false, "")
        }
    }

    private class HeartRequestThrowable(
        private val onResult: (Boolean, String) -> Unit
    ) : (Call<ResponseBaseBean<HeartResponse>>, Throwable) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<HeartResponse>>,
            e: Throwable
        ) {
            // Transport failures also report (false, ""), with no log line.
            onResult.invoke(false, "")
        }
    }

    /**
     * 通用的异常处理方法
     */
    internal fun handleFailure(
        onResult: ((Boolean, Any?) -> Unit)?,
        exception: Throwable?
    ) {
        // Shared by every request of the repository. Every exception is logged under this same
        // label, then reported as false with the Throwable.
        LogFacade.info(TAG, "sendDranoLorMsg :: exception = $exception")
        onResult?.invoke(false, exception)
    }

    /**
     * 获取弹幕
     */
    fun getPublicLiveChatMsgList(
        channel: String = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // Fetches the chat message list through DranoLorServiceManager; PublicChatRequestConfig
        // maps the outcomes.
        DranoLorServiceManager.getPublicLiveChatMsgListV2(
            channel = channel,
            config = PublicChatRequestConfig(onResult, this)
        )
    }

    /**
     * 获取弹幕消息配置
     */
    private class PublicChatRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<PublicLiveChatMsgBean>) -> Unit {

        /**
         * Same mapping as ChatMessageRequestConfig: the bean on success, the ApiResult on a server
         * error, the Throwable via handleFailure on a transport failure.
         */
        override fun invoke(request: ResponseCallbacks<PublicLiveChatMsgBean>) {
            request.onSuccess = PublicChatSuccess(onResult)
            request.onError = PublicChatFailure(repository, onResult)
            request.onFailure = PublicChatThrowable(repository, onResult)
        }
    }

    private class PublicChatSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
            bean: PublicLiveChatMsgBean?
        ) {
            onResult?.invoke(true, bean)
        }
    }

    private class PublicChatFailure(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
            result: ApiResult?
        ) {
            val tag = repository.TAG
            LogFacade.info(tag, "sendChatMessage ::\nresult = $result")
            onResult?.invoke(false, result)
        }
    }

    private class PublicChatThrowable(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PublicLiveChatMsgBean>>, Throwable) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
            e: Throwable
        ) {
            repository.handleFailure(onResult, e)
        }
    }

    /**
     * 获取弹窗老板
     */
    fun getPopBossList(
        channel: String = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // PopBossRequestConfig reports any failure as (false, null).
        DranoLorServiceManager.popBossList(
            channel = channel,
            config = PopBossRequestConfig(onResult)
        )
    }

    /**
     * 弹窗老板请求配置
     */
    private class PopBossRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
    ) : (ResponseCallbacks<PopBossData>) -> Unit {

        /**
         * Only success carries data; server error and transport failure both give (false, null),
         * with no logging.
         */
        override fun invoke(request: ResponseCallbacks<PopBossData>) {
            request.onSuccess = PopBossSuccess(onResult)
            request.onError = PopBossFailure(onResult)
            request.onFailure = PopBossThrowable(onResult)
        }
    }

    private class PopBossSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PopBossData>>, PopBossData?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PopBossData>>,
            data: PopBossData?
        ) {
            onResult?.invoke(true, data)
        }
    }

    private class PopBossFailure(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PopBossData>>, ApiResult?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PopBossData>>,
            result: ApiResult?
        ) {
            onResult?.invoke(false, null)
        }
    }

    private class PopBossThrowable(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<PopBossData>>, Throwable) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<PopBossData>>,
            e: Throwable
        ) {
            onResult?.invoke(false, null)
        }
    }

    /**
     * 上报拉流动态分区流量
     */
    fun flowReport(
        attachId: String,
        videoId: String,
        flow: Int,
        dynamicUuid: String,
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // flowReport and putPopShowEvent both use IntegerRequestConfig, so onResult receives an
        // Int? on success.
        DranoLorServiceManager.flowReport(
            attachId = attachId,
            videoId = videoId,
            flow = flow,
            dynamicUuid = dynamicUuid,
            config = IntegerRequestConfig(onResult, this)
        )
    }

    /**
     * 上报缓存池弹框次数
     */
    fun putPopShowEvent(
        channel: String,
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        DranoLorServiceManager.putPopShowEvent(
            channel = channel,
            config = IntegerRequestConfig(onResult, this)
        )
    }

    /**
     * 获取Integer请求配置
     */
    private class IntegerRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Int>) -> Unit {

        /**
         * Success passes the Int, possibly null; a server error passes its ApiResult without
         * logging; a transport failure goes through handleFailure.
         */
        override fun invoke(request: ResponseCallbacks<Int>) {
            request.onSuccess = IntegerSuccess(onResult)
            request.onError = IntegerFailure(onResult)
            request.onFailure = IntegerThrowable(repository, onResult)
        }
    }

    private class IntegerSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?,
    ) : (Call<ResponseBaseBean<Int>>, Int?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<Int>>,
            integer : Int?
        ) {
            onResult?.invoke(true, integer)
        }
    }

    private class IntegerFailure(
        private val onResult: ((Boolean, Any?) -> Unit)?,
    ) : (Call<ResponseBaseBean<Int>>, ApiResult?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<Int>>,
            result: ApiResult?
        ) {
            onResult?.invoke(false, result)
        }
    }

    private class IntegerThrowable(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Int>>, Throwable) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<Int>>,
            e: Throwable
        ) {
            repository.handleFailure(onResult, e)
        }
    }



    /**
     * 点击麦克风按钮的埋点。
     */
    internal class ClickMicTrackBlock(private val micOn: Int) : (BehaviorEventDto) -> Unit {
        /**
         * Fills the behaviour event with the click name, page name and current room details; micOn
         * is whatever value the caller passed, which reportUser sets to reportState.
         */
        override fun invoke(tracking: BehaviorEventDto) { trackMicClick(tracking) }

        private fun trackMicClick(tracking: BehaviorEventDto) {
            tracking.event = "click-mic-button"
            tracking.name = "直播间"
            // Each room field is null when DranoLorState.currentRoom is null, so an event sent
            // outside a room carries no room details.
            tracking.roomId = DranoLorState.currentRoom?.id
            // The mode becomes a string, for example 2 becomes "2"; a null mode stays null.
            tracking.roomType = DranoLorState.currentRoom?.mode?.toString()
            tracking.title = DranoLorState.currentRoom?.liveTitle
            tracking.micOn = micOn
        }
    }

    internal class MicRequestSuccessCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, response: Any?) {
            onResult?.invoke(true, response)
        }
    }

    internal class MicRequestApiErrorCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {
            // Server errors become (false, null), dropping the ApiResult.
            onResult?.invoke(false, null)
        }
    }

    internal class MicRequestThrowableCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Any>>, Throwable) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable) {
            onResult?.invoke(false, null)
        }
    }

    internal class MicRequestBlock(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ResponseCallbacks<Any>) -> Unit {
        /**
         * Used by getRoomDetail; every non-success outcome reports (false, null) with no logging.
         */
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.setOnSuccess(MicRequestSuccessCallback(onResult))
            request.setOnError(MicRequestApiErrorCallback(onResult))
            request.setOnFailure(MicRequestThrowableCallback(onResult))
        }
    }

    internal class SetRoomModeSuccessCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, response: Any?) {
            onResult?.invoke(true, response)
        }
    }

    internal class SetRoomModeApiErrorCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {
            LogFacade.info(repository.TAG, "setRoomMode ::\nresult = $error")
            onResult?.invoke(false, error)
        }
    }

    internal class SetRoomModeThrowableCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (Call<ResponseBaseBean<Any>>, Throwable) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable) {
            // handleFailureFromStatic reports (false, null) without a log line, so the Throwable
            // does not reach onResult.
            repository.handleFailureFromStatic(repository, onResult, error)
        }
    }

    internal class SetRoomModeRequestBlock(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Any>) -> Unit {
        /**
         * Success passes the response, a server error is logged and passed as ApiResult, and a
         * transport failure reports (false, null).
         */
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.setOnSuccess(SetRoomModeSuccessCallback(onResult))
            request.setOnError(SetRoomModeApiErrorCallback(repository, onResult))
            request.setOnFailure(SetRoomModeThrowableCallback(repository, onResult))
        }
    }

    internal class SwitchMicSuccessCallback(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (Call<ResponseBaseBean<String>>, String?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<String>>, response: String?) {
            onResult?.invoke(true, response)
            // reportApiEvent puts errorMsg into the event's error field and description into its
            // message field. Example: targetId "u7" and type 2 give message "targetId:u7 type:2"
            // with content_type switchMic.
            DranoLorRepository.reportApiEvent(
                repository, roomId ?: "", "switchMic", true,
                errorMsg = "",
                description = "targetId:$targetId type:$type"
            )
            // A second record of the same outcome goes to RoomEventTracker under api_switch_mic.
            RoomEventTracker.trackApiCall("api_switch_mic", targetId = targetId, type = type, success = true)
        }
    }

    internal class SwitchMicApiErrorCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (Call<ResponseBaseBean<String>>, ApiResult?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<String>>, error: ApiResult?) {
            LogFacade.info(repository.TAG, "switchMic ::\nresult = $error")
            // The caller gets the ApiResult; both trackers get its error text, or "" when absent.
            onResult?.invoke(false, error)
            DranoLorRepository.reportApiEvent(
                repository, roomId ?: "", "switchMic", false,
                errorMsg = error?.error ?: "",
                description = "targetId:$targetId type:$type"
            )
            RoomEventTracker.trackApiCall("api_switch_mic", targetId = targetId, type = type, success = false, error = error?.error ?: "")
        }
    }

    internal class SwitchMicThrowableCallback(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (Call<ResponseBaseBean<String>>, Throwable) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<String>>, error: Throwable) {
            // onResult gets (false, null); the exception's toString() only goes to the two
            // trackers.
            repository.handleFailureFromStatic(repository, onResult, error)
            DranoLorRepository.reportApiEvent(
                repository, roomId ?: "", "switchMic", false,
                errorMsg = error.toString(),
                description = "targetId:$targetId type:$type"
            )
            RoomEventTracker.trackApiCall("api_switch_mic", targetId = targetId, type = type, success = false, error = error.toString())
        }
    }

    internal class SwitchMicRequestBlock(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository,
        private val roomId: String?,
        private val targetId: String,
        private val type: Int
    ) : (ResponseCallbacks<String>) -> Unit {
        /**
         * The room id, target and type are passed to each of the three handlers so every outcome
         * reports them.
         */
        override fun invoke(request: ResponseCallbacks<String>) {
            request.setOnSuccess(SwitchMicSuccessCallback(onResult, repository, roomId, targetId, type))
            request.setOnError(SwitchMicApiErrorCallback(repository, onResult, roomId, targetId, type))
            request.setOnFailure(SwitchMicThrowableCallback(repository, onResult, roomId, targetId, type))
        }
    }


    class ObjectRequest(private val callback: ((Boolean, Any?) -> Unit)?, private val repository: DranoLorRepository) : Function1<ResponseCallbacks<Any>, Unit> {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
            }

            request.onError = { call, error ->
                callback?.invoke(false, error)
            }

            // handleFailure logs the Throwable and passes it on as (false, throwable).
            request.onFailure = { call, throwable ->
                repository.handleFailure(callback, throwable)
            }
        }
    }

    class StringRequest(private val callback: ((Boolean, Any?) -> Unit)?, private val micPosition: Int, private val roomId: String) : Function1<ResponseCallbacks<String>, Unit> {
        override fun invoke(request: ResponseCallbacks<String>) {
            // Success reports to the callback first, then tracks api_invite_mic with the seat
            // number and room id.
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
                RoomEventTracker.trackApiEvent("api_invite_mic", micPosition, roomId, success = true)
            }

            // Error and failure are only tracked; the callback is not notified.
            request.onError = { call, error ->
                val errorMessage = error?.error ?: ""
                RoomEventTracker.trackApiEvent("api_invite_mic", micPosition, roomId, success = false, error = errorMessage)
            }

            request.onFailure = { call, throwable ->
                RoomEventTracker.trackApiEvent("api_invite_mic", micPosition, roomId, success = false, error = throwable.toString())
            }
        }
    }

    class TwoActivityRequest(private val callback: ((Boolean, Any?) -> Unit)?) : Function1<ResponseCallbacks<TwoActivityDada>, Unit> {
        override fun invoke(request: ResponseCallbacks<TwoActivityDada>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
            }
            // Server errors and transport failures both give (false, null); only success carries
            // the TwoActivityDada.
            request.onError = { call, error ->
                callback?.invoke(false, null)
            }
            request.onFailure = { call, throwable ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * Behaves like ObjectRequest.
     */
    class PlainObjectRequest(private val callback: ((Boolean, Any?) -> Unit)?, private val repository: DranoLorRepository) : Function1<ResponseCallbacks<Any>, Unit> {
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess = { call, data ->
                callback?.invoke(true, data)
            }

            request.onError = { call, error ->
                callback?.invoke(false, error)
            }

            request.onFailure = { call, throwable ->
                repository.handleFailure(callback, throwable)
            }
        }
    }


    /**
     * Read by the nested JoinRoom and invite builders; a nested class may read this private member
     * through an instance of the outer class.
     */
    private val tag: String = DranoLorRepository::class.java.simpleName

    /**
     * 请求结果回调（失败）
     */
    class JoinRoomResult constructor(
        private val repository: DranoLorRepository,
        private val executor: ((Boolean, Any?) -> Unit)?
    ) : Function2<Call<ResponseBaseBean<String>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<String>>, result: ApiResult?) {
            // Logged under joinRoomAsync, then the ApiResult goes to the caller as (false,
            // result).
            LogFacade.info(repository.tag, "joinRoomAsync ::\nresult = $result")
            executor?.invoke(false, result)
        }
    }

    /**
     * 请求成功回调
     */
    class JoinRoomSuccess constructor(
        private val executor: ((Boolean, Any?) -> Unit)?
    ) : Function2<Call<ResponseBaseBean<String>>, String?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<String>>, result: String?) {
            executor?.invoke(true, result)
        }
    }

    /**
     * 请求异常回调
     */
    class InviteErrorCallback constructor(
        private val repository: DranoLorRepository,
        private val executor: ((Boolean, Any?) -> Unit)?
    ) : Function2<Call<ResponseBaseBean<String>>, Throwable, Unit> {
        override fun invoke(p1: Call<ResponseBaseBean<String>>, p2: Throwable) {
            // handleFailure logs p2 and reports (false, p2).
            repository.handleFailure(executor, p2)
        }
    }


    /**
     * 请求构建器（String 结果）
     */
    class InviteRequestBuilder constructor(
        private val executor: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<String>) -> Unit {
        /**
         * Used by handleInvitedJoinRoom: the data on success, the ApiResult on a server error, the
         * Throwable on a transport failure.
         */
        override fun invoke(builder: ResponseCallbacks<String>) {
            builder.onSuccess = JoinRoomSuccess(executor)
            builder.onError = JoinRoomResult(repository, executor)
            builder.onFailure = InviteErrorCallback(repository, executor)
        }
    }

    /**
     * 请求构建器：成功回调 true，失败回调 false
     */
    class ResultRequestBuilder constructor(
        private val executor: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Any>) -> Unit {
        /**
         * Same mapping as InviteRequestBuilder, but typed for Any results and without the log line
         * on a server error.
         */
        override fun invoke(builder: ResponseCallbacks<Any>) {
            builder.onSuccess = { _, result -> executor?.invoke(true, result) }
            builder.onError = { _, result -> executor?.invoke(false, result) }
            builder.onFailure = { _, e -> repository.handleFailure(executor, e) }
        }
    }

    /**
     * 邀请好友请求构建器，失败时记录结果
     */
    class InviteFriendRequestBuilder constructor(
        private val executor: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(builder: ResponseCallbacks<Any>) {
            builder.onSuccess = { _, result -> executor?.invoke(true, result) }
            // Logs the ApiResult under inviteFriend before passing it on.
            builder.onError = { _, result ->
                LogFacade.info(repository.tag, "inviteFriend ::\nresult = $result")
                executor?.invoke(false, result)
            }
            builder.onFailure = { _, e -> repository.handleFailure(executor, e) }
        }
    }


    private val className: String = DranoLorRepository::class.java.simpleName
    /**
     * True while no getMembersInfo request is pending. getMembersInfo sets it to false before
     * sending and refuses to start another while it stays false; getMembersInfo itself never sets
     * it back to true.
     */
    internal var membersInfoRequestEnd = true

    override fun sendChatMessage(
        msgBean: PublicLiveChatMsgBean,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "sendChatMessage :: ")
        // Sends the whole msgBean; the reply goes through PublicChatRequestConfig, the same
        // mapping the chat list fetch uses.
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .sendChatMsg(msgBean)
        HttpLauncher.enqueue(call, callback = PublicChatRequestConfig(callback, this))
    }

    override fun sendGift(
        gift_id: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // typed() only casts the call so its type matches GiftRequest; no data is converted.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getGiftInfo(gift_id).typed(), callback = GiftRequest(this, callback)
        )
    }

    override fun getRoomStatus(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // roomBgInfo takes no room id; PublicLiveBackgroundRequestBlock handles the outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .roomBgInfo().typed(),
            callback = PublicLiveBackgroundRequestBlock(callback, this)
        )
    }

    override fun getRoomDetail(roomID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // Sends transferFamily with the room id, or "" when null; MicRequestBlock reports every
        // failure as (false, null).
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .transferFamily(roomID.orEmpty())
        HttpLauncher.enqueue(call.typed(), callback = MicRequestBlock(callback))
    }

    override fun setMicState(
        roomID: String?,
        micState: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // trainingMode gets the room id, or "", and micState; inside run the receiver is the call
        // itself, which RoomRequest's outcomes are attached to.
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).trainingMode(roomID.orEmpty(), micState).run {
            HttpLauncher.enqueue(this, callback = RoomRequest(callback))
        }
    }

    override fun kickOutRoom(
        roomID: String?,
        memberID: String?,
        kickOutRoomType: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "kickOutRoom :: roomId = $roomID，" + " targetId = $memberID")
        // Null ids and type become "" before the call; when goOutRoomMember gives a null call,
        // nothing is sent and the callback is not invoked.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .goOutRoomMember(roomID.orEmpty(), memberID.orEmpty(), kickOutRoomType.orEmpty())
            ?.run {
                // Inside run, `this` is the Retrofit call. The builder needs
                // this@DranoLorRepository to get the repository instead of the call.
                HttpLauncher.enqueue(typed(), callback = KickOutRoomRequestBlock(callback, this@DranoLorRepository))
            }
    }

    override fun sayHi(roomMode: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // sayHi takes only the room mode; SayHiRequestBlock handles the outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .sayHi(roomMode).typed(),
            callback = SayHiRequestBlock(callback, this)
        )
    }

    override fun muteMic(
        roomId: String,
        muteMicState: Int,
        memberID: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // Written with android.util.Log under the tag wssObserver, not through LogFacade like the
        // other methods.
        Log.i("wssObserver", "setMicNature:" + roomId + " state:" + muteMicState
                + " mic_num:" + memberID)
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).setMicNature(
            roomId, muteMicState, memberID
        )?.run {
            // Inside run, this is the call; the builder is given memberID and muteMicState as well
            // as the repository.
            HttpLauncher.enqueue(this, callback = MuteMicRequest(callback, memberID, muteMicState, this@DranoLorRepository))
        }
    }

    override fun reportUser(
        roomID: String?,
        reportState: Int,
        memberID: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // Logged under the switchMic label, with reportState as type and memberID as targetId.
        LogFacade.info(className, "switchMic :: roomId = $roomID, type = $reportState, targetId = $memberID")
        // A trace id already stored in DranoLorState.lastOpUid is reused so that this click
        // joins that trace. Otherwise a fresh random UUID is used, so the event always carries an
        // id.
        val traceId = DranoLorState.lastOpUid ?: UUID.randomUUID().toString()
        // The click event is handed to BehaviorTrackService before the request, even when
        // switchMic returns null and no request follows.
        BehaviorTrackService.trackEvent(
            "live",
            "click-mic-button",
            traceId,
            ClickMicTrackBlock(reportState)
        )
        // roomID and memberID go to switchMic as given, possibly null; the builder receives
        // memberID or "" as targetId and reportState as type.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .switchMic(roomID, reportState, memberID)?.run {
                HttpLauncher.enqueue(
                    call = typed(),
                    callback = SwitchMicRequestBlock(callback, this@DranoLorRepository, roomID, memberID.orEmpty(), reportState)
                )
            }
    }

    override fun sendGameAction(
        action: Int,
        micNum: Int,
        one_id: String,
        other_id: String,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // Named arguments let the callback come first in the source; getAllRelation gets action,
        // micNum and both ids unchanged.
        HttpLauncher.enqueue(
            callback = AllRelationRequest(callback, repository = this),
            call = RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getAllRelation(action, micNum, one_id, other_id).typed()
        )
    }

    override fun selectGamePKMember(
        roomId: String?,
        mic_num: Int?,
        uid: String?,
        ope: Int?,
        unique_id: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "selectGamePKMember :: roomId = $roomId, mic_num = $mic_num")
        // Uses FamilyPkApi, not DranoLorApi. Null strings become "", while mic_num and ope are
        // passed as given, nulls included.
        RetrofitProvider.instance
            .getInstanceForClass(FamilyPkApi::class.java)
            .selectionUsers(roomId.orEmpty(), mic_num, uid.orEmpty(), ope, unique_id.orEmpty())?.run {
                HttpLauncher.enqueue(call = this, callback = PkMemberRequest(callback, this@DranoLorRepository))
            }
    }

    override fun applyMicNum(
        roomID: String?,
        targetMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "applyMicNum :: roomId = $roomID, mic_num = $targetMicNum")
        // A room id for which isNullish() is true fails at once with (false, null) and sends
        // nothing.
        if (roomID.isNullish()) {
            callback?.invoke(false, null)
            return
        }
        // The second argument to applyMic is the constant 1; UpMicRequest receives the room id and
        // target seat.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .applyMic(roomID, 1, targetMicNum)
            ?.run {
                HttpLauncher.enqueue(typed(), callback = UpMicRequest(callback, this@DranoLorRepository, roomID, targetMicNum))
            }
    }

    override fun inviteMicNum(
        roomID: String?,
        memberID: String?,
        targetMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // StringRequest tells the callback only on success, so a failed invite leaves callback
        // uncalled and is only tracked.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .inviteOnMic(roomID.orEmpty(), memberID.orEmpty(), targetMicNum)
            ?.run { HttpLauncher.enqueue(typed(), callback = StringRequest(callback, targetMicNum, roomID.orEmpty())) }
    }

    override fun uploadRoomImages(
        room_id: String?,
        id: Int?,
        images: ArrayList<MultipartBody.Part>?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // A null image list becomes an empty ArrayList. This is the only method here that uses
        // HttpLauncher.enqueueResponse, with false as its second argument.
        HttpLauncher.enqueueResponse(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .exchangeBg(room_id.orEmpty(), id, images ?: ArrayList()).typed(),
            false,
            callback = ExchangeBgRequest(callback)
        )
    }

    override fun banMicOnRoom(roomID: String?, memberID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "banMicOnRoom :: roomId = $roomID，" + " targetId = $memberID")
        // Null ids become ""; a null call sends nothing.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .setUserInRoomBanMicStatus(roomID.orEmpty(), memberID.orEmpty())
            ?.run { HttpLauncher.enqueue(typed(), callback = BanMicRequest(callback, this@DranoLorRepository)) }
    }

    override fun exitMic(roomID: String?, memberID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "exitMic :: roomId = $roomID, targetId = $memberID")
        // DownMicRequest gets roomID and memberID in its roomId and source slots, so memberID is
        // what its logs and trackers record as source.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .micOff(roomID.orEmpty(), memberID.orEmpty())
            ?.run { HttpLauncher.enqueue(typed(), callback = DownMicRequest(roomID, memberID, callback)) }
    }

    override fun queryRoomMembers(
        room_id: String?,
        id: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .changeBg(room_id.orEmpty(), id)
        // changeBg gets the room id and id; ChainedRequestSetup passes the ApiResult on a server
        // error and (false, null) on a transport failure.
        HttpLauncher.enqueue(call, callback = ChainedRequestSetup(callback, this))
    }

    fun fetchRoomSummary(roomID: String?, cb: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .clearScreenMsg(roomID.orEmpty())
        // clearScreenMsg is called with the room id or ""; RequestSetupAlt reports every failure
        // as (false, null).
        HttpLauncher.enqueue(call.typed(), callback = RequestSetupAlt(cb))
    }

    fun fetchRoomShowType(
        roomId: String?,
        showType: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // switchShowType gets the room id or "" and the nullable show type; RequestSetup drops
        // error details.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .switchShowType(roomId.orEmpty(), showType), callback = RequestSetup(callback)
        )
    }

    fun fetchCallConfig(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // Uses the SelvoFen service rather than DranoLorApi; getTaskStatus takes no arguments.
        val call = RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java).getTaskStatus()
        HttpLauncher.enqueue(call, callback = FamilyStatusRequest(callback))
    }

    fun exitChatRoom(
        roomID: String?,
        callScene: String,
        cb: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "exitChatRoom :: ")
        // The second line includes this repository's toString() so the log shows which instance
        // started the quit.
        LogFacade.info(className, "quit_room::from " + this + "#exitDranoLorRoom")
        // callScene goes both to quitRoom and to ExitRoomRequest as source, where it appears in
        // the failure log message and as the room-result category.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .quitRoom(roomID.orEmpty(), callScene),
            callback = ExitRoomRequest(roomID, callScene, cb)
        )
    }

    fun submitLiveEdit(
        apply: PublicLiveEditBody,
        cb: ((success: Boolean, result: String?) -> Unit)
    ) {
        // cb is non-null here; EditRoomRequestBlock decides what it receives.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).editRoom(apply),
            callback = EditRoomRequestBlock(cb)
        )
    }

    fun fetchDranoLorRoom(
        body: DranoLorRoomBody,
        complete: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "fetchDranoLorRoom ::\nbody = $body")
        // DranoLorRoomRequest, given this repository, handles the join outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .joinRoom(body),
            callback = DranoLorRoomRequest(complete, this)
        )
    }

    fun fetchRedPeldeTiaRewardList(
        roomId: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "fetchRedPeldeTiaRewardList ::\nroomId = $roomId")
        // grabRedRain gets the nullable numeric room id; PeldeTiaRewardRequest handles the
        // outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .grabRedRain(roomId),
            callback = PeldeTiaRewardRequest(callback)
        )
    }

    fun fetchRedPeldeTiaInfo(
        roomId: Int?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "fetchRedPeldeTiaInfo ::\nroomId = $roomId")
        // Hits the same getRedRianInfo endpoint as getPeldeTiaMemberInfo, but takes the room id
        // from the caller and goes through HttpLauncher instead of request.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .getRedRianInfo(roomId),
            callback = PeldeTiaMemberRequest(callback)
        )
    }

    fun fetchRoomMicList(
        curPage: Int,
        complete: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // getHiUserList is paged by curPage; MemberWrapperRequest handles the outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getHiUserList(curPage),
            callback = MemberWrapperRequest(complete, this)
        )
    }

    fun getMembersInfo(
        roomID: String?,
        uidList: List<String>?,
        curPage: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(
            className, "getMembersInfo :: roomId = $roomID"
                    + ", type= " + curPage
                    + ", mMembersInfoRequestEnd = " + membersInfoRequestEnd
                    + "\nuids = " + uidList
        )
        // A second call while one is pending returns here without invoking callback, so that
        // caller gets no result at all.
        if (!membersInfoRequestEnd) return
        // Cleared before the request so that further calls are turned away until the flag is set
        // back.
        membersInfoRequestEnd = false
        // A null uidList becomes an empty list, a null room id becomes "", and curPage is sent as
        // is.
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getMemberList(roomID.orEmpty(), uidList.orEmpty(), curPage)
            ?.run {
                // The explicit type argument sets the data type the three handlers see,
                // DranoLorMemberListBean; each handler receives this repository along with the
                // callback.
                HttpLauncher.enqueue(typed<com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean>()) {
                    onSuccess = MembersInfoSuccess(this@DranoLorRepository, callback)
                    onError = MembersInfoApiError(this@DranoLorRepository, callback)
                    onFailure = MembersInfoFailure(this@DranoLorRepository, callback)
                }
            }
    }

    fun fetchRoomOnlineMembers(roomId: String, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getCakeInfo(roomId)
        HttpLauncher.enqueue(call, callback = MidAutumnRequest(callback))
    }

    fun handleInvitedJoinRoom(
        roomId: String?,
        flag: Int,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "handleInvitedJoinRoom :: roomId = $roomId, type = $flag")
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .inviteJoinReply(roomId.orEmpty(), flag, targetId.orEmpty())
        // When inviteJoinReply returns null, nothing is sent and callback is not invoked.
        if (call != null) HttpLauncher.enqueue(call.typed(), callback = InviteRequestBuilder(callback, this))
    }

    fun fetchRoomInfoById(room_id: Int?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // room_id.toString() turns 42 into "42" and a null room_id into the string "null", which
        // is what gets sent.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getTaskRelationProcess(room_id.toString()).typed(),
            callback = RoomMsgRequest(callback, this)
        )
    }

    fun fetchHomeRooms(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getPop2Activity()
        // TwoActivityRequest gives (false, null) for every failure.
        HttpLauncher.enqueue(call.typed(), callback = TwoActivityRequest(callback))
    }

    fun fetchFriendRoomState(
        state: Boolean,
        roomId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // state true sends inviteLeagues through ObjectInviteRequestBuilder; false sends
        // refuseLeagues through ObjectRequest. Both use the room id or "".
        if (state) {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .inviteLeagues(roomId.orEmpty()), callback = ObjectInviteRequestBuilder(callback, this)
            )
        } else {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .refuseLeagues(roomId.orEmpty()).typed(), callback = ObjectRequest(callback, this)
            )
        }
    }

    fun handleInvitedMicNum(
        roomID: String?,
        flag: Int,
        targetMicNum: Int,
        oldMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "handleInvitedMicNum :: roomId = $roomID, type = $flag")
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).handleMicInvite(
            roomID.orEmpty(), flag, targetMicNum, oldMicNum
        )
        call?.run {
            // InviteMicRequest receives oldMicNum and flag alongside the repository; a null call
            // sends nothing.
            HttpLauncher.enqueue(typed(), callback = InviteMicRequest(this@DranoLorRepository, callback, oldMicNum, flag))
        }
    }

    fun fetchRoomOwnerState(
        state: Boolean,
        targetId: String?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        // state true sends joinLeagues through InviteCallRequest; false sends the same
        // refuseLeagues call as fetchFriendRoomState, here with the target id.
        if (state) {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .joinLeagues(targetId.orEmpty()).typed(), callback = InviteCallRequest(this, callback)
            )
        } else {
            HttpLauncher.enqueue(
                RetrofitProvider.instance
                    .getInstanceForClass(DranoLorApi::class.java)
                    .refuseLeagues(targetId.orEmpty()).typed(), callback = PlainObjectRequest(callback, this)
            )
        }
    }

    fun inviteFriend(
        body: DranoLorInviteFriendBody?,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "inviteFriend :: body$body")
        // body!! throws NullPointerException for a null body before any request is built, so
        // callback is not invoked in that case.
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(DranoLorApi::class.java)
                .inviteJoinRoom(body!!),
            callback = LoggingInviteRequestBuilder(callback, this)
        )
    }

    fun handleFailureResult(callback: ((success: Boolean, result: Any?) -> Unit)?, t: Throwable?) {
        // A fresh ApiResult is built so the caller gets the same type it would get on a server
        // error.
        val result = ApiResult()
        // With a null t, this method sets no error and shows no toast; the callback still runs.
        t?.run {
            result.error = ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, this)
            // A toast appears only when getExceptionMessage yields a text for which isNullish() is
            // false.
            if (!result.error.isNullish()) {
                ToastUtils.showText(result.error)
            }
        }
        LogFacade.info(className, "handlerFailureResult ::\nresult = $result")
        callback?.invoke(false, result)
    }

    fun jumpMicNum(roomID: String?, targetMicNum: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "jumpMicNum :: roomId = $roomID, mic_num = $targetMicNum")
        // micJump gets the room id or "" and the target seat; JumpMicRequestBlock gets the seat
        // too.
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).micJump(
            roomID.orEmpty(), targetMicNum
        )?.run { HttpLauncher.enqueue(typed(), callback = JumpMicRequestBlock(callback, targetMicNum, this@DranoLorRepository)) }
    }

    fun fetchRoomTeamInfo(roomId: String, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getActivityBanner(roomId)
        // getActivityBanner gets the given room id; PublicLiveBannerRequestBlock handles the
        // outcome.
        HttpLauncher.enqueue(call.typed(), callback = PublicLiveBannerRequestBlock(callback))
    }

    fun fetchRoomBanList(roomID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .refreshToken(roomID.orEmpty())
        // Calls refreshToken for the room; DranoLorTokenRequest hands back a DranoLorToken on
        // success and (false, null) after logging on a transport failure.
        HttpLauncher.enqueue(call.typed(), callback = DranoLorTokenRequest(callback, this))
    }

    fun lockMic(
        roomID: String?,
        lockMicType: Int,
        lockMicNum: Int,
        callback: ((success: Boolean, result: Any?) -> Unit)?
    ) {
        LogFacade.info(className, "lockMic :: roomId = $roomID, type = $lockMicType, mic_num = $lockMicNum")
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .micLock(roomID.orEmpty(), lockMicType, lockMicNum)
            ?.run {
                // Argument order matters: MicLockRequest takes the seat number before the lock
                // type, the reverse of micLock's parameters.
                HttpLauncher.enqueue(typed(), callback = MicLockRequest(callback, lockMicNum, lockMicType, this@DranoLorRepository))
            }
    }

    fun fetchRoomRankList(room_id: Int?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // As with fetchRoomInfoById, a null room_id is sent as the string "null".
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getKnockDoorList(room_id.toString()).typed(),
            callback = QiaomenMembersRequestBlock(callback, this)
        )
    }

    fun fetchRoomHotList(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // popBoss takes no arguments; PopBossRequestConfig is the same mapping getPopBossList
        // uses.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).popBoss().typed(),
            callback = PopBossRequestConfig(callback)
        )
    }

    fun applyJoinRequest(request: ApplyRequestBean, cb: ((success: Boolean, result: Any?) -> Unit)?) {
        // followRelation sends the whole request bean; IntegerRequestConfig gives an Int? on
        // success.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).followRelation(request).typed(),
            callback = IntegerRequestConfig(cb, this)
        )
    }

    fun submitTaskCompletion(
        id: String?,
        target: String,
        type: Int,
        taskId: Int?,
        cb: ((success: Boolean, result: String?) -> Unit)
    ) {
        // HeartRequestConfig is reused, so a success reads heart_status and toast_msg from the
        // reply and also updates the member heart status in DranoLorStatusManager, while a null
        // body reports nothing.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .roundConsummate(id.orEmpty(), target, type, taskId).typed(),
            callback = HeartRequestConfig(cb)
        )
    }

    fun setRoomMicLimit(roomId: String, micLimit: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // getCake gets the room id and limit; MidAutumnRequestBlock handles the outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getCake(roomId, micLimit).typed(),
            callback = MidAutumnRequestBlock(callback)
        )
    }

    fun trackApiEvent(roomID: String, contentType: String, success: Boolean, code: String = "", message: String = "") {
        // When no analytics service is available, the method does nothing.
        val service = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        service?.run {
            // Example: trackApiEvent("88", "switchMic", false, "timeout", "targetId:u7 type:2")
            // tracks app_event_live with event_type api, content_type switchMic, room_id 88,
            // success false, error timeout and message targetId:u7 type:2.
            AnalyticsEvent("app_event_live").apply {
                put("event_type", "api")
                put("content_type", contentType)
                put("room_id", roomID)
                put("success", success)
                // error and message are added only when isNullish() is false for them.
                if (!code.isNullish()) put("error", code)
                if (!message.isNullish()) put("message", message)
                track(this)
            }
        }
    }

    fun setRoomMode(roomID: String?, audioParam: Int, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        LogFacade.info(className, "setRoomMode :: roomId = $roomID, mode = $audioParam")
        // roomID goes to changeRoomMode as given, possibly null.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).changeRoomMode(roomID, audioParam).typed(),
            callback = SetRoomModeRequestBlock(callback, this)
        )
    }

    fun fetchRoomEntryStatus(roomID: String?, callback: ((success: Boolean, result: Any?) -> Unit)?) {
        // switchProjectionLive gets the constant 2 as its second argument; ShareScreenRequest
        // handles the outcome.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).switchProjectionLive(
                roomID, 2
            ).typed(), callback = ShareScreenRequest(callback)
        )
    }

    fun sendZalvonorCp(targetId: String, cb: ((success: Boolean, result: ZalvonorSendCpBean?) -> Unit)) {
        val flowable = RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .zalvonor(targetId)

        // The Flowable is observed on the scheduler returned by AndroidSchedulers.mainThread(), and
        // ZalvonorSendCpObserver then forwards the outcome to cb. Unlike the other methods, this
        // one does not go through HttpLauncher.
        // Rx emits no null item, so each response is handed on as it came.
        @Suppress("UNCHECKED_CAST")
        (flowable as io.reactivex.Observable<ResponseBaseBean<ZalvonorSendCpBean>>).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ZalvonorSendCpObserver(cb))
    }
}
