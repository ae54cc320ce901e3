/*
 * Android helpers for HMAC-SHA256 signing, for checking whether an Activity, Context or Fragment
 * can still be used, and for reading the app's label, version and process name. The liveness
 * checks build on one another: isContextAlive unwraps ContextWrapper chains down to an Activity
 * and delegates to isActivityAlive, and three alias methods forward to it.
 */
package app.util7

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.resources3.LogHolder
import com.daltavia.base.common.utils.CachedValue
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * App级别的工具类
 */
object AppUtils {

    /**
     * 计算 HMAC-SHA256 签名，并以 Base64（不换行）编码返回
     *
     * @param key 密钥
     */
    @JvmStatic
    fun String.hmacSha256Base64(key: String): String {
        // Key and message are both encoded as UTF-8. NO_WRAP keeps the Base64 output on one line,
        // so it can go straight into a header or query. Any exception, such as an unavailable
        // algorithm, yields an empty string instead of a throw.
        return try {
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
            val hmacSha256 = Mac.getInstance("HmacSHA256")
            hmacSha256.init(secretKey)
            val signature = hmacSha256.doFinal(this.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(signature, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 判断activity是否正常存活
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        // A finishing but not yet destroyed activity already counts as not alive.
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    // isContextAlive under the names the feed and message screens call.
    @JvmStatic
    fun isAlive(context: Context?): Boolean = isContextAlive(context)

    @JvmStatic
    fun isAliveForAction(context: Context?): Boolean = isContextAlive(context)

    @JvmStatic
    fun isContextAvailable(context: Context?): Boolean = isContextAlive(context)

    /**
     * 判断context是否正常存活
     */
    @JvmStatic
    fun isContextAlive(context: Context?, depth: Int = 0): Boolean {
        // 深度太深则认为不存活
        if (depth >= 10) {
            // Recursion stops at 10 wrapper levels. A longer chain counts as dead even if an alive
            // Activity sits at its bottom.
            return false
        }
        var contextAlive = context != null
        if (contextAlive) {
            // The Activity test must come first, because Activity is itself a ContextWrapper.
            // Swapping the branches would unwrap it and skip the finishing and destroyed checks.
            if (context is Activity) {
                contextAlive = isActivityAlive(context)
            } else if (context is ContextWrapper) {
                contextAlive = isContextAlive(context.baseContext, depth = depth + 1)
            }
        }
        // A non-null context that is neither an Activity nor a wrapper, such as a plain base
        // context, counts as alive.
        return contextAlive
    }

    /**
     * 判断 Fragment 是否正常存活
     */
    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean {
        if (fragment == null) return false

        // 检查 Fragment 的生命周期状态
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // A fragment below CREATED, which includes a destroyed one, is rejected before its
            // activity is examined.
            return false
        }

        // 检查关联的 Activity
        return isActivityAlive(fragment.activity)
    }


    @JvmStatic
    fun getMainProcessName(): String {
        return ProcessUtils.getProcessName()
    }

    @JvmStatic
    fun getAppName(context: Context?): String? {
        // A null context gives null, while a caught NameNotFoundException falls through to an
        // empty string.
        if (context == null) return null
        try {
            val packageManager = context.applicationContext.packageManager
            val packageInfo = context.applicationInfo
            return packageManager.getApplicationLabel(packageInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    val versionCache = CachedValue<String>("")

    val stringCache = CachedValue<String>("")

    @JvmStatic
    fun getVersionName(context: Context?): String? {
        val appContext = context?.applicationContext ?: return null
        // The package lookup is handed to versionCache.getOrCreate, so reuse of the value is
        // decided by CachedValue.
        return versionCache.getOrCreate {
            try {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: Exception) {
                // A failed lookup is logged and produces null as the value.
                LogHolder.logger.logException("versionName", e, "获取版本名称失败")
                null
            }

        }
    }

    @JvmStatic
    fun isMainProcess(context: Context?): Boolean {
        // Compares the context's package name with the process name from ProcessUtils. A null
        // context passes a null package name to TextUtils.equals.
        return TextUtils.equals(context?.packageName, getMainProcessName())
    }
}
