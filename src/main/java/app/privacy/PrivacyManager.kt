/*
 * Persists the flags for the privacy and permission dialogs in notClearStorage, and posts an event
 * that starts SDK initialization. notifyPrivacyAgreed writes the permission flag and
 * isPermissionDialogShown reads it; markPrivacyDialogShown and isPrivacyDialogShown do the same
 * for the privacy flag. Both flags read false until set, and the reset methods remove the keys so
 * that reads fall back to false.
 */
package app.privacy

import app.event.bus.EventBusProxy
import app.storage2.StorageManager
import app.resources3.LogHolder

object PrivacyManager {
    private val logTag = PrivacyManager::class.java.simpleName

    fun notifyPrivacyAgreed() {
        // Reads the flag before writing, so repeat calls only log and leave the stored value
        // alone.
        val notified = StorageManager.notClearStorage.getBoolean("pre_show_permission_dlg", false)
        if (!notified) {
            LogHolder.logger.i(logTag, "notifyPrivacyAgreed :: notify agreed")
            StorageManager.notClearStorage.put("pre_show_permission_dlg", true)
        } else {
            LogHolder.logger.i(logTag, "notifyPrivacyAgreed :: already agreed, skipped")
        }
    }

    fun isPermissionDialogShown(): Boolean {
        return StorageManager.notClearStorage.getBoolean("pre_show_permission_dlg", false)
    }

    fun isPrivacyDialogShown(): Boolean {
        return StorageManager.notClearStorage.getBoolean("privacy_dialog_showed", false)
    }

    fun startSdkInit() {
        // Posts a new EventStubP through EventBusProxy for its subscribers to act on.
        EventBusProxy.post(EventStubP())
    }

    fun resetPrivacyDialog() {
        StorageManager.notClearStorage.remove("privacy_dialog_showed")
    }

    fun resetPermissionDialog() {
        StorageManager.notClearStorage.remove("pre_show_permission_dlg")
    }

    /**
     * Passing false writes nothing, so this cannot clear a set flag; only resetPrivacyDialog
     * removes it.
     */
    fun markPrivacyDialogShown(value: Boolean) {
        if (value) {
            StorageManager.notClearStorage.put("privacy_dialog_showed", true)
        }
    }
}
