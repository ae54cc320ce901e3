/*
 * Collects device and app identifiers for the monitoring core: a persisted device ID, ANDROID_ID,
 * IMEI or MEID per slot, the Wi-Fi MAC, a normalized manufacturer, screen size, app version name
 * and user agent. Telephony and Wi-Fi lookups are gated by checkHasPermission, which finds
 * ContextCompat by reflection; the private slot IMEI helper calls ContextCompat directly instead.
 * getDeviceId and getUserAgent read from and write to PreferenceUtils, so the value chosen on the
 * first successful call is what later calls return. Most methods catch exceptions and return an
 * empty string, null or a fallback value rather than throwing, so callers must handle empty
 * results.
 */
package com.daltavia.apm.core.tools.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Surface
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.util.Collections
import java.util.UUID

object DeviceUtils {

    private val TAG: String? = DeviceUtils::class.java.simpleName

    /**
     * Canonical spellings that getManufacturer returns when Build.MANUFACTURER matches one of them
     * ignoring case, e.g. "Huawei" becomes "HUAWEI" and "VIVO" becomes "vivo".
     */
    private val sManufacturer: ArrayList<String> = object : ArrayList<String>() {
        init {
            add("HUAWEI")
            add("OPPO")
            add("vivo")
        }
    }

    /**
     * getMacAddress compares the Wi-Fi connection info against this value. On a match it reads the
     * wlan0 interface instead, and it also returns this value when that read yields null.
     */
    private const val marshmallowMacAddress = "02:00:00:00:00:00"

    /**
     * Looks up ContextCompat by reflection, first under the support-library name and then under
     * AndroidX, and invokes its static checkSelfPermission. It returns false only when that call
     * reports something other than PERMISSION_GRANTED, and then logs the manifest entry to add.
     * When neither class loads, or the reflective call throws, it returns true.
     */
    private fun checkHasPermission(
        context: Context,
        perms: String
    ): Boolean {
        var permissionUtilsForContextCompat: Class<*>? = null
        try {
            permissionUtilsForContextCompat = Class.forName("android.support.v4.content.ContextCompat")
        } catch (ignored: Exception) {
        }
        if (permissionUtilsForContextCompat == null) {
            try {
                permissionUtilsForContextCompat = Class.forName("androidx.core.content.ContextCompat")
            } catch (ignored: Exception) {
            }
        }
        if (permissionUtilsForContextCompat == null) {
            return true
        }
        try {
            val checkSelfPermissionMethod =
                permissionUtilsForContextCompat.getMethod(
                    "checkSelfPermission",
                    Context::class.java,
                    String::class.java
                )
            val result =
                checkSelfPermissionMethod.invoke(
                    null,
                    context,
                    perms
                ) as Int
            if (result != PackageManager.PERMISSION_GRANTED) {
                val permsLog = """You can fix this by adding the following to your AndroidManifest.xml file:
                       <uses-permission android:name="$perms" />""".trimIndent()
                ApmLogger.d(
                    TAG,
                    permsLog
                )
                return false
            }
        } catch (e: Exception) {
            ApmLogger.d(
                TAG,
                e.toString()
            )
        }
        return true
    }

    /**
     * @param type IMEI: -1, MEID: -2, otherwise the slot index
     */
    private fun getDeviceID(
        context: Context,
        type: Int
    ): String? {
        // Stays empty when the permission check fails, when the type matches no branch for this
        // SDK level, or when the TelephonyManager call throws.
        var deviceId: String = ""
        try {
            if (checkHasPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (tm != null) {
                    // Type -1 reads the default device ID and type -2 reads the MEID on Android O
                    // and above. On Android M and above, any other value is passed as a slot index
                    // to getDeviceId(slot).
                    if (type == -1) {
                        deviceId = tm.deviceId
                    } else if (type == -2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android 8.0
                        deviceId = tm.meid
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        deviceId = tm.getDeviceId(type)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceId
    }

    /**
     * Returns an identifier chosen in this order: the value cached under "device_id", a name-based
     * UUID from ANDROID_ID, a name-based UUID from the slot 0 IMEI, and finally a random UUID. The
     * chosen value is stored back, so later calls take the cached branch and return it unchanged.
     */
    @JvmStatic
    fun getDeviceId(context: Context?): String? {
        // A null context returns an empty string without reading or writing the cache.
        if (context == null) {
            return ""
        }
        val spKey = "device_id"
        var deviceId = PreferenceUtils.getString(spKey)
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        //使用 ANDROID_ID 或 IMEI 生成设备唯一标识
        val androidId = getAndroidID(context)
        // An empty ANDROID_ID, or one equal to this specific excluded value, skips to the IMEI
        // route.
        if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId) {
            val s = androidId
            val bytes = s?.toByteArray(
                Charset.forName(
                    "UTF-8"
                )
            )
            // nameUUIDFromBytes builds a type 3 (MD5-based) UUID, so the same ANDROID_ID always
            // maps to the same ID string.
            deviceId = UUID.nameUUIDFromBytes(bytes).toString()
        } else {
            // This calls the private slot-based getIMEI. That method returns an empty string on
            // Android Q and above or without READ_PHONE_STATE, and in that case the random UUID
            // below is used.
            val imeiOld = getIMEI(context, 0)
            if (!TextUtils.isEmpty(imeiOld)) {
                deviceId =
                    UUID.nameUUIDFromBytes(
                        imeiOld.toByteArray(
                            Charset.forName(
                                "UTF-8"
                            )
                        )
                    )
                        .toString()

            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString()
        }
        // Persisting here is what makes a random UUID stable across calls.
        PreferenceUtils.putString(spKey, deviceId)
        return deviceId
    }


    /**
     * Returns the secure ANDROID_ID setting, or an empty string if reading it throws.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context): String? {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取应用版本名称
     *
     * @return 当前应用的版本名称
     */
    fun getAppVersionName(context: Context?): String? {
        // Stays null when the context is null, when the package lookup throws, or when versionName
        // itself is null.
        var versionName: String? = null
        try {
            val pm = context?.packageManager
            val packageInfo =
                if (context != null && pm != null) pm.getPackageInfo(context.packageName, 0) else null
            if (packageInfo != null) {
                versionName = packageInfo.versionName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * Reads the default IMEI only after checkHasPermission allows READ_PHONE_STATE. Otherwise, or
     * on any exception, it returns an empty string.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String? {
        var imei: String = ""
        try {
            if (checkHasPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (tm != null) {
                    // Above Android P the IMEI is read only with carrier privileges. O through P
                    // use tm.imei, and older levels fall back to tm.deviceId.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        // Android 10 及以上需要运营商权限才能获取 IMEI
                        if (tm.hasCarrierPrivileges()) {
                            imei = tm.imei
                        } else {
                            ApmLogger.d(TAG, "Can not get IMEI info.")
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = tm.imei
                    } else { // 8.0 以下使用 deviceId
                        imei = tm.deviceId
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imei
    }

    /**
     * @param context
     * @return IMEI information
     */
    fun getIMEIOld(context: Context): String? {
        // Delegates with type -1, which getDeviceID maps to the default device ID rather than to a
        // slot.
        return getDeviceID(context, -1)
    }

    /**
     * @param context
     * @return MEID information
     */
    fun getMEID(context: Context): String? {
        // Type -2 maps to TelephonyManager.meid in getDeviceID, and only on Android O and above.
        return getDeviceID(context, -2)
    }

    /**
     * Requires android.permission.ACCESS_WIFI_STATE permission
     *
     * @param context the context
     * @return the mac address of this machine
     */
    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context): String? {
        // Returns empty when ACCESS_WIFI_STATE is not granted, when no WifiManager is available,
        // when there is no connection info, or on any exception.
        var macAddress: String? = ""
        try {
            if (checkHasPermission(
                    context,
                    Manifest.permission.ACCESS_WIFI_STATE
                )
            ) {
                val wifiMgr =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                        ?: return macAddress
                val wifiInfo = wifiMgr?.connectionInfo

                // When the reported address equals marshmallowMacAddress, the wlan0 interface
                // address is tried. A non-null result is returned directly, including an empty
                // string for an interface with no hardware address. A null result falls through to
                // return marshmallowMacAddress at the end.
                if (wifiInfo != null && marshmallowMacAddress == wifiInfo.macAddress) {
                    macAddress = try {
                        getMacAddressByInterface()
                    } catch (ignore: Exception) {
                        null
                    }
                    if (macAddress != null) {
                        return macAddress
                    }
                } else {
                    // Any other reported address is returned as it is, or as an empty string if it
                    // is null.
                    if (wifiInfo != null && null != wifiInfo.macAddress) {
                        macAddress = wifiInfo.macAddress
                    }
                    return macAddress
                }
            } else {
                return ""
            }
        } catch (ignore: Exception) {
            return ""
        }
        return marshmallowMacAddress
    }

    /**
     * Trims leading and trailing characters with codes at or below space. It then maps the result
     * to the canonical spelling in sManufacturer when it matches ignoring case. A null
     * MANUFACTURER yields "UNKNOWN".
     */
    fun getManufacturer(): String? {

        var manufacturer = Build.MANUFACTURER
        if (manufacturer != null) {
            var start = 0
            var end = manufacturer.length - 1
            var leadingWhitespaceSeen = false
            // The loop first moves start past leading whitespace, then moves end back past
            // trailing whitespace. For " oppo ", start ends at 1 and end at 4, so the substring is
            // "oppo" and the lookup returns "OPPO". An all-whitespace value pushes start past end
            // and produces an empty string.
            while (start <= end) {
                val c = manufacturer[if (leadingWhitespaceSeen) end else start]
                val isWhitespace =
                    c.code - 0x20 <= 0// Anything lower than space is some kind of whitespace/nonane/nonvisible/nonprintable.
                if (!leadingWhitespaceSeen) {
                    if (isWhitespace) {
                        start++
                    } else {
                        leadingWhitespaceSeen = true
                    }
                } else {
                    if (isWhitespace) {
                        end--
                    } else {
                        break // Non-whitespace found!
                    }
                }
            }
            manufacturer = manufacturer.subSequence(start, end + 1)
                .toString()
        } else {
            manufacturer = "UNKNOWN"
        }

        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                for (e in sManufacturer) {
                    if (e.equals(
                            manufacturer,
                            ignoreCase = true
                        )
                    ) {
                        return e
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return manufacturer
    }

    /**
     * Returns width and height in pixels for the display's natural orientation, using the real
     * size where the SDK level allows it.
     */
    fun getScreenSize(context: Context): IntArray {
        var winSize = intArrayOf(0, 0)
        try {
            val wmgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wmgr.defaultDisplay
            var realWidth = 0
            var realHeight = 0
            val rotation = display.rotation
            val pt = Point()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(pt)
                realHeight = pt.y
                realWidth = pt.x
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(pt)
                realHeight = pt.y
                realWidth = pt.x
            } else {
                realWidth = display.width
                realHeight = display.height
            }
            // Rotations of 90 or 270 degrees swap the pair. A landscape real size of 2400 by 1080
            // is returned as [1080, 2400], the same as the portrait reading.
            winSize = if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                intArrayOf(realWidth, realHeight)
            } else {
                intArrayOf(realHeight, realWidth)
            }
        } catch (ignore: Exception) {
            // If the window manager path throws, the current DisplayMetrics width and height are
            // used with no rotation adjustment. Without resources the result stays [0, 0].
            val resources = context.resources
            if (resources != null) {
                val displayMetrics = resources.displayMetrics
                winSize = intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
            }
        }
        return winSize
    }

    /**
     * 根据IMEI号获得匹配双卡的IMEI，静默的拿不到IMEI权限也取不到的。
     *
     * @param context
     * @param slotId
     * @return
     */
    fun getSlot(context: Context, slotId: Int): String? {
        // A non-negative slot index reaches getDeviceId(slot) in getDeviceID only on Android M and
        // above; below that the result is an empty string.
        return getDeviceID(context, slotId)
    }

    /**
     * Returns the cached user agent when one is stored. Otherwise it asks WebSettings for the
     * default user agent on Jelly Bean MR1 and above and falls back to the http.agent system
     * property. The result is cached only when it is non-empty, and any exception in the outer
     * block yields null.
     */
    fun getUserAgent(context: Context?): String? {
        var userAgent: String? = null
        try {
            userAgent = PreferenceUtils.getString(SHARED_PREF_USER_AGENT_KEY)
            if (TextUtils.isEmpty(userAgent)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    try {
                        // The reflective lookup sends a missing getDefaultUserAgent method into
                        // the catch, which logs it and moves on to the system property fallback.
                        val webSettingsClass = Class.forName("android.webkit.WebSettings")
                        val getDefaultUserAgentMethod: Method? =
                            webSettingsClass.getMethod("getDefaultUserAgent", Context::class.java)
                        if (getDefaultUserAgentMethod != null) {
                            userAgent = WebSettings.getDefaultUserAgent(context)
                        }
                    } catch (e: Exception) {
                        ApmLogger.d(
                            TAG,
                            "WebSettings NoSuchMethod: getDefaultUserAgent"
                        )
                    }
                }
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = System.getProperty("http.agent")
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    PreferenceUtils.putString(
                        SHARED_PREF_USER_AGENT_KEY,
                        userAgent
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            userAgent = null
        }
        return userAgent
    }

    /**
     * Reads the IMEI for one SIM slot. The permission check uses ContextCompat directly and is
     * skipped below Android M. On Android Q and above no lookup is made, so the result is an empty
     * string.
     */
    private fun getIMEI(
        context: Context,
        slotId: Int
    ): String {
        val tm =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var imei = ""
        if (tm != null) {
            if (SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // O through P call getImei(slot). On M and N, getDeviceId(slot) is used when
                    // phoneType is 1. All other cases invoke getImei(int) by reflection, and the
                    // result stays empty if that throws.
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        imei = tm.getImei(slotId) ?: ""
                    } else {
                        if (SDK_INT >= Build.VERSION_CODES.M && tm.phoneType == 1) {
                            imei = tm.getDeviceId(slotId) ?: ""
                        } else {
                            try {
                                //还是用曲线的方式吧
                                val method: Method =
                                    tm.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                                val o = method.invoke(
                                    tm,
                                    slotId
                                )
                                imei = o as String
                            } catch (e: Exception) {
                                e.printStackTrace(System.err)
                            }
                        }
                    }
                }
            }
        }
        return imei
    }

    /**
     * Finds the interface named wlan0 ignoring case and formats its hardware address as uppercase
     * hex pairs joined by colons. The result is null when no such interface exists or enumeration
     * throws, and empty when the interface has no hardware address.
     */
    private fun getMacAddressByInterface() = try {
        Collections.list(NetworkInterface.getNetworkInterfaces())
            .firstOrNull { it.name.equals("wlan0", true) }?.let { networkInterface ->
                networkInterface.hardwareAddress?.let { addr ->
                    String(StringBuilder().apply {
                        // Each byte becomes two hex digits plus a colon, and the trailing colon is
                        // removed on the next line, so bytes 0x0A and 0xFF give "0A:FF".
                        addr.forEach { b -> append(String.format("%02X:", b)) }
                        if (isNotEmpty()) deleteCharAt(length - 1)
                    })
                } ?: ""
            }
    } catch (_: Exception) {
        null
    }


    private const val SHARED_PREF_EDITS_FILE = "telnolio"
    private const val SHARED_PREF_DEVICE_ID_KEY = "telnolio.device.id"
    private const val SHARED_PREF_REQUEST_TIME = "telnolio.request.time"
    private const val SHARED_PREF_REQUEST_TIME_RANDOM = "telnolio.request.time.random"
    /**
     * getUserAgent uses this key to cache the user agent in PreferenceUtils.
     */
    private const val SHARED_PREF_USER_AGENT_KEY = "telnolio.user.agent"
}
