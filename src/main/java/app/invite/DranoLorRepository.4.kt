package app.invite

import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorToken
import com.cydanix.dranolor.dranolor_api.bean.HeartResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.log6.LogFacade
import oOOO0oO.o000O000_2
import oOOO0oo0.OooOO0O_2
import oOoOoo0.o0OO0O0_2
import app.common.request.ResponseCallbacks
import app.dranolor.mic.RoomEventTracker

class DranoLorRepository {

    /**
     * Nested callback classes read this private value through their repository reference; Kotlin
     * lets nested classes access private members of the outer class.
     */
    private val TAG = DranoLorRepository::class.java.simpleName

    // 请求异常：记录日志并回调失败
    private fun handleFailure(callback: ((Boolean, Any?) -> Unit)? = null, throwable: Throwable?) {
        // The message may be "null" when the throwable or its message is null.
        LogFacade.info(TAG, "Request failed: ${throwable?.message}")
        callback?.invoke(false, null)
    }

    class HeartRequest(
        val callback: (Boolean, String) -> Unit,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<HeartResponse>, Unit> {
        /**
         * Error and failure paths register no-op handlers, so the callback is only ever invoked
         * with (true, "") and callers get nothing when the request does not succeed.
         */
        override fun invoke(request: ResponseCallbacks<HeartResponse>) {
            request.onSuccess(HeartSuccessCallback(callback))
            request.onError { _, _ -> }
            request.onFailure { _, _ -> }
        }
    }

    class HeartSuccessCallback(
        val callback: (Boolean, String) -> Unit
    ) : Function2<o0OO0O0_2<ResponseBaseBean<HeartResponse>>, HeartResponse?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<HeartResponse>>, t: HeartResponse?) {
            // The HeartResponse body is ignored; only the fact of success is reported.
            callback.invoke(true, "")
        }
    }

    class DranoLorTokenRequest(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<DranoLorToken>, Unit> {
        /**
         * Callback contract: success passes the payload, a server-side error passes the ApiResult,
         * and a transport failure passes null, always with false.
         */
        override fun invoke(request: ResponseCallbacks<DranoLorToken>) {
            request.onSuccess(DranoLorTokenSuccessCallback(callback))
            request.onError(DranoLorTokenResultCallback(callback))
            request.onFailure(DranoLorTokenErrorCallback(callback, repository))
        }
    }

    class DranoLorTokenSuccessCallback(
        val callback: ((Boolean, Any?) -> Unit)?
    ) : Function2<o0OO0O0_2<ResponseBaseBean<DranoLorToken>>, DranoLorToken?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<DranoLorToken>>, token: DranoLorToken?) {
            callback?.invoke(true, token)
        }
    }

    class DranoLorTokenResultCallback(
        val callback: ((Boolean, Any?) -> Unit)?
    ) : Function2<o0OO0O0_2<ResponseBaseBean<DranoLorToken>>, ApiResult?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<DranoLorToken>>, result: ApiResult?) {
            callback?.invoke(false, result)
        }
    }

    class DranoLorTokenErrorCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function2<o0OO0O0_2<ResponseBaseBean<DranoLorToken>>, Throwable?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<DranoLorToken>>, error: Throwable?) {
            repository.handleFailure(callback, error)
            callback?.invoke(false, null)
        }
    }

//发起keepsake
    class ZalvonorSendCpObserver(
        private val callback: (Boolean, ZalvonorSendCpBean?) -> Unit
    ) : o000O000_2<ResponseBaseBean<ZalvonorSendCpBean>> {

        override fun onSubscribe(d: OooOO0O_2) {
        }

        /**
         * Success can still carry null data; callers must handle a (true, null) result.
         */
        override fun onNext(result: ResponseBaseBean<ZalvonorSendCpBean>) {
            if (result.isSuccess) {
                callback(true, result.data) // 请求成功，返回 ZalvonorSendCpBean
            } else {
                callback(false, null) // 请求失败，返回 null
            }
        }

        /**
         * A stream error reports the same (false, null) as a non-success response, so callers
         * cannot tell them apart.
         */
        override fun onError(error: Throwable) {
            callback(false, null) // 请求出错，返回 null
        }

        override fun onComplete() {
            // 完成时不做任何操作
        }
    }

    /**
     * micIndex and micLockState are carried into every outcome so each tracking event records
     * which mic and action it refers to.
     */
    class MicLockRequest(
        val callback: ((Boolean, Any?) -> Unit)?,
        val micIndex: Int,
        val micLockState: Int,
        val repository: DranoLorRepository
    ) : Function1<ResponseCallbacks<String>, Unit> {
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
    ) : Function2<o0OO0O0_2<ResponseBaseBean<String>>, String?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<String>>, data: String?) {
            callback?.invoke(true, data)
            // The callback runs before tracking, so an exception thrown by the callback skips the
            // tracking event.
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
    ) : Function2<o0OO0O0_2<ResponseBaseBean<String>>, ApiResult?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<String>>, result: ApiResult?) {
            // The raw ApiResult is logged before the callback so the server reply is kept even if
            // the callback throws.
            LogFacade.info(repository.TAG, "lockMic ::\nresult = $result")
            callback?.invoke(false, result)
            // errorMessage falls back to "" when either the result or its error text is null.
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
    ) : Function2<o0OO0O0_2<ResponseBaseBean<String>>, Throwable?, Unit> {
        /**
         * handleFailure already reports (false, null) to the callback, so no separate invocation
         * is made here.
         */
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<String>>, error: Throwable?) {
            repository.handleFailure(callback, error)
            // error.toString() on a null Throwable yields the string "null", so errorMessage is
            // never empty on this path.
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
        override fun invoke(request: ResponseCallbacks<Any>) {
            request.onSuccess(PkMemberSuccessCallback(callback))
            request.onError(PkMemberResultCallback(callback, repository))
            request.onFailure(PkMemberErrorCallback(callback, repository))
        }
    }

    class PkMemberSuccessCallback(
        val callback: ((Boolean, Any?) -> Unit)?
    ) : Function2<o0OO0O0_2<ResponseBaseBean<Any>>, Any?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Any>>, data: Any?) {
            callback?.invoke(true, data)
        }
    }

    class PkMemberResultCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function2<o0OO0O0_2<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Any>>, result: ApiResult?) {
            LogFacade.info(repository.TAG, "selectGamePKMember ::\nresult = $result")
            callback?.invoke(false, result)
        }
    }

    /**
     * A null callback is tolerated; handleFailure still logs the failure.
     */
    class PkMemberErrorCallback(
        val callback: ((Boolean, Any?) -> Unit)?,
        val repository: DranoLorRepository
    ) : Function2<o0OO0O0_2<ResponseBaseBean<Any>>, Throwable?, Unit> {
        override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Any>>, error: Throwable?) {
            repository.handleFailure(callback, error)
        }
    }
}
