/*
 * Reads the clipboard only after the user has agreed, and keeps that consent as a flag in
 * notClearStorage. When the flag is set, the clipboard text goes straight to the callback.
 * Otherwise a non-cancelable dialog is queued through NavigatorHolder, but only when
 * TimeFormatter.isNewDay accepts the last stored show time. Refusing, or a day with no dialog,
 * gives the callback an empty string. hasClipboardCode checks the same flag, then uses
 * extractTtCode to look for a ten-character code that starts with "tt".
 */
package clipboard

import android.content.Context
import android.text.TextUtils

import com.cydanix.ClipboardHelper
import com.daltavia.core.uikit.component.hintDialog

import app.storage2.StorageManager

import app.util7.TimeFormatter

import app.dranolor.dialog.NavigatorHolder

import app.dialog2.ShowInterval

object ClipboardPermissionHelper {

    /**
     * 检查剪贴板权限
     * 用户点击"同意"后后续不再弹窗，未同意时每天最多弹窗一次
     *
     * @param context 上下文
     * @param title 弹窗标题
     * @param message 弹窗内容
     * @param callback 回调函数，参数为剪贴板内容（如果有权限或用户同意），否则为空字符串
     */
    fun checkClipboardPermission(
        context: Context?,
        title: String?,
        message: String?,
        callback: (String?) -> Unit
    ) {
        // 如果用户已经同意过，直接返回剪贴板内容
        if (StorageManager.notClearStorage.getBoolean("is_agree_clipboard_permission", false)) {
            // In this branch the callback runs at once, before returning; in the dialog branch it
            // runs later, from a button handler.
            val clipboardContent = ClipboardHelper.getClipboardText(context)
            callback(clipboardContent)
            return
        }

        // 如果用户还没同意，检查每天是否弹窗一次
        val lastShowTime = StorageManager.notClearStorage.getLong("last_show_clipboard_permission_time", 0)
        val shouldShowDialog = TimeFormatter.isNewDay(lastShowTime)

        // The show time is saved before the dialog appears, so it counts whether the user agrees
        // or refuses.
        if (shouldShowDialog) {
            // 更新最后弹窗时间
            StorageManager.notClearStorage.putLong("last_show_clipboard_permission_time", System.currentTimeMillis())

            // 弹窗让用户选择
            NavigatorHolder.showDialog(
                dialog = hintDialog(cancelable = false) {
                    // A null title or message is shown as an empty string.
                    setTitle(title ?: "")
                    setMessage(message ?: "")
                    // Setting the flag makes later calls skip the dialog, and it lets
                    // hasClipboardCode read the clipboard.
                    setPositiveButton("同意") {
                        // 更新用户授权状态
                        StorageManager.notClearStorage.putBoolean("is_agree_clipboard_permission", true)
                        // 读取剪贴板内容并回调
                        val clipboardContent = ClipboardHelper.getClipboardText(context)
                        callback(clipboardContent)
                    }
                    setNegativeButton("拒绝") {
                        // 用户拒绝，记录未授权状态
                        StorageManager.notClearStorage.putBoolean("is_agree_clipboard_permission", false)
                        // Refusing stores false, which is also the default, so the dialog can
                        // appear again on a later new day.
                        callback("")
                    }
                },
                interval = ShowInterval().apply { priority = 0 }
            )
        } else {
            // 非新的一天，不弹窗
            callback("")
        }
    }

    /**
     * 检查剪贴板是否包含口令
     * 仅在用户已授权且剪贴板含有口令时返回true
     *
     * @param context 上下文
     * @return 如果剪贴板包含口令返回true，否则返回false
     */
    fun hasClipboardCode(context: Context?): Boolean {
        // 检查用户是否已经授权过
        if (!StorageManager.notClearStorage.getBoolean("is_agree_clipboard_permission", false)) {
            // Without consent, the clipboard is not read at all.
            return false
        }
        
        // 检查剪贴板是否包含口令
        val clipboardContent = ClipboardHelper.getClipboardText(context)
        val ttCode = extractTtCode(clipboardContent)
        // extractTtCode returns either null or a ten-character string, so this is true exactly
        // when a code was found.
        return !TextUtils.isEmpty(ttCode)
    }

    /**
     * 从文本中提取tt开头的10位口令
     *
     * @param text 剪贴板文本
     * @return 提取到的口令，如果没有找到则返回null
     */
    fun extractTtCode(text: String?): String? {
        if (text == null || text.isEmpty()) {
            return null
        }

        // 查找以"tt"开头且长度为10的口令
        if (text.contains("tt")) {
            // Only the first "tt" is used, and the eight characters after it are not checked. For
            // example, "abtt12345678" has length 12 and its start is 2; since 12 >= 12, the result
            // is "tt12345678".
            val startIndex = text.indexOf("tt")
            if (text.length >= startIndex + 10) {
                return text.substring(startIndex, startIndex + 10)
            }
        }

        return null
    }
}
