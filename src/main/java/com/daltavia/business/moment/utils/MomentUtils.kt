/*
 * Gathers stateless helpers for the moment feature: keyboard dismissal, video thumbnail
 * extraction, date formatting, navigation bar detection and height, screen height, colour
 * validation and routing of API error results. The object holds no state, so no setup or call
 * order is needed. Navigation bar height has two detection paths: getNavigationBarHeight scans the
 * decor view through hasNavigationBarBackground for an Activity, and uses hasNavigationBar, which
 * consults getMainKeysProperty, for any other context. handleApiResult and isHandledErrorCode
 * share the same set of codes that open a dedicated page or dialog, so a caller can check a result
 * first and then dispatch it.
 */
package com.daltavia.business.moment.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.daltavia.core.common.api.ApiResult
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.resources3.LogHolder
import app.common3.ToastUtils
import app.router.config.Router
import app.dranolor.dialog.NavigatorHolder
import app.member.logout.LogoutPage
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
object MomentUtils {

    /**
     * Hides the soft keyboard from the view's window, then empties and unfocuses the field; a null
     * view skips only the hiding, and any exception ends the method silently.
     */
    fun hideKeyboardAndClear(view: View?, editText: EditText?) {
        try {
            val manager = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view?.windowToken, 0)
            editText?.apply {
                setText("")
                clearFocus()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Reads only params[0]: a path containing "http" goes through the URL overload with empty
     * headers, and anything else is treated as a local source. An empty params array or a bad
     * source throws inside the try, so the result is null instead of an exception.
     */
    @Throws(IOException::class)
    fun extractVideoFrame(vararg params: String): Bitmap? {
        LogHolder.logger.i("VideoToImageUtils", "doInBackground")
        val retriever = MediaMetadataRetriever()
        val bitmap: Bitmap? = try {
            if (params[0].contains("http")) retriever.setDataSource(params[0], HashMap<String, String>()) else retriever.setDataSource(
                params[0]
            )
            val time = 1000L
            // The time is in microseconds, so this asks for a frame at one millisecond, near the
            // start of the video.
            retriever.getFrameAtTime(time)
        } catch (ex: RuntimeException) {
            null
        } finally {
            try {
                // Release runs whether or not extraction failed, and its own RuntimeException is
                // ignored so it cannot replace the result.
                retriever.release()
            } catch (ex: RuntimeException) {
            }
        }
        if (bitmap == null) {
            return null
        }

        //限制图片尺寸
        val width = bitmap.width
        val height = bitmap.height
        val maxSize = 512 //最大的尺寸
        val max = width.coerceAtLeast(height)
        // Scales the longer side down to 512 while keeping the aspect ratio; for 1920x1080 the
        // scale is 512/1920 ≈ 0.267, giving 512x288. Frames at or below 512 on both sides come
        // back untouched.
        return if (max > maxSize) {
            //获取缩放比例
            val scale = maxSize.toFloat() / max
            val realWidth = Math.round(scale * width)
            val readHeight = Math.round(scale * height)
            //缩放图片
            val result = Bitmap.createScaledBitmap(bitmap, realWidth, readHeight, true)
            result
        } else {
            //直接返回
            bitmap
        }
    }

    /**
     * Takes epoch seconds, converts them to milliseconds for SimpleDateFormat, and formats month
     * and day in the default time zone; null yields an empty string.
     */
    fun formatMonthDay(timeSecond: Long?): String {
        if (timeSecond == null) return ""
        val toMillis = TimeUnit.SECONDS.toMillis(timeSecond)
        return SimpleDateFormat("MM月dd日").format(toMillis)
    }

    /*判断是否有虚拟按键*/
    fun getMainKeysProperty(): String? {
        // Calls SystemProperties.get through reflection; any failure, such as a missing class or
        // method, becomes null.
        return kotlin.runCatching {
            val c = Class.forName("android.os.SystemProperties")
            val method = c.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
            method.isAccessible = true
            method.invoke(null, *arrayOf<Any>("qemu.hw.mainkeys")) as? String
        }.getOrNull()
    }

    /*是否有虚拟按键*/
    fun hasNavigationBar(context: Context?): Boolean {
        val id = context?.resources?.getIdentifier("config_showNavigationBar", "bool", "android") ?: 0
        val result = if (id != 0) {
            val hasNav = context?.resources?.getBoolean(id) ?: false
            // The qemu.hw.mainkeys property overrides the framework flag: "1" means no on-screen
            // bar, "0" forces one, and anything else, null included, falls back to
            // config_showNavigationBar.
            when (getMainKeysProperty()) {
                "1" -> false
                "0" -> true
                else -> hasNav
            }
        } else {
            // Without the framework flag, a device lacking a permanent menu key is assumed to show
            // a bar; a null context ends here with false.
            context?.let { ViewConfiguration.get(it) }?.let { !it.hasPermanentMenuKey() } ?: false
        }
        return result
    }

    /*has NavigationBarBackground*/
    fun hasNavigationBarBackground(activity: Activity?): Boolean {
        // Returns true only when a direct child of the decor view has the resource entry name
        // navigationBarBackground; a null activity or decor view gives false.
        val decor = activity?.window?.decorView as? ViewGroup
        if (decor != null) {
            for (i in 0 until decor.childCount) {
                val child = decor.getChildAt(i)
                val id = child.id
                if (id != View.NO_ID && "navigationBarBackground" == activity?.resources?.getResourceEntryName(
                        child.id
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /*get NavigationBar Height*/
    fun getNavigationBarHeight(context: Context?): Int {
        // An Activity is checked by scanning its decor view and other contexts by configuration;
        // only when a bar is detected is the navigation_bar_height dimen read, and a missing
        // resource or null context gives 0.
        return if (if (context is Activity) hasNavigationBarBackground(context) else hasNavigationBar(
                context
            )) {
            val resourceId = context?.resources?.getIdentifier("navigation_bar_height", "dimen", "android") ?: 0
            if (resourceId > 0) context?.resources?.getDimensionPixelSize(resourceId) ?: 0 else 0
        } else {
            0
        }
    }

    /*close soft keyboard*/
    fun hideSoftInput(activity: Activity?, editText: EditText?) {
        if (activity == null) return
        try {
            // peekDecorView does not create the decor view, so if none exists yet the resulting
            // exception is swallowed with any other, and the field is then left uncleared.
            val peekDecorView = activity.window.peekDecorView()
            val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(peekDecorView.windowToken, 0)
            editText?.apply {
                setText("")
                clearFocus()
            }
        } catch (e: Exception) {
        }
    }

    fun handleApiResult(apiResult: ApiResult?) {
        if (apiResult == null) return
        // Nonzero codes up to 10000, negative ones included, are ignored here, so only code 0 and
        // codes above 10000 reach the dispatch below.
        if (apiResult.code != 0 && apiResult.code <= 10000) {
            return
        }

        // Each listed code gets its own route or screen; 50052, 50053, 30005 and 40013 are
        // consumed silently, and every other code, 0 included, shows errorDetail as a toast.
        when (apiResult.code) {
            30001 -> {
                //申诉弹窗
                Router.navigateWithParams(
                    "/authentication/appeal",
                    "api_result" to apiResult
                )
            }
            40008 -> Router.navigateWithParams("/authentication/video_auth", "source" to apiResult.source)
            30003 ->
                Router.navigateWithParams("/authentication/video_auth/dialog", "error" to apiResult.errorDetail)
            // The route carries empty toast text, action source and scene id, and passes through
            // rose_count and vip_guide_pop_up from the result.
            50002 ->                 //进入充值页面
                Router.buildRoute("/pay/buy_rose").addParameter("toast_text", "")
                    .addParameter("rose_count", apiResult.rose_count)
                    .addParameter("vip_guide_popup", apiResult.vip_guide_pop_up)
                    .addParameter("action_from", "")
                    .addParameter("scene_id", "")
                    .build()
            50056 -> NavigatorHolder.navigateTo(UploadAvatarFragment())
            50051 -> {
                //show toast and go to vip page
                ToastUtils.showDefaultToast(apiResult.errorDetail)
                Router.navigate("/pay/buy_normal_vip_dialog")
            }
            50059 ->
                Router.navigateWithParams("/webview", "url" to LogoutPage.getLogoutUrl())
            50061 ->
                Router.buildRoute("/authentication/dialog")
                    .addParameter("type", "notify")
                    .addParameter("api_result", apiResult)
                    .build()
            50062 ->
                Router.buildRoute("/authentication/dialog")
                    .addParameter("type", "error")
                    .addParameter("api_result", apiResult)
                    .build()
            50052, 50053 ->
                return
            30005, 40013 ->
                return
            50099 -> {
                // Without a url the method returns with neither navigation nor toast.
                val jumpUrl: String = apiResult.url ?: return
                Router.navigateWithParams("/webview", "page_url" to jumpUrl)
            }
            else ->
                ToastUtils.showDefaultToast(apiResult.errorDetail)
        }
    }

    /**
     * Matches the same ten codes that handleApiResult sends to a dedicated branch; silently
     * consumed codes and the toast fallback count as unhandled. A code added to one method's list
     * must be added to the other to keep them consistent.
     */
    fun isHandledErrorCode(apiResult: ApiResult?): Boolean {
        if (apiResult == null) return false
        return when (apiResult.code) {
            40008, 30003, 50051, 50056, 50059, 50061, 50062, 50002, 30001, 50099 -> true
            else -> false
        }
    }

    /**
     * getRealMetrics includes the system bars, giving the full display height; with a null context
     * or no WindowManager the metrics stay unfilled and 0 is returned.
     */
    fun getScreenHeight(context: Context?): Int {
        val dm = DisplayMetrics()
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        wm?.defaultDisplay?.getRealMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 校验颜色值
     */
    fun isHexColor(colorStr: String?): Boolean {
        // Accepts # followed by exactly 6 or 8 hex digits, e.g. #FF8800 or #80FF8800; shorthand
        // such as #F80, null and empty input all return false.
        val pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")
        return if (TextUtils.isEmpty(colorStr)) {
            false
        } else pattern.matcher(colorStr).matches()
    }
}
