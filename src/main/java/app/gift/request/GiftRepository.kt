package app.gift.request

import app.common.network.ApiCall
import app.common.request.ResponseCallbacks
import app.res.values.GiftConfig
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class GuardWallRequestBuilder(
    private val onSuccess: (guards: ArrayList<GuardWallBean>?) -> Unit,
) : (ResponseCallbacks<ArrayList<GuardWallBean>>) -> Unit {
    override fun invoke(request: ResponseCallbacks<ArrayList<GuardWallBean>>) {
        // Only onSuccess reaches the caller; the failure and error callbacks below have empty
        // bodies, so neither outcome is reported.
        request.onSuccess(GuardWallSuccessCallback(onSuccess))
        request.onFailure(GuardWallThrowableCallback)
        request.onError(GuardWallApiErrorCallback)
    }
}

object GuardWallThrowableCallback : (ApiCall<ResponseBaseBean<ArrayList<GuardWallBean>>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<ArrayList<GuardWallBean>>>, throwable: Throwable?) {
    }
}

object GuardWallApiErrorCallback : (ApiCall<ResponseBaseBean<ArrayList<GuardWallBean>>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<ArrayList<GuardWallBean>>>, error: ApiResult?) {
    }
}

class RoseCountRequestBuilder(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) : (ResponseCallbacks<GiftRoseResponse>) -> Unit {
    /**
     * All three outcomes reach onResult, and isSuccess is true only from the success callback.
     */
    override fun invoke(request: ResponseCallbacks<GiftRoseResponse>) {
        request.onSuccess(RoseCountSuccessCallback(onResult))
        request.onError(RoseCountApiErrorCallback(onResult))
        request.onFailure(RoseCountThrowableCallback(onResult))
    }
}

class GiftPiecePackageRequestBuilder(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (ResponseCallbacks<GiftPiecePackageResponse>) -> Unit {

    override fun invoke(request: ResponseCallbacks<GiftPiecePackageResponse>) {
        request.onSuccess(GiftPiecePackageSuccessCallback(onResult))
        request.onFailure(GiftPiecePackageThrowableCallback(onResult))
        request.onError(GiftPiecePackageApiErrorCallback(onResult))
    }
}

/**
 * 礼物【发送】请求回调
 **/
class GiftSendSuccessCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftSend?,
    ) -> Unit,
) : (ApiCall<ResponseBaseBean<GiftSend>>, GiftSend?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<GiftSend>>, data: GiftSend?) {
        // Success reports null code and msg; data itself can still be null.
        onResult(true, null, null, data)
    }
}

class GiftSendApiErrorCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftSend?,
    ) -> Unit,
) : (ApiCall<ResponseBaseBean<GiftSend>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<GiftSend>>, error: ApiResult?) {
        // When error is null the string template yields the text "null" as the code, not a null
        // code, so callers cannot test the code for null to detect a missing ApiResult.
        onResult(false, "${error?.code}", error?.msg, null)
    }
}

class GiftSendThrowableCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftSend?,
    ) -> Unit,
) : (ApiCall<ResponseBaseBean<GiftSend>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<GiftSend>>, throwable: Throwable?) {
        // A thrown failure carries no server code, so code is always null here and msg may be null
        // when the throwable or its message is absent.
        onResult(false, null, throwable?.message, null)
    }
}

class GiftPiecePackageSuccessCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (ApiCall<ResponseBaseBean<GiftPiecePackageResponse>>, GiftPiecePackageResponse?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftPiecePackageResponse>>,
        data: GiftPiecePackageResponse?,
    ) {
        // Success reports null code and msg, and data may be null.
        onResult(true, null, null, data)
    }
}

class GiftPiecePackageThrowableCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (ApiCall<ResponseBaseBean<GiftPiecePackageResponse>>, Throwable?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftPiecePackageResponse>>,
        throwable: Throwable?,
    ) {
        // Code is always null for thrown failures; only the exception message, possibly null, is
        // passed on.
        onResult(false, null, throwable?.message, null)
    }
}

class GiftPiecePackageApiErrorCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (ApiCall<ResponseBaseBean<GiftPiecePackageResponse>>, ApiResult?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftPiecePackageResponse>>,
        error: ApiResult?,
    ) {
        // As in the gift send error path, a null error becomes the code text "null"; msg stays
        // null.
        onResult(false, "${error?.code}", error?.msg, null)
    }
}

class RoseCountSuccessCallback(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) :
    (ApiCall<ResponseBaseBean<GiftRoseResponse>>, GiftRoseResponse?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftRoseResponse>>,
        data: GiftRoseResponse?,
    ) {
        // onResult runs before the log line, so an exception thrown by onResult skips the log.
        onResult(true, data)
        GiftConfig.logger.i(TAG, "getRoseCount:: data=$data")
    }
}

class RoseCountApiErrorCallback(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) :
    (ApiCall<ResponseBaseBean<GiftRoseResponse>>, ApiResult?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftRoseResponse>>,
        error: ApiResult?,
    ) {
        // data is always null on an API error.
        onResult(false, null)
        GiftConfig.logger.e(
            TAG,
            "getRoseCount:: onResponse:: onError:: code=${error?.code}, error=${error?.error}",
        )
    }
}

class RoseCountThrowableCallback(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) :
    (ApiCall<ResponseBaseBean<GiftRoseResponse>>, Throwable?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<GiftRoseResponse>>,
        error: Throwable?,
    ) {
        onResult(false, null)
        GiftConfig.logger.e(
            TAG,
            "getRoseCount:: onResponse:: onFailure:: error=${error?.message} ",
        )
    }
}

/**
 * Computed on every access from the GiftRepository class name, and shared as the log tag by every
 * callback in this file.
 */
private val TAG: String
    get() = GiftRepository::class.java.simpleName

/**
 * 礼物【数据仓库】
 **/
class GiftRepository {

}
