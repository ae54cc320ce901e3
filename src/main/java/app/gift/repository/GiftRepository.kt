/*
 * Runs GiftApi requests and reports their outcome through plain callbacks. Each method builds a
 * Retrofit Call from RetrofitProvider and passes it to HttpLauncher.enqueueResponse. That call's
 * onSuccess, onFailure and onError handlers are then mapped onto the caller's callback.
 */
package app.gift.repository

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.res.values.GiftConfig
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.bean.GiftResResponse

class GiftRepository {
    private val TAG = GiftRepository::class.java.simpleName

    /**
     * The callback receives (success, gift, error text). On success the body is passed as given,
     * even if it is null, and the error text is null.
     */
    fun getGiftInfo(
        id: String?,
        cb: ((Boolean, Gift?, String?) -> Unit)
    ) {

        GiftConfig.logger.i(TAG, "getGiftInfo:: ")
        val getGiftInfo = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)
            .getGiftInfo(id)
        HttpLauncher.enqueueResponse(getGiftInfo, false) {
            onSuccess = { _, body ->
                GiftConfig.logger.i(TAG, "getGiftInfo:: onResponse")
                cb(true, body, null)
            }

            // The callback runs before the log line, and the error text is null when the throwable
            // or its message is null.
            onFailure = { _, throwable ->
                cb(false, null, throwable?.message)
                GiftConfig.logger.e(TAG, "getGiftInfo:: onFailure msg= ${throwable?.message}")
            }

            // The error text joins the code and the message. For example, code 500 with msg "busy"
            // gives "errorCode=500, msg=busy", and a null resultObject gives "errorCode=null,
            // msg=null".
            onError = { _, resultObject ->
                cb(false, null, "errorCode=${resultObject?.code}, msg=${resultObject?.msg}")
                GiftConfig.logger.e(
                    TAG,
                    "getGiftInfo:: onError code=${resultObject?.code}" +
                            " msg=${resultObject?.msg}" +
                            " "
                )
            }
        }
    }

    /**
     * The callback here gets only a flag and the body. Failure and error both arrive as (false,
     * null), so the caller cannot tell them apart.
     */
    fun getGiftRes(cb: ((Boolean, GiftResResponse?) -> Unit)) {
        GiftConfig.logger.i(TAG, "getGiftRes:: ")
        val getGiftInfo =
            RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java).getGiftResource()
        HttpLauncher.enqueueResponse(getGiftInfo, false) {
            // The logged size reads "null" when the body or its resUrlList is null.
            onSuccess = { _, body ->
                GiftConfig.logger.i(
                    TAG,
                    "getGiftRes:: onResponse size = ${body?.resUrlList?.size}"
                )
                cb(true, body)
            }

            onFailure = { _, throwable ->
                cb(false, null)
                GiftConfig.logger.e(TAG, "getGiftRes:: onFailure msg= ${throwable?.message}")
            }

            onError = { _, resultObject ->
                cb(false, null)
                GiftConfig.logger.e(
                    TAG,
                    "getGiftRes:: onError code=${resultObject?.code}" +
                            " msg=${resultObject?.msg}" +
                            " "
                )
            }
        }
    }
}
