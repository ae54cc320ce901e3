/*
 * Mutes the user for a given number of seconds and tells them so. It shows a warning dialog once,
 * when a mute follows the previous one within a minute, and a toast otherwise.
 */
package dranolor.room

import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.uikit.component.hintDialog

object MuteManager {
    private val TAG = MuteManager::class.java.simpleName

    private var muteUntil = 0L
    private var lastWarnTime = 0L
    private var warningShown = false

    fun getRemainingMuteMillis(): Long {
        return muteUntil - System.currentTimeMillis()
    }

    fun applyMute(delay: Int?) {
        val ts = System.currentTimeMillis()
        val sinceLastWarn = ts - lastWarnTime
        // The first call always toasts because lastWarnTime starts at 0, and warningShown is never
        // cleared.
        if (sinceLastWarn < 60000L && !warningShown) {
            warningShown = true
            NavigatorHolder.showDialog(
                hintDialog {
                    setMessage("系统检测你当前发言存在敏感言论，请注意语言文明，共同维护平台友良好生态环境。如多次检测违规，账号功能使用可能会收到影响")
                    setCancelable(true)
                })
        } else {
            ToastUtils.showToast("您已被系统禁声，剩余${delay}s")
        }

        // A null delay ends the mute immediately.
        muteUntil = ts + ((delay ?: 0) * 1000L)
        lastWarnTime = ts
    }

}
