/*
 * Saves each vendor's push id locally and sends it to the server through PushApi, skipping the
 * request when the id equals the one the server last accepted. uploadPushId stores the id,
 * compares it with the cached accepted id and enqueues an asynchronous request.
 * PushIdUploadCallback then calls cacheLocalPushId only on an HTTP success, so the accepted-id
 * cache changes only after the server answers. Only GETUI, HUAWEI and VIVO ids are stored and
 * cached, so ids of other vendors are sent on every call.
 */
package app.push.upload

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.log6.LogFacade
import app.storage2.StorageManager
import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import push.vendor.PushVendor

object PushIdUploader {
    private val TAG = PushIdUploader::class.java.simpleName

    // Remembers the push id the server accepted, so the same id is not uploaded again.
    private fun cacheLocalPushId(pushType: PushVendor, pushId: String?) {
        if (pushId == null || pushId.isBlank()) {
            return
        }
        // Vendors outside these three have no accepted-id key, which is why uploadPushId never
        // skips their upload.
        when (pushType) {
            PushVendor.GETUI -> StorageManager.defaultStorage.putString(
                "uploaded_getui_push_id",
                pushId
            )

            PushVendor.HUAWEI -> StorageManager.defaultStorage.putString(
                "uploaded_huawei_push_id",
                pushId
            )

            PushVendor.VIVO -> StorageManager.defaultStorage.putString(
                "uploaded_vivo_push_id",
                pushId
            )

            else -> {}
        }
    }

    fun uploadPushId(pushType: PushVendor, pushId: String?) {
        LogFacade.info(TAG, "uploadPushId :: pushType = ${pushType.value}, pushId = $pushId")

        // Nothing is stored or sent for a null id or a blank one.
        if (pushId == null || pushId.isBlank()) return
        // The plain key is written before the skip check, so the latest id is kept even when no
        // request follows; for example, with a cached accepted id "abc", a new "abc" returns here,
        // while a new "xyz" goes on to the request.
        when (pushType) {
            PushVendor.GETUI -> {
                StorageManager.defaultStorage.putString("getui_push_id", pushId)
                val uploadedGetuiPushId =
                    StorageManager.defaultStorage.getString("uploaded_getui_push_id")
                LogFacade.info(
                    TAG,
                    "uploadPushId :: uploadedGetuiPushId = $uploadedGetuiPushId"
                )
                // Until a successful response has cached an id, this comparison fails and the id
                // is sent.
                if (uploadedGetuiPushId == pushId) {
                    return
                }
            }

            PushVendor.HUAWEI -> {
                StorageManager.defaultStorage.putString("huawei_push_id", pushId)
                val uploadedHuweiPushId =
                    StorageManager.defaultStorage.getString("uploaded_huawei_push_id")
                LogFacade.info(
                    TAG,
                    "uploadPushId :: uploadedHuweiPushId = $uploadedHuweiPushId"
                )
                if (uploadedHuweiPushId == pushId) {
                    return
                }
            }

            PushVendor.VIVO -> {
                StorageManager.defaultStorage.putString("vivo_push_id", pushId)
                val uploadedVivoPushId = StorageManager.defaultStorage.getString("uploaded_vivo_push_id")
                LogFacade.info(TAG, "uploadPushId :: uploadedVivoPushId = $uploadedVivoPushId")
                if (uploadedVivoPushId == pushId) {
                    return
                }
            }

            else -> {}
        }

        // Because the accepted id is cached only in the callback, two calls with the same new id
        // made before the first response both send it.
        RetrofitProvider.getInstanceForClass(PushApi::class.java)
            .updatePushId(pushType.value, pushId)
            .enqueue(PushIdUploadCallback(pushType, pushId))
    }

    class PushIdUploadCallback(private val pushType: PushVendor, private val pushId: String?) :
        Callback<ApiResult> {

        /**
         * This only logs, and since nothing is cached, the next call with the same id retries the
         * upload.
         */
        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            val context = AppGlobals.appContext
            val message = ApiErrorHandler.getExceptionMessage(context, t)
            LogFacade.info(TAG, "uploadPushId :: onFailure :: message = $message")
        }

        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            // isSuccessful covers any HTTP 2xx status; the body is logged but not checked before
            // the id is cached.
            if (response.isSuccessful) {
                val body = response.body()
                LogFacade.info(TAG, "uploadPushId :: onResponse ::\nbody = $body")
                cacheLocalPushId(pushType, pushId)
            } else {
                val context = AppGlobals.appContext
                val error = ApiErrorHandler.getResponseErrorText(context, response)
                LogFacade.info(TAG, "uploadPushId :: onResponse :: error = $error")
            }
        }
    }
}
