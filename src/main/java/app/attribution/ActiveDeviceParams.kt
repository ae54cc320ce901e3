/*
 * Builds the parameters for an activation report and picks one identifier to stand for the device.
 * The chosen identifier is hashed and upper-cased, then returned in a map with the Android ID,
 * OAID and encoded user agent, paired with a label naming its source.
 */
package app.attribution

import android.text.TextUtils
import app.common3.OaidHelper
import app.init2.MarketLogger
import app.init2.MarketSdk
import app.util7.Md5Utils
import com.daltavia.base.common.utils.DeviceUtil
import java.net.URLEncoder

object ActiveDeviceParams {

    @JvmField
    val TAG: String = ActiveDeviceParams::class.java.simpleName

    /** 获取激活设备参数 */
    fun buildActiveParams(): Pair<HashMap<String, String>, String> {
        val context = MarketSdk.getAppContext()
        // The encoded user agent goes into the "ua" param, while the raw user agent seeds the
        // fallback device id on the next lines.
        val agent = URLEncoder.encode(DeviceUtil.getUserAgent(context), "UTF-8")
        var oaid = DeviceUtil.getOaid() ?: ""
        // A null or empty OAID from DeviceUtil falls back to OaidHelper.
        if (oaid.isEmpty()) oaid = OaidHelper.getOaid()
        val androidId = DeviceUtil.getAndroidId(context) ?: ""
        var imei = DeviceUtil.getImei(context, 0) to ""
        var deviceId: String = "Demoapp-Android-" + DeviceUtil.getUserAgent(context)
        var deviceIdType = ""

        // The device id is chosen in this order: IMEI slot 0, IMEI slot 1, MEID slot 0, OAID,
        // Android ID, then the user-agent string. deviceIdType records which one was used.
        if (!TextUtils.isEmpty(imei.first)) {
            deviceId = imei.first ?: ""
            deviceIdType = "imei"
        } else {
            // 尝试使用双卡的第二个卡获取imei
            imei = DeviceUtil.getImei(context, 1) to ""
            if (!TextUtils.isEmpty(imei.first)) {
                deviceId = imei.first ?: ""
                deviceIdType = "imei_secondary"
            } else {
                var meid = DeviceUtil.getMeid(context, 0)
                if (!TextUtils.isEmpty(meid)) {
                    deviceId = meid ?: ""
                    deviceIdType = "meid"
                } else {
                    if (!TextUtils.isEmpty(oaid)) {
                        deviceId = oaid
                        deviceIdType = "oaid"
                    } else if (!TextUtils.isEmpty(androidId)) {
                        deviceId = androidId
                        deviceIdType = "android_id"
                    } else if (!TextUtils.isEmpty(deviceId)) {
                        deviceIdType = "ua"
                    } else {
                        MarketLogger.logger.e(TAG, "reportActiveImei :: getImei error, every thing is empty")
                        deviceId = DeviceUtil.getDistinctId(context) ?: ""
                        deviceIdType = "unknown"
                    }
                }
            }
        }

        var device = DeviceUtil.getConfig().fakeIdPrefix
        // If the chosen id starts with the configured fake-id prefix, the prefix stays readable in
        // front of the hash. For example, prefix "X" and id "X123" give "X" + md5("X123"). A null
        // MD5 result ends up as an empty device_id.
        val deviceIds: String? = if (deviceId.startsWith(device)) {
            device + Md5Utils.getStringMd5(deviceId)
        } else {
            Md5Utils.getStringMd5(deviceId)
        }

        // 上报字段 device_id 是 md5 结果
        deviceId = (deviceIds ?: "").uppercase()

        var params = hashMapOf(
            "device_id" to deviceId,
            "android_id" to androidId,
            "oaid" to oaid,
            "ua" to agent
        )
        // The second element is the source label, for example "imei_secondary" or "oaid".
        return params to deviceIdType
    }
}
