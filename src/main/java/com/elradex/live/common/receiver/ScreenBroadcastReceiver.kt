/*
 * Listens for screen and system-dialog broadcasts, records the last relevant one in a shared
 * static status, and posts a DesktopEvent on the event bus for screen-off and dialog-close. The
 * companion owns one receiver instance, which registerScreenReceiver registers with a filter for
 * four actions. unregisterScreenReceiver removes it only while the registered flag is set.
 * isInBackground reads the stored status; screen-on and user-present broadcasts leave that status
 * unchanged, so once set it stays until screenStatus is assigned again.
 */
package com.elradex.live.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.elradex.live.common.data.event.DesktopEvent
import app.log6.LogFacade
import app.event.bus.EventBusProxy as EventBusManager

class ScreenBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        LogFacade.debug(tag, "onReceive :: action = " + intent.action + "  string   " + intent.extras?.toString())

        LogFacade.debug(tag, "onReceive :: packageName = " + context.packageName + " topActivity = ")
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                screenStatus = statusScreenOff
                postDesktopEvent(context)
            }

            Intent.ACTION_SCREEN_ON -> {
            }

            Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                screenStatus = statusDialogClosed
                postDesktopEvent(context)
            }

            Intent.ACTION_USER_PRESENT -> {
            }
        }
    }

    private fun postDesktopEvent(context: Context) {
        LogFacade.info(tag, "handleBgVideo::post Event::" + "RECEIVER_SCREEN_DESKTOP")
        EventBusManager.post(DesktopEvent())
    }

    companion object {

        private val tag = ScreenBroadcastReceiver::class.java.simpleName

        private val statusNone = 0
        private val statusDialogClosed = 1
        private val statusScreenOff = 2
        /**
         * Public and shared by every caller; holds one of the three status values above.
         */
        var screenStatus = statusNone
        private var registered: Boolean = false
        /**
         * One shared instance, so unregister removes the same object that was registered.
         */
        private val instance = ScreenBroadcastReceiver()


        fun registerScreenReceiver(context: Context) {
            val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_USER_PRESENT)

            context.registerReceiver(instance, filter)
            registered = true
        }

        fun unregisterScreenReceiver(context: Context) {
            try {
                if (registered) {
                    // The flag is cleared before the call, so a thrown exception does not lead to
                    // a second unregister attempt.
                    registered = false
                    context.unregisterReceiver(instance)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogFacade.error(tag, "unregisterScreenReceiver ::  exception  = " + e.message + " ")
            }

        }

        fun isInBackground(): Boolean {
            // Screen-off or dialog-close gives true; statusNone gives false.
            val inBackground = screenStatus == statusDialogClosed || screenStatus == statusScreenOff
            LogFacade.info(tag, "hasGoBackground::screenStatu = " + inBackground)
            return inBackground
        }
    }
}
