/*
 * Keeps two persisted flags through PrefsManager: the agreed flag "pre_show_permission_dlg" and
 * the dialog-shown flag "privacy_dialog_showed". Both read as false when the key is absent, are
 * only ever written as true, and are reset by removing the key. postPrivacyDialogEvent separately
 * posts a new PrivacyDialogEvent on EventBus.
 */
package app.common.privacy

import app.router.config.LoggerProvider
import app.event.bus.EventBusProxy as EventBus
import app.common.model.PrivacyDialogEvent
import app.storage2.BeautyConfig as PrefsManager
object PrivacyFlow {
    const val TAG = "Oooo0"

    /**
     * Writes true only when isPreShowPermissionDialog returns false, so a repeat call only logs
     * and leaves storage untouched.
     */
    fun notifyPrivacyAgreed() {
        // 尚未标记同意时才写入标记
        if (!isPreShowPermissionDialog()) {
            LoggerProvider.getLogger().i(TAG, "notifyPrivacyAgreed :: notify agreed")
            PrefsManager.getInstance().putBoolean("pre_show_permission_dlg", true)
        } else {
            // 已经同意过，不重复设置
            LoggerProvider.getLogger().i(TAG, "notifyPrivacyAgreed :: already agreed, skipped")
        }
    }

    fun isPreShowPermissionDialog(): Boolean {
        // 是否已标记同意隐私协议
        return PrefsManager.getInstance().getBoolean("pre_show_permission_dlg", false)
    }

    fun isPrivacyDialogShowed(): Boolean {
        // 检查隐私协议弹窗是否已显示
        return PrefsManager.getInstance().getBoolean("privacy_dialog_showed", false)
    }

    fun postPrivacyDialogEvent() {
        // 发布隐私弹窗事件
        EventBus.post(PrivacyDialogEvent())
    }

    fun clearPrivacyDialogShowed() {
        // 清除隐私协议弹窗显示标记
        PrefsManager.getInstance().remove("privacy_dialog_showed")
    }

    fun clearPreShowPermissionDialog() {
        // 清除已同意标记
        PrefsManager.getInstance().remove("pre_show_permission_dlg")
    }

    /**
     * Passing false never clears the flag; clearPrivacyDialogShowed is the only way to reset it.
     */
    fun markPrivacyDialogShowed(showed: Boolean) {
        // 若参数为 true，则标记隐私弹窗已显示；为 false 时不执行任何操作
        if (showed) {
            PrefsManager.getInstance().putBoolean("privacy_dialog_showed", true)
        }
    }
}
