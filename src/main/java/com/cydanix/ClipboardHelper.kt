package com.cydanix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import security.util.AppContextHolder

/**
 * Copies text to the system clipboard and reads it back.
 */
object ClipboardHelper {

    private fun manager(context: Context?): ClipboardManager? =
        (context ?: AppContextHolder.getAppContext())?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /** Puts the text on the clipboard under the label (the label defaults to the text's use: "text"). */
    @JvmStatic
    @JvmOverloads
    fun copyToClipboard(context: Context?, text: CharSequence?, label: String = "text") {
        manager(context)?.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }

    @JvmStatic
    fun copy(text: CharSequence?) = copyToClipboard(null, text)

    /** The clipboard's first text, or null when it holds none. */
    @JvmStatic
    fun getClipboardText(context: Context?): String? {
        val clip = manager(context)?.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context ?: AppContextHolder.getAppContext())?.toString()
    }

    @JvmStatic
    fun clearClipboard(context: Context?) {
        val manager = manager(context) ?: return
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            manager.clearPrimaryClip()
        } else {
            manager.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }
}
