/*
 * Sends a device token to the server and hands the outcome to a TokenListener instead of returning
 * it. Each method builds one request through the DeviceTokenApi proxy, runs it with execute(false)
 * inside a suspend function, logs the reply, then calls exactly one of onToken or onError when a
 * listener is given. Both callbacks carry the constructor's vendor, while the request carries the
 * supplier argument's type.
 */
package device.repo

import app.api2.ApiClient
import app.device.token.TokenListener
import app.device.vendor.LoginAction
import app.device.vendor.Vendor
import device.log.logger

class DeviceTokenApiService(private val vendor: Vendor) {
    /**
     * May be null; every call goes through ?. so a missing client gives a null response, which the
     * else branches report with code -1.
     */
    private val apiService = ApiClient.create(DeviceTokenApi::class.java)

    companion object {
        private const val TAG = "RiskyRepoImpl"
    }

    suspend fun reportDeviceToken(
        token: String,
        action: LoginAction,
        supplier: Vendor,
        uuid: String,
        deviceTokenListener: TokenListener?
    ) {
        val response = apiService?.reportDevice(token, action.value, uuid, supplier.type)?.execute(false)
        logger().i(TAG, "reportDeviceToken: $response")
        if (response != null && response.isSuccess()) {
            val resp = response.data
            val umId = resp?.umid
            // A successful reply without a umid notifies onError.
            if (umId != null) {
                deviceTokenListener?.onToken(umId, vendor)
            } else {
                deviceTokenListener?.onError(
                    response.httpCode,
                    response.error ?: "unknown error",
                    "no umid when reportDeviceToken",
                    vendor
                )
            }
        } else {
            // Covers both a non-success reply and a null response; a null response reports
            // httpCode -1 and "unknown error".
            deviceTokenListener?.onError(
                response?.httpCode ?: -1,
                response?.error ?: "unknown error",
                "http error when reportDeviceToken",
                vendor
            )
        }
    }

    /**
     * Follows the same flow as reportDeviceToken but calls fetchUmid, so no action is sent, and
     * error details name fetchDeviceToken.
     */
    suspend fun uploadTokenWithoutLogin(
        token: String,
        supplier: Vendor,
        uuid: String,
        deviceTokenListener: TokenListener?
    ) {
        val response = apiService?.fetchUmid(token, uuid, supplier.type)?.execute(false)
        logger().i(TAG, "fetchDeviceToken: $response")
        if (response != null && response.isSuccess()) {
            val resp = response.data
            val umId = resp?.umid
            if (umId != null) {
                deviceTokenListener?.onToken(umId, vendor)
            } else {
                deviceTokenListener?.onError(
                    response.httpCode,
                    response.error ?: "unknown error",
                    "no umid when fetchDeviceToken",
                    vendor
                )
            }
        } else {
            deviceTokenListener?.onError(
                response?.httpCode ?: -1,
                response?.error ?: "unknown error",
                "http error  when fetchDeviceToken",
                vendor
            )
        }
    }
}
