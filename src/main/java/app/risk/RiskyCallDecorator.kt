/*
 * Adds device token, umid, yidunid and encrypted location headers to each outgoing request, and
 * passes responses through unchanged. The token comes first from the Vendor.ALI service of
 * DeviceManager, which is written to storage whenever it changes, and otherwise from the cached
 * deviceToken. deviceToken, aliKey and ixvatecKey reload from storage each time their value is
 * null or empty, so once non-empty they stay in memory. Any throwable while building headers is
 * caught, and the request still goes out with an empty DeviceToken.
 */
package app.risk

import android.util.Log
import app.device.vendor.Vendor
import app.device2.DeviceManager
import app.log6.LogFacade
import app.storage2.StorageManager
import com.cydanix.LocationHelper
import network.interceptor.NetworkInterceptor
import java.util.HashMap
import okhttp3.Request
import okhttp3.Response

class RiskyCallDecorator : NetworkInterceptor {

    private val TAG = RiskyCallDecorator::class.java.simpleName

    private val riskHeaders: Map<String, String>
    private val riskParams: Map<String, String>
    /**
     * With a blank stored value, every read goes back to defaultStorage, since the default ""
     * keeps the field empty.
     */
    private var deviceToken: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = StorageManager.defaultStorage.getStringOrDefault("risk_device_token", "")
            }
            return field
        }
    private var umid = ""
    /**
     * Unlike deviceToken, this field and ixvatecKey come from notClearStorage, and nothing in this
     * class writes them.
     */
    private var aliKey: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = StorageManager.notClearStorage.getStringOrDefault("risky_key_ali", "")
            }
            return field
        }
    private var ixvatecKey: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = StorageManager.notClearStorage.getStringOrDefault("risky_key_ixvatec", "")
            }
            return field
        }

    init {
        // Reading deviceToken here runs its getter, so the stored token is loaded at construction.
        LogFacade.info(TAG, "cachedDeviceToken:$deviceToken")
        riskHeaders = mapOf(
            "Apikey" to "Apikey",
            "Codetag" to "Codetag",
            "OAID" to "OAID",
            "IMEI" to "DeviceId",
            "Android-Id" to "Android-Id",
            "Authorization" to "LoginToken",
            "brand" to "brand",
            "Noncestr" to "Noncestr",
            "Timestamp" to "Timestamp",
            "WifiAddr" to "WifiAddr",
            "CHANNEL" to "CHANNEL"
        )
        riskParams = mapOf(
            "Apikey" to "Apikey",
            "Codetag" to "Codetag",
            "Deviceid" to "DeviceId",
            "Authorization" to "LoginToken",
            "MlKeyExt" to "MlKeyExt",
            "Noncestr" to "Noncestr",
            "Timestamp" to "Timestamp",
            "Language" to "Language"
        )
    }

    /**
     * Writing through to storage lets another instance's getter pick up the value.
     */
    fun setDeviceToken(value: String) {
        deviceToken = value
        StorageManager.defaultStorage.putString("risk_device_token", value)
    }

    override fun onRequest(request: Request): Request {
        val builder: Request.Builder = request.newBuilder()
        var token: String? = ""
        try {
            token = fetchDeviceToken() ?: ""
            // fetchDeviceToken gives null on failure and may return an empty token; either way the
            // cached value is used, so a detector token "" with a cached "t1" sends "t1".
            if (token.isNullOrEmpty()) {
                token = deviceToken
            }
            builder.header("DeviceToken", token ?: "")
            builder.header("Umid", getUmid())
            builder.header("yidunid", getIxvatecId())
            // Missing coordinates become empty strings, so both headers are always set when no
            // exception occurs.
            LocationHelper.let {
                builder.header("latitude", it.getEncryptedLatitude() ?: "")
                builder.header("longitude", it.getEncryptedLongitude() ?: "")
            }
        } catch (t: Throwable) {
            val params = HashMap<String, Any>()
            params["position"] = "RiskyCallDecorator onRequest"
            params["url"] = request.url
            val error: Exception = if (t is Error) {
                val stacktrace = Log.getStackTraceString(t)
                params["stacktrace:"] = stacktrace
                RuntimeException(t.message)
            } else {
                t as? Exception ?: Exception("unknown throwable:" + t.message)
            }
            Log.e(TAG, "generateToken failed:" + Log.getStackTraceString(error))
            // Headers set before the failure stay on the builder; only DeviceToken is reset to
            // empty.
            builder.header("DeviceToken", "")
        }
        LogFacade.info(
            TAG,
            "onRequest :: api = ${request.url.encodedPath}" +
                ", token = ${""}" +
                ", deviceToken = $token" +
                "}"
        )
        return builder.build()
    }

    override fun onResponse(response: Response): Response {
        return response
    }

    private fun getUmid() = aliKey ?: ""

    private fun getIxvatecId() = ixvatecKey ?: ""

    // Reads the token from the Ali device detector and caches it when it has changed.
    private fun fetchDeviceToken(): String? {
        try {
            // The comparison reads deviceToken through its getter, and storage is written only for
            // a non-empty token that differs, not on every request.
            val token = DeviceManager.getService(Vendor.ALI)?.token
            if (!token.isNullOrEmpty()) {
                if (token != deviceToken) {
                    setDeviceToken(token)
                }
            }
            return token
        } catch (e: Exception) {
            Log.e(TAG, "getDeviceToken failed:$e")
        }
        return null
    }
}
