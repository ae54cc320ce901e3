/*
 * Classifies the running system into an integer code from a system property, the build display
 * string and the SDK level. getRomType runs these checks in a fixed order. The MIUI checks read
 * their property through getSystemProperty, which runs the getprop command on API 26 and above and
 * otherwise parses build.prop with BuildPropReader.
 */
package app.system

import app.log6.LogUtil

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

object RomChecker {
    val logTag: String = RomChecker::class.java.simpleName

    /**
     * The first match wins, and MIUI 5 comes before MIUI 4 because any code of 5 or more also
     * passes the version-4 check. Codes are 3 for MIUI 5+, 1 for MIUI 4, 2 for Flyme, 4 below API
     * 23, and 3 otherwise.
     */
    fun getRomType(): Int {
        return if (isMiuiV5()) {
            3
        } else if (isMiuiV4()) {
            1
        } else if (isFlyme()) {
            2
        } else if (!isAtLeastMarshmallow()) {
            4
        } else {
            3
        }
    }

    fun getSystemProperty(propName: String): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getPropertyFromGetprop(propName)
        } else {
            getPropertyFromBuildProp(propName)
        }
    }

    /**
     * Loads build.prop again on each call, and an IOException yields an empty string.
     */
    fun getPropertyFromBuildProp(propName: String): String? {
        var line: String? = null
        try {
            val reader = BuildPropReader()
            line = "" + reader.getProperty(propName)
        } catch (e: IOException) {
            e.printStackTrace()
            line = ""
        }
        LogUtil.d(logTag, "getSystemPropertyDown26 line == $line")
        return line
    }

    /**
     * Returns the first output line of getprop, or null if the command fails or prints nothing.
     */
    fun getPropertyFromGetprop(propName: String): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
            }

        }
        LogUtil.d(logTag, "getSystemPropertyUp26 line == $line")
        return line
    }

    fun isFlyme(): Boolean {
        val display = Build.DISPLAY
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
            val arr = Regex(" ").split(display).toTypedArray()
            var rex = "^[4-9]\\.(\\d+\\.)+\\S*"
            for (str in arr) {
                if (Regex(rex).matches(str)) {
                    return true
                }
            }
        }
        return false
    }

    fun isAtLeastMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isMiuiV4(): Boolean {
        val isStr = getSystemProperty("ro.miui.ui.version.code")
        try {
            if (null != isStr && isStr.isNotBlank()) {
                // A non-numeric value throws inside the try and yields false, as does a missing or
                // blank one.
                val version = Integer.parseInt(isStr)
                if (version >= 4)
                    return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun isMiuiV5(): Boolean {
        val isStr = getSystemProperty("ro.miui.ui.version.code")
        try {
            if (null != isStr && isStr.isNotBlank()) {
                val version = Integer.parseInt(isStr)
                if (version >= 5)
                    return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Construction throws IOException when build.prop in the system root directory can't be read,
     * and afterwards properties is never null.
     */
    class BuildPropReader @Throws(IOException::class) constructor() {
        var properties: Properties? = null

        init {
            properties = Properties()
            FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { properties!!.load(it) }
        }

        fun getProperty(name: String): String? {
            return if (properties != null)
                properties!!.getProperty(name)
            else
                null
        }
    }
}
