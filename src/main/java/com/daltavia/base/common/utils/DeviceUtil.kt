/*
 * Gathers device identifiers and descriptive strings: IMEI and MEID from TelephonyManager, Android
 * ID, OAID, MAC address, brand, OS version and a user agent. Most identifier getters compute their
 * value inside a lambda passed to getOrCreate on a separate CachedValue field for each value.
 * getHwUuid calls several of those getters in a fixed priority order and stops at the first
 * non-blank result. The shared Config decides whether getImei and getMeid return a generated ID
 * from getDistinctId instead of reading hardware, and its prefix begins every generated ID.
 * Android ID and user agent are also persisted in StorageManager.notClearStorage, and the distinct
 * ID in a file under filesDir.
 */
package com.daltavia.base.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import app.common.util.filterPrintable
import app.common3.AppGlobals
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import app.device4.Device
import app.device4.DefaultDevice
import app.device4.VivoDevice
import app.device4.XiaomiDevice
import app.resources3.LogHolder.logger
import app.storage2.StorageManager
import app.util7.AppUtils
import app.util7.OaidUtil
import java.io.File
import java.util.UUID

/**
 * 设备信息相关工具类
 */
@SuppressLint("HardwareIds", "PrivateApi")
object DeviceUtil {

    private val TAG = DeviceUtil::class.java.simpleName

    /**
     * Each identifier has its own CachedValue holder, seeded with the value given here; slot 1 of
     * IMEI and MEID uses a holder separate from the other slots.
     */
    @Volatile
    private var mCachedImei = CachedValue<String?>("")
    private var mCachedImei1 = CachedValue<String?>("")
    @Volatile
    private var mCachedMeid = CachedValue<String?>("")
    @Volatile
    private var mCachedMeid1 = CachedValue<String?>("")
    @Volatile
    private var mCachedAndroidId = CachedValue<String?>("")
    @Volatile
    private var mCachedRootState = CachedValue(0)
    @Volatile
    private var mCachedSerial = CachedValue<String?>("samplenotfind")
    @Volatile
    private var mCachedHwUuid = CachedValue<String?>("")
    /**
     * Created once when the object initializes; the isDelegateOfType checks test only its runtime
     * class.
     */
    @RestrictTo
    private val delegateDevice = Device.create()
    /**
     * Read on each call of generateFakeId and on every computation inside getImei and getMeid, so
     * changes made through getConfig affect values computed afterwards.
     */
    private var config = Config()

    @JvmStatic
    fun getImei(context: Context?) = getImei(context, 0)

    @JvmStatic
    fun getImei(context: Context?, slot: Int): String? {
        // Slot 1 goes through mCachedImei1; every other slot, including 0 from the one-argument
        // overload, goes through mCachedImei while still passing its own slot number to
        // TelephonyManager.
        return (if (slot == 1) mCachedImei1 else mCachedImei).getOrCreate {
            // From API 29 on, the lambda yields an empty string before any config or permission
            // check, so the fake-ID path below runs only on older releases.
            if (Build.VERSION.SDK_INT >= 29) {
                logger.v(TAG, "getIMEI :: not support 29")
                return@getOrCreate ""
            }

            // enableFakeId defaults to true, so by default this returns the file-backed ID;
            // getDistinctId handles a null context itself, which is why this check comes before
            // the null check.
            if (config.enableFakeId) {
                val fakeId = getDistinctId(context)
                logger.w(TAG, "getIMEI :: device id is disabled, fakeId = $fakeId")
                return@getOrCreate fakeId
            }

            if (context == null) {
                logger.v(TAG, "getIMEI :: conte is null")
                return@getOrCreate null
            }

            // Below M the permission is granted at install time, so only M and later need the
            // runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                logger.v(TAG, "getIMEI :: no permission")
                return@getOrCreate null
            }

            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm == null) {
                logger.v(TAG, "getIMEI :: tm is null")
                return@getOrCreate null
            }

            var imei = ""
            // O and later use the public getImei(slot); below M, or on a non-GSM phone, reflection
            // is used; the else branch is reached only on M up to O with a GSM phone.
            when {
                SDK_INT >= Build.VERSION_CODES.O -> {
                    imei = tm.getImei(slot) ?: ""
                }
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M || tm.phoneType != TelephonyManager.PHONE_TYPE_GSM -> {
                    // If the lookup or the call throws, imei stays empty and the empty string is
                    // the result.
                    try {
                        // 通过反射调用 getImei(int)
                        val method = tm.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                        imei = method.invoke(tm, slot) as? String ?: ""
                    } catch (e: Exception) {
                        logger.e(TAG, "getIMEI :: unable to get IMEI using Reflection")
                        e.printStackTrace()
                    }
                }
                else -> {
                    imei = tm.getDeviceId(slot) ?: ""
                }
            }

            logger.i(TAG, "getIMEI :: slot = $slot, imei = $imei")
            imei
        }
    }

    /**
     * 获取设备 MEID
     */
    @JvmStatic
    fun getMeid(context: Context?, slot: Int): String? {
        // Uses the same holder choice as getImei: slot 1 has its own holder, every other slot
        // shares mCachedMeid.
        return (if (slot == 1) mCachedMeid1 else mCachedMeid).getOrCreate {
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                logger.v(TAG, "getMeid :: not support")
                return@getOrCreate ""

            }

            if (config.enableFakeId) {
                val fakeId = getDistinctId(context)
                logger.w(TAG, "getMeid :: device id is disabled, fakeId = $fakeId")
                return@getOrCreate fakeId
            }

            if (context == null) {
                logger.v(TAG, "getMeid :: context is null")
                return@getOrCreate null
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                logger.v(TAG, "getMeid :: no permission")
                return@getOrCreate null
            }

            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm == null) {
                logger.v(TAG, "getMeid :: tm is null")
                return@getOrCreate null
            }

            var meid = ""
            // Any exception from the three branches is caught here, leaving meid as an empty
            // string.
            try {
                if (SDK_INT >= Build.VERSION_CODES.O) {
                    meid = tm.getMeid(slot) ?: ""
                } else if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    logger.d(TAG, "getMeid :: phone is CDMA")
                    meid = (if (SDK_INT >= Build.VERSION_CODES.M) tm.getDeviceId(slot) else tm.deviceId) ?: ""
                } else {
                    meid = getMeidFromReflection() ?: ""
                }
            } catch (e: Exception) {
                logger.e(TAG, "getMeid :: exception while get meid")
                e.printStackTrace()
            }

            logger.i(TAG, "getMeid :: meid = $meid")
            meid
        }
    }

    @JvmStatic
    fun getBrand(): String {
        val brand = Build.BRAND
        val res: String = brand.filterPrintable()
        // Yields "other_brand" when filterPrintable leaves nothing of Build.BRAND.
        return if (TextUtils.isEmpty(res)) "other_brand" else res
    }

    @JvmStatic
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE // 当前设备的系统版本
    }

    /**
     * Resolved under context.filesDir, so it is private to the app.
     */
    private val DISTINCT_ID_FILE = "yd_distinct_id.txt"

    /**
     * 获取保存在本地文件中的设备 ID，文件不存在或内容为空时写入新生成的 ID
     */
    @JvmStatic
    fun getDistinctId(context: Context?): String {
        // A new ID is generated and logged on every call, even when the stored one is returned;
        // example: with the default prefix it is "yduuid" plus 32 hex digits, 38 characters in
        // all.
        var id = generateFakeId()
        if (context == null) {
            return id
        }
        // Any read or write failure lands in the empty catch, so the new ID is returned unsaved
        // and a later call may give a different one.
        try {
            val file = File(context.filesDir, DISTINCT_ID_FILE)
            if (file.exists()) {
                val text = file.readText()
                // Blank content is overwritten with the new ID; otherwise the stored text is
                // returned as read, with no trimming.
                if (text.isBlank()) {
                    file.writeText(id)
                } else {
                    id = text
                }
            } else {
                file.writeText(id)
            }
        } catch (e: Exception) {
            // 文件读写失败时使用新生成的 ID
        }
        return id
    }

    /**
     * 获取设备标识，优先级：imei>meid>oaid>android_id>mac>ua
     */
    @JvmStatic
    fun getHwUuid(context: Context?): String? {
        return mCachedHwUuid.getOrCreate {
            if (context == null) {
                return@getOrCreate null
            }


            // IMEI编号，或MEID
            // 国际移动设备识别码(International Mobile Equipment Identity)
            var type = "imei"
            // With the default config on releases below API 29 getImei returns the distinct ID, so
            // the chain stops here with type "imei".
            var id: String? = getImei(context)
            // This first test accepts a whitespace-only IMEI, while every later step also rejects
            // blank values.
            if (TextUtils.isEmpty(id)) {
                id = getMeid(context, 0)
                if (id.isNullOrBlank()) {
                    type = "oaid"
                    id = getOaid()
                    if (id.isNullOrBlank()) {
                        type = "android_id"
                        id = getAndroidId(context)
                        if (id.isNullOrBlank()) {
                            type = "mac-wlan0"
                            id = getMacAddress()
                            if (id.isNullOrBlank()) {
                                type = "ua"
                                // The prefix keeps this last fallback from ever being blank.
                                id = "Sample-Android-" + getUserAgent(context)
                            }
                        }
                    }
                }
            }
            logger.i(TAG, "getHwUuid :: id = $id, type = $type")
            id
        }
    }

    @JvmStatic
    fun getMacAddress(): String? {
        return DeviceUtils.getMacAddress(AppGlobals.appContext)
    }

    @JvmStatic
    fun getOaid(): String? = OaidUtil.getOaid()

    /**
     * 获取androidId，优先读取本地缓存
     */
    @JvmStatic
    fun getAndroidId(context: Context?): String? {
        return mCachedAndroidId.getOrCreate {
            if (context == null) return@getOrCreate null

            // A stored ID wins over the system setting, so the value stays the same until that
            // storage is cleared.
            val cache =
                StorageManager.notClearStorage.getString("pref_android_id_key")
            if (!cache.isNullOrEmpty()) {
                logger.v(TAG, "getAndroidId :: hit pref cache, id = $cache")
                return@getOrCreate cache
            }

            var androidId: String = ""
            try {
                // A null from the settings read becomes an empty string, as does any exception.
                androidId = Settings.System.getString(context.contentResolver, "android_id") ?: ""
            } catch (e: Exception) {
                logger.e(TAG, "getAndroidId :: unable to get Android_Id")
                e.printStackTrace()
            }
            // Only a non-empty ID is stored, so an empty result is read again from settings on the
            // next computation.
            if (androidId.isNotEmpty()) {
                StorageManager.notClearStorage.putString(
                    "pref_android_id_key",
                    androidId
                )
            }
            logger.i(TAG, "getAndroidId :: id = $androidId")
            return@getOrCreate androidId
        }
    }

    @JvmStatic
    fun getUserAgent(context: Context?): String {
        if (context == null) return ""

        // The stored value is used first; otherwise the WebView default user agent is read and
        // stored, and any exception gives an empty string.
        var ua: String? = try {
            StorageManager.notClearStorage.getString("pref_user_agent_key")
                ?: run {
                    val value = WebSettings.getDefaultUserAgent(context)
                    StorageManager.notClearStorage.putString(
                        "pref_user_agent_key",
                        value
                    )
                    value
                }
        } catch (e: Exception) {
            ""
        }
        // Unprintable characters are removed before the empty check, so a value made only of such
        // characters falls to the built string below.
        ua = ua!!.filterPrintable()
        if (!TextUtils.isEmpty(ua)) {
            logger.i(TAG, "getUserAgent :: ua = $ua")
            return ua
        }

        // Example: version "1.2.0" and release "10" give "/1.2.0 (Linux; Android 10; " followed by
        // the manufacturer, " Build/" and the build ID; an empty version drops the leading
        // "/1.2.0".
        val userAgent = StringBuilder()
        val version = AppUtils.getVersionName(context)
        if (!TextUtils.isEmpty(version)) {
            userAgent.append("/")
            userAgent.append(version)
        }
        userAgent.append(" (Linux; Android ").append(Build.VERSION.RELEASE).append(";")
            .append(" ").append(Build.MANUFACTURER).append(" Build/")
            .append(Build.ID)
        var result = userAgent.toString()
        result = result.filterPrintable()
        logger.i(TAG, "getUserAgent :: custom ua = $result")
        return result
    }

    @JvmStatic
    fun initOaid(
        context: Context,
        cert: String = "",
        callback: ((message: String, code: Int, reason: Int, oaid: String, vaid: String, aaid: String) -> Unit)? = null,
    ) {
        // Only the certificate length is logged, never its content.
        logger.i(TAG, "initOaid :: cert_len = ${cert.length}")
        OaidUtil.initialize(context, cert, callback)
    }

    // ================= Delegate ==========

    @JvmStatic
    fun isDelegateOfTypeA(): Boolean = delegateDevice is DefaultDevice

    /**
     * Like the other two delegate checks, this is a type test on delegateDevice and does no other
     * work.
     */
    @JvmStatic
    fun isDelegateOfTypeB(): Boolean = delegateDevice is XiaomiDevice

    @JvmStatic
    fun isDelegateOfTypeC(): Boolean = delegateDevice is VivoDevice

    // ================= Config & Tools ==========

    data class Config(
        var enableFakeId: Boolean = true,
        var fakeIdPrefix: String = "yduuid",
    )

    /**
     * 生成一个虚假的ID
     * @return 以 config.fakeIdPrefix 为前缀、去掉横线的 UUID
     *
     */
    fun generateFakeId(): String {
        val prefix = config.fakeIdPrefix
        val str = UUID.randomUUID().toString()
        /**
         * The random UUID is 36 characters with four hyphens; removing them leaves 32 hex digits
         * after the prefix.
         */
        val value = prefix + str.replace("-", "")
        logger.i(TAG, "generateFakeId :: id = $value")
        return value
    }

    /**
     * Returns the live instance, not a copy, so setting its fields changes how later IDs are
     * produced.
     */
    fun getConfig(): Config = config

    fun getTag(): String = TAG

    /**
     * Reads the "ril.cdma.meid" system property through reflection, with an empty default; returns
     * null only when the reflective call throws.
     */
    private fun getMeidFromReflection(): String? {
        logger.v(TAG, "getMeidFromReflection :: call reflection method")
        return try {
            Class.forName("android.os.SystemProperties").run {
                getMethod("get", String::class.java, String::class.java)
                    .invoke(null, "ril.cdma.meid", "") as String
            }
        } catch (e: Exception) {
            logger.e(TAG, "unable to meid from reflection")
            e.printStackTrace()
            null
        }
    }
}
