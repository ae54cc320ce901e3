/*
 * Shows toast messages from text or string resources, always centered with no offset. The public
 * entry points drop null or empty text, then queue a task on a queue built with Dispatcher.UI;
 * that task builds the toast from AppGlobals.appContext, sets its gravity and shows it. On API
 * level 25, each new toast has its internal handler swapped by reflection for one that catches and
 * logs exceptions. The many aliases at the end only forward to showToast or showResToast.
 */
package app.common3

import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.widget.Toast
import app.task3.Dispatcher
import app.task3.ExecutorPool
import app.task3.FrequencyLimiter
import com.daltavia.core.common.utils.toast.YDToast
import app.resources3.LogHolder as LoggerHolder
object ToastUtils {
    private val logTag = ToastUtils::class.java.simpleName

    /**
     * Created and started once, when the object is first used; every toast is built and shown
     * inside a task enqueued here, not directly in the caller's call.
     */
    private val executor = ExecutorPool.createTaskQueue(10, Dispatcher.UI, FrequencyLimiter.NONE).also {
        it.start()
    }

    /**
     * 悬浮显示toast对话框
     *
     * @param text     内容
     * @param duration 显示时长
     */
    @JvmStatic
    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // Null or empty text is dropped before anything is queued.
        if (android.text.TextUtils.isEmpty(text)) return
        postToast(text, duration, Gravity.CENTER, 0, 0)
    }

    /**
     * 悬浮显示toast对话框
     *
     * @param resId    文案资源id
     * @param duration 显示时长
     */
    @JvmStatic
    fun showResToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        // The id is not checked here; nothing is shown if appContext is null when the queued task
        // runs.
        postResToast(resId, duration, Gravity.CENTER, 0, 0)
    }

    /**
     * 短显示
     */
    @JvmStatic
    fun showShortText(text: String?) {
        showToast(text)
    }

    /**
     * 悬浮显示toast对话框
     *
     * @param text 内容
     */
    @JvmStatic
    fun showText(text: String?, type: Int = Toast.LENGTH_SHORT) {
        showToast(text)
    }

    /**
     * Runs inside the queued task; a null toast from createToast skips both the gravity and the
     * show.
     */
    private fun showToastWithGravity(
        text: String?,
        duration: Int,
        gravity: Int,
        xOffset: Int,
        yOffset: Int
    ) {
        createToast(text, duration)?.apply {
            setGravity(gravity, xOffset, yOffset)
            show()
        }
    }

    /**
     * The resource counterpart of showToastWithGravity, which also does nothing when no toast was
     * built.
     */
    private fun showResToastWithGravity(
        resId: Int, duration: Int, gravity: Int,
        x: Int, y: Int
    ) {
        createResToast(resId, duration)?.apply {
            setGravity(gravity, x, y)
            show()
        }
    }

    // 用捕获异常的 Handler 替换 Toast 内部 mTN 的 mHandler
    private fun hookToastHandler(toast: Toast) {
        // Reflects into the toast's private mTN object and its mHandler field, then installs a
        // SafeToastHandler that wraps the original handler. Any failure, such as a missing field
        // or a failed cast, is logged; because the set call comes last, the toast is then left
        // unchanged.
        try {
            val field = Toast::class.java.getDeclaredField("mTN")
            field.isAccessible = true
            val tn = field.get(toast)
            val preHandlerField = field.type.getDeclaredField("mHandler")
            preHandlerField.isAccessible = true
            val preHandler = preHandlerField.get(tn) as Handler
            preHandlerField.set(tn, SafeToastHandler(preHandler))
        } catch (e: Exception) {
            LoggerHolder.logger.e(logTag, e.message)
        }
    }

    /**
     * Returns null when the content or appContext is null, so callers must handle a missing toast.
     */
    private fun createToast(content: CharSequence?, duration: Int): Toast? {
        val context = app.common3.AppGlobals.appContext
        var toast: Toast? = null
        if (content != null && context != null) {
            toast = YDToast(context)
                .setTextContent(content)
                .setYDDuration(duration)
            // The handler swap runs only on API level 25; on other levels the toast is shown
            // untouched.
            if (Build.VERSION.SDK_INT == 25) {
                hookToastHandler(toast)
            }
        }
        return toast
    }

    private fun createResToast(resId: Int, duration: Int): Toast? {
        val context = app.common3.AppGlobals.appContext
        var toast: Toast? = null
        if (context != null)
            toast = YDToast(context)
                .setTextId(resId)
                .setYDDuration(duration)
        // The null check is needed here because the toast is built only when appContext exists.
        if (Build.VERSION.SDK_INT == 25 && toast != null) {
            hookToastHandler(toast)
        }
        return toast
    }

    private fun postResToast(
        resId: Int, duration: Int, gravity: Int,
        x: Int, y: Int
    ) {
        // Captures the arguments so that the toast is created only when the task runs, reading
        // appContext at that moment.
        executor.enqueue(Runnable {
            showResToastWithGravity(resId, duration, gravity, x, y)
        })
    }

    private fun postToast(
        text: String?,
        duration: Int,
        gravity: Int,
        xOffset: Int,
        yOffset: Int
    ) {
        // Repeats the empty check so that this path never queues a task for empty text.
        if (android.text.TextUtils.isEmpty(text)) return

        executor.enqueue(Runnable {
            showToastWithGravity(text, duration, gravity, xOffset, yOffset)
        })
    }

    /**
     * The no-arg Handler constructor binds this wrapper to the Looper of the thread that creates
     * it, and throws if that thread has none; that throw lands in the catch of hookToastHandler.
     */
    internal class SafeToastHandler(private val mHandler: Handler) : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                // Delegates to the original handler so that normal toast behavior still runs;
                // exceptions are logged and swallowed instead of propagating out of the message
                // loop.
                mHandler.handleMessage(msg)
            } catch (e: Exception) {
                LoggerHolder.logger.e(logTag, e.message)
            }
        }
    }

    // ---- Other names the callers use: text goes through showToast,
    // a string resource through showResToast. ----

    @JvmStatic
    fun showToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) = showResToast(resId, duration)

    /**
     * All the CharSequence aliases below convert to String and go through showToast, so null or
     * empty text is dropped; only showLong passes Toast.LENGTH_LONG.
     */
    @JvmStatic
    fun show(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun show(resId: Int) = showResToast(resId)

    @JvmStatic
    fun showShort(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showLong(text: CharSequence?) = showToast(text?.toString(), Toast.LENGTH_LONG)

    @JvmStatic
    fun toast(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showMessage(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showTip(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showError(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showErrorToast(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showInfoToast(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showToastText(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showToastMessage(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showToastDefault(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showDefaultToast(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showMaxToast(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showToastWithType(text: CharSequence?) = showToast(text?.toString())

    @JvmStatic
    fun showTextWithExtras(text: CharSequence?) = showToast(text?.toString())

    /**
     * Overloads the private showToastWithGravity by parameter type, and the toast is still shown
     * centered with no offset.
     */
    @JvmStatic
    fun showToastWithGravity(text: CharSequence?) = showToast(text?.toString())

    /** Shown only in debug builds. */
    @JvmStatic
    fun showDebugText(text: CharSequence?) {
        // A null appContext counts as not debuggable; otherwise the FLAG_DEBUGGABLE bit of the
        // application flags decides whether the text is shown.
        val context: android.content.Context? = app.common3.AppGlobals.appContext
        val debuggable = context != null &&
            (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (debuggable) showToast(text?.toString())
    }

    /**
     * The resource aliases below all forward to showResToast with the short duration.
     */
    @JvmStatic
    fun showToastRes(resId: Int) = showResToast(resId)

    @JvmStatic
    fun showMessageRes(resId: Int) = showResToast(resId)

    @JvmStatic
    fun showResMessage(resId: Int) = showResToast(resId)

    @JvmStatic
    fun showMaxResToast(resId: Int) = showResToast(resId)
}
