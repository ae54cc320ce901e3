package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.task3.Threads
import security.util.AppContextHolder

/**
 * A Handler on the main looper, and the app's one place to run work on the main thread (now or
 * after a delay) or in the background: the static calls go through app.task3.Threads.
 */
open class MainHandler @JvmOverloads constructor(looper: Looper = Looper.getMainLooper()) : Handler(looper) {

    companion object {

        private val mainHandler by lazy { MainHandler() }

        @JvmStatic
        fun getHandler(): Handler = mainHandler

        @JvmStatic
        fun get(): Handler = mainHandler

        @JvmStatic
        fun getContext(): Context = AppContextHolder.getAppContext()

        @JvmStatic
        fun context(): Context = AppContextHolder.getAppContext()

        /** Whether the context's activity (if it has one) is still showing. */
        @JvmStatic
        fun isAlive(context: Context?): Boolean {
            var current: Context? = context ?: return false
            while (current is ContextWrapper) {
                if (current is Activity) return !current.isFinishing && !current.isDestroyed
                current = current.baseContext
            }
            return true
        }

        @JvmStatic
        fun postDelayed(delay: Long, action: () -> Unit) = Threads.runOnMainDelayed(delay, action)

        @JvmStatic
        fun postDelayed(delay: Long, runnable: Runnable) = Threads.runDelayed(delay, runnable)

        @JvmStatic
        @JvmOverloads
        fun runDelayed(delay: Long = 0, action: () -> Unit) = Threads.runOnMainDelayed(delay, action)

        @JvmStatic
        @JvmOverloads
        fun runOnMainDelayed(delay: Long = 0, action: () -> Unit) = Threads.runOnMainDelayed(delay, action)

        @JvmStatic
        fun runOnUiThread(runnable: Runnable) = Threads.runDelayed(0, runnable)

        @JvmStatic
        fun runOnMain(runnable: Runnable) = Threads.runDelayed(0, runnable)

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) = Threads.runDelayed(0, runnable)

        @JvmStatic
        fun postUITask(runnable: Runnable) = Threads.runDelayed(0, runnable)

        @JvmStatic
        fun runInBackground(runnable: Runnable) = Threads.runInBackground { runnable.run() }

        @JvmStatic
        fun runOnIo(runnable: Runnable) = Threads.runInBackground { runnable.run() }

        @JvmStatic
        fun execute(runnable: Runnable) = Threads.runInBackground { runnable.run() }

        /**
         * Sizes the dialog's window: a value up to 1.0 is a fraction of the screen, a larger one is
         * pixels, 0 wraps the content; bgRes becomes the window background.
         */
        @JvmStatic
        fun setDialogSize(dialog: Any?, widthOrPercent: Double, heightOrPercent: Double, bgRes: Int) {
            val window = when (dialog) {
                is Dialog -> dialog.window
                is DialogFragment -> dialog.dialog?.window
                else -> null
            } ?: return
            val metrics = window.context.resources.displayMetrics
            fun size(value: Double, screen: Int): Int = when {
                value <= 0.0 -> WindowManager.LayoutParams.WRAP_CONTENT
                value <= 1.0 -> (screen * value).toInt()
                else -> value.toInt()
            }
            window.setLayout(size(widthOrPercent, metrics.widthPixels), size(heightOrPercent, metrics.heightPixels))
            if (bgRes != 0) window.setBackgroundDrawableResource(bgRes)
        }
    }
}
