/*
 * Wraps the gift endpoints of GiftApi in callback-style functions. Each GiftRepository method
 * builds a Retrofit call through RetrofitProvider and enqueues it through HttpLauncher;
 * getGiftBanner is the exception and enqueues directly. The three outcomes are success, transport
 * failure (a Throwable) and API error (an ApiResult), and each is mapped onto a caller callback
 * whose first argument tells success from failure. Where the callback also has code and msg, those
 * are filled only on the failure paths. The builder and callback classes above the object express
 * the same mapping as reusable function objects: given a ResponseCallbacks, a builder passes it
 * one handler per outcome, and each handler forwards to the same onResult.
 */
package app.gift.request

import app.common.request.ResponseCallbacks
import app.res.values.GiftConfig
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.view.panel.bean.ConsumeGoldResponse
import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameSendBean
import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftSendBean
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * Passes request a success handler that wraps onSuccess, plus the shared failure and error
 * objects. Those two have empty bodies, so neither of them ever reaches onSuccess.
 */
class GuardWallRequestBuilder(
    private val onSuccess: (guards: ArrayList<GuardWallBean>?) -> Unit,
) : (ResponseCallbacks<ArrayList<GuardWallBean>>) -> Unit {
    override fun invoke(request: ResponseCallbacks<ArrayList<GuardWallBean>>) {
        request.onSuccess(GuardWallSuccessCallback(onSuccess))
        request.onFailure(GuardWallThrowableCallback)
        request.onError(GuardWallApiErrorCallback)
    }
}

/**
 * Stateless singleton shared by every GuardWallRequestBuilder; it ignores both the call and the
 * throwable.
 */
object GuardWallThrowableCallback : (Call<ResponseBaseBean<ArrayList<GuardWallBean>>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<ArrayList<GuardWallBean>>>, throwable: Throwable?) {
    }
}

/**
 * Ignores the ApiResult, so an API error on the guard-wall request reaches no caller callback.
 */
object GuardWallApiErrorCallback : (Call<ResponseBaseBean<ArrayList<GuardWallBean>>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<ArrayList<GuardWallBean>>>, error: ApiResult?) {
    }
}

/**
 * All three handlers wrap the same onResult. Success reports true with the data; API error and
 * transport failure both report false with null data.
 */
class RoseCountRequestBuilder(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) : (ResponseCallbacks<GiftRoseResponse>) -> Unit {
    override fun invoke(request: ResponseCallbacks<GiftRoseResponse>) {
        request.onSuccess(RoseCountSuccessCallback(onResult))
        request.onError(RoseCountApiErrorCallback(onResult))
        request.onFailure(RoseCountThrowableCallback(onResult))
    }
}

/**
 * Bundles the three GiftPiecePackage callbacks around one onResult; the mapping they produce
 * matches the inline lambdas in getGiftPiecePackage.
 */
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



class GiftPiecePackageSuccessCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (Call<ResponseBaseBean<GiftPiecePackageResponse>>, GiftPiecePackageResponse?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<GiftPiecePackageResponse>>,
        data: GiftPiecePackageResponse?,
    ) {
        // code and msg stay null on success, and data passes through even when null, so
        // isSuccess=true does not guarantee a body.
        onResult(true, null, null, data)
    }
}

class GiftPiecePackageThrowableCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (Call<ResponseBaseBean<GiftPiecePackageResponse>>, Throwable?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<GiftPiecePackageResponse>>,
        throwable: Throwable?,
    ) {
        // Only the throwable's message is kept and code stays null. Because the API-error path
        // always sets a non-null code, a caller seeing false with a null code knows it was a
        // transport failure.
        onResult(false, null, throwable?.message, null)
    }
}

class GiftPiecePackageApiErrorCallback(
    private val onResult: (
        isSuccess: Boolean,
        code: String?, msg: String?,
        data: GiftPiecePackageResponse?,
    ) -> Unit,
) : (Call<ResponseBaseBean<GiftPiecePackageResponse>>, ApiResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<GiftPiecePackageResponse>>,
        error: ApiResult?,
    ) {
        // The string template always yields a non-null string: a null error gives code "null", and
        // a code of 1001 gives "1001". msg may still be null.
        onResult(false, "${error?.code}", error?.msg, null)
    }
}

class RoseCountSuccessCallback(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) :
    (Call<ResponseBaseBean<GiftRoseResponse>>, GiftRoseResponse?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<GiftRoseResponse>>,
        data: GiftRoseResponse?,
    ) {
        onResult(true, data)
        // onResult runs before the log line. TAG here is the private top-level property, because
        // this class sits outside GiftRepository.
        GiftConfig.logger.i(TAG, "getRoseCount:: data=$data")
    }
}

class RoseCountApiErrorCallback(
    private val onResult: (isSuccess: Boolean, data: GiftRoseResponse?) -> Unit,
) :
    (Call<ResponseBaseBean<GiftRoseResponse>>, ApiResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<GiftRoseResponse>>,
        error: ApiResult?,
    ) {
        // Reports failure with no data; the ApiResult's code and error reach only the log, not the
        // caller.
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
    (Call<ResponseBaseBean<GiftRoseResponse>>, Throwable?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<GiftRoseResponse>>,
        error: Throwable?,
    ) {
        // The caller sees the same (false, null) as in the API-error case; only the log records
        // the throwable's message.
        onResult(false, null)
        GiftConfig.logger.e(
            TAG,
            "getRoseCount:: onResponse:: onFailure:: error=${error?.message} ",
        )
    }
}

/**
 * Evaluates to the simple name "GiftRepository" on each read. The top-level classes use this
 * property, while code inside GiftRepository resolves TAG to the object's own member, which holds
 * the same name.
 */
private val TAG: String
    get() = GiftRepository::class.java.simpleName

/**
 * 礼物【数据仓库】
 **/
object GiftRepository {
    internal val TAG = GiftRepository.javaClass.simpleName


    /**
     * Success gives (true, null, null, data); failure gives the throwable's message; an API error
     * gives the code as text together with the message.
     */
    fun getGiftPiecePackage(
        id: String?,
        cb: (ok: Boolean, code: String?, msg: String?, data: GiftPiecePackageResponse?) -> Unit
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).getGiftPieceList(id)
        ) {
            this.onSuccess = { _, data -> cb(true, null, null, data) }
            this.onFailure = { _, e -> cb(false, null, e?.message, null) }
            // result?.code.toString() turns a null result into the string "null" rather than null.
            this.onError = { _, result -> cb(false, result?.code.toString(), result?.msg, null) }
        }
    }

    fun getGift(
        gift: Gift?,
        cb: (Boolean, String?, String?, Gift?) -> Unit,
    ) {
        // A null gift or a null id leaves id null, and that null is still passed to
        // composeGiftPiece.
        val id = gift?.id?.toString()
        // Uses named arguments but the same outcome mapping as getGiftPiecePackage, with the
        // returned detail typed as Gift.
        HttpLauncher.enqueue(
            call = RetrofitProvider.getInstanceForClass(GiftApi::class.java).composeGiftPiece(id),
            callback = {
                this.onSuccess = { _, detail ->
                    cb(true, null, null, detail)
                }
                this.onFailure = { _, e ->
                    cb(false, null, e?.message, null)
                }
                this.onError = { _, result ->
                    cb(false, result?.code.toString(), result?.msg, null)
                }
            }
        )
    }

    fun getConsumeGold(
        cb: (ok: Boolean, data: ConsumeGoldResponse?) -> Unit
    ) {
        GiftConfig.logger.i(TAG, "getConsumeGold")
        // Unlike the other methods, this one goes through enqueueResponse with a second argument
        // of false. Every non-success outcome collapses to (false, null), which drops any code or
        // message.
        HttpLauncher.enqueueResponse(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).getConsumeGold(),
            false
        ) {
            this.onSuccess = { _, data -> cb(true, data) }
            this.onFailure = { _, _ -> cb(false, null) }
            this.onError = { _, _ -> cb(false, null) }
        }
    }

    /**
     * 礼物广播请求
     */
    fun getGiftBanner(
        id: String?,
        cb: (ok: Boolean, data: GiftBannerResponse?) -> Unit
    ) {
        // Uses a plain Retrofit Callback instead of HttpLauncher, so the body is a
        // GiftBannerResponse rather than a ResponseBaseBean. If getGiftBanner returns null, the
        // safe call skips enqueue and cb is never called.
        RetrofitProvider.getInstanceForClass(GiftApi::class.java).getGiftBanner(id)
            ?.enqueue(object : Callback<GiftBannerResponse> {
                override fun onResponse(call: Call<GiftBannerResponse>, response: Response<GiftBannerResponse>) {
                    // ok follows only the HTTP status, which Retrofit treats as successful for
                    // 2xx. A 2xx with an empty body gives (true, null); a non-2xx gives (false,
                    // null), since body() is null then.
                    cb(response.isSuccessful, response.body())
                }

                override fun onFailure(call: Call<GiftBannerResponse>, t: Throwable) {
                    cb(false, null)
                }
            })
    }

    /**
     * 获取礼物列表的请求
     */
    fun getGiftList(
        category: String?,
        type: String?,
        scene: String?,
        cb: (ok: Boolean, code: String?, msg: String?, children: List<Gift>?, backImgUrl: String?, jumpUrl: String?) -> Unit
    ) {
        GiftConfig.logger.i(TAG, "getGiftList:: category=$category")
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java)
                .loadGiftList(category, type, scene)
        ) {
            // Unpacks the response: the gift list, banner image URL and jump URL come from info's
            // gift, banner_url and jump_url, and each is null when info is null.
            this.onSuccess = { _, info ->
                cb(
                    true,
                    null,
                    null,
                    info?.gift,
                    info?.banner_url,
                    info?.jump_url,
                )
            }

            this.onFailure = { _, e -> cb(false, null, e?.message, null, null, null) }

            // Failure fills only msg, while an API error fills code and msg. Whenever ok is false,
            // the last three arguments are null.
            this.onError = { _, info ->
                cb(false, info?.code.toString(), info?.msg, null, null, null)
            }
        }
    }


    /**
     * 获取 gift 列表
     */
    fun getGiftFrameList(
        cb: (ok: Boolean, code: String?, msg: String?, list: List<Gift>?) -> Unit
    ) {
        GiftConfig.logger.i(TAG, "getGiftFrameList")
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).getFrameList()
        ) {
            // Only item_list is passed on, so both a null response and a null item_list give a
            // null list with ok true.
            this.onSuccess = { _, list -> cb(true, null, null, list?.item_list) }
            this.onFailure = { _, e -> cb(false, null, e?.message, null) }
            this.onError = { _, result -> cb(false, result?.code.toString(), result?.msg, null) }
        }
    }

    fun getGiftPackageList(
        id: String?,
        cb: (ok: Boolean, code: String?, msg: String?, data: GiftPackageResponse?) -> Unit
    ) {
        GiftConfig.logger.i(TAG, "getGiftPackageList")
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).getPackageList(id)
        ) {
            this.onSuccess = { _, data -> cb(true, null, null, data) }
            this.onFailure = { _, e -> cb(false, null, e?.message, null) }
            this.onError = { _, result -> cb(false, result?.code.toString(), result?.msg, null) }
        }
    }


    /**
     * The constant 2 is passed to getGuardRank as is. Only onSuccess is set, so cb runs only on
     * success, and a null list is replaced by an empty ArrayList so cb always receives a non-null
     * list.
     */
    fun getGuardWall(targetId: String, cb: (guardians: ArrayList<GuardWallBean>) -> Unit) {
        val call = RetrofitProvider.getInstanceForClass(GiftApi::class.java).getGuardRank(targetId, 2)
        HttpLauncher.enqueue(call) {
            this.onSuccess = { _, guardians -> cb(guardians ?: ArrayList()) }
        }
    }

    fun getRoseCount(
        cb: (ok: Boolean, data: GiftRoseResponse?) -> Unit
    ) {
        GiftConfig.logger.i(TAG, "getRoseCount")

        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).getAsset()
        ) {
            // Same (ok, data) mapping as RoseCountRequestBuilder, but without the logging of error
            // details.
            this.onSuccess = { _, data -> cb(true, data) }
            this.onFailure = { _, _ -> cb(false, null) }
            this.onError = { _, _ -> cb(false, null) }
        }
    }

    /**
     * 发送礼物的请求
     */
    fun sendGift(
        sendData: GiftSendBean,
        cb: (ok: Boolean, code: String?, msg: String?, data: GiftSend?) -> Unit
    ) {
        // sendData's fields are passed positionally in this fixed order, so the order must match
        // sendGifts' parameters. target_source is sent as its value, or as null when it is absent.
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).sendGifts(
                sendData.gift_id,
                sendData.package_gift_id,
                sendData.count,
                sendData.target_source?.value,
                sendData.scene_type,
                sendData.scene_id,
                sendData.category,
                sendData.target_id,
                sendData.sku_type,
                sendData.uuid
            )
        ) {
            this.onSuccess = { _, data -> cb(true, null, null, data) }
            this.onFailure = { _, e -> cb(false, null, e?.message, null) }
            this.onError = { _, result -> cb(false, result?.code.toString(), result?.msg, null) }
        }
    }

    fun sendGiftToTargets(
        sendData: GiftSendBean,
        cb: (ok: Boolean, code: String?, msg: String?, data: GiftSend?) -> Unit
    ) {
        // Differs from sendGift in two ways: package_gift_id is not sent, and targetsId is
        // appended last.
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).sendGiftsMulti(
                sendData.gift_id,
                sendData.count,
                sendData.target_source?.value,
                sendData.scene_type,
                sendData.scene_id,
                sendData.category,
                sendData.target_id,
                sendData.sku_type,
                sendData.uuid,
                sendData.targetsId
            )
        ) {
            this.onSuccess = { _, data -> cb(true, null, null, data) }
            this.onFailure = { _, e -> cb(false, null, e?.message, null) }
            this.onError = { _, result -> cb(false, result?.code.toString(), result?.msg, null) }
        }
    }

    fun sendGiftFrame(
        sendData: GiftFrameSendBean,
        cb: (ok: Boolean, code: String?, msg: String?, data: GiftSend?) -> Unit
    ) {
        // Sends only the package gift id and the gift id, in that order; the reply is read as
        // GiftSend with the usual four-argument mapping.
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(GiftApi::class.java).wearFrame(
                sendData.package_gift_id,
                sendData.gift_id
            )
        ) {
            this.onSuccess = { _, data -> cb(true, null, null, data) }
            this.onFailure = { _, e -> cb(false, null, e?.message, null) }
            this.onError = { _, result -> cb(false, result?.code.toString(), result?.msg, null) }
        }
    }
}
