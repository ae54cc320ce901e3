/*
 * A layout that shows four code slots and watches the clipboard. When the clipboard's first item,
 * once trimmed, starts with four digits, those digits fill the slots and are sent to the input
 * listener as one string. The clipboard listener is added during construction, added again on
 * attach (after a remove), and removed on detach.
 */
package cn.com.elradex.login.captcha.view

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.com.elradex.login.captcha.databinding.CaptchaViewPhoneCodeBinding
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Shows a four-digit verification code and fills it in automatically
 * when a matching code is copied to the clipboard.
 */
class PhoneCodeView : RelativeLayout {
    private var codes: ArrayList<String> = ArrayList()
    private var inputListener: OnInputListener? = null
    /**
     * Inflated in the property initializer, which runs before the init block, so the slot views
     * exist before any clipboard callback can write to them.
     */
    private var binding: CaptchaViewPhoneCodeBinding? = CaptchaViewPhoneCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private var clipboardManager: ClipboardManager? = null

    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        getClipboardData()
    }

    private fun getClipboardData() {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            try {
                // With no clip text, toString yields "null"; that passes the length check but
                // fails the digit pattern, so nothing happens.
                val text = clipboardManager?.primaryClip?.getItemAt(0)?.text.toString()
                val trimString = text.trim { it <= ' ' }
                // A length over 3 guarantees that indexes 0 to 3 below exist.
                if (!TextUtils.isEmpty(trimString) && trimString.length > 3) {
                    // For example, "4821 is your code" matches, while "48a1" or " 12" do not.
                    val pattern: Pattern = Pattern.compile("^[0-9]{4}.*")
                    val matched = pattern.matcher(trimString).matches()
                    if (!matched) return@OnPrimaryClipChangedListener
                    // Clearing before adding exactly four entries leaves codes.size at 4, so
                    // dispatchInput reports success.
                    codes.clear()
                    for (i in 0..3) {
                        if (matched) {
                            codes.add(trimString[i].toString().trim())
                            setCodeText(i, trimString[i].toString())
                        }
                    }
                    dispatchInput()
                }
            } catch (e: Exception) {
                Log.e("PhoneCodeView", "error:" + e)
            }
        }
        clipboardManager?.addPrimaryClipChangedListener(clipListener)
    }

    private fun getPhoneCode(): String {
        var phoneCode = ""
        // The digits are joined in insertion order, so "4", "8", "2", "1" becomes "4821".
        for (code in codes) {
            phoneCode += code
        }
        return phoneCode
    }

    private fun setCodeText(index: Int, code: String) {
        when (index) {
            0 -> binding?.tvCode0?.text = code
            1 -> binding?.tvCode1?.text = code
            2 -> binding?.tvCode2?.text = code
            3 -> binding?.tvCode3?.text = code
            else -> {
            }
        }
    }

    private fun dispatchInput() {
        if (codes.size == 4) {
            inputListener?.onSuccess(getPhoneCode())
        } else {
            inputListener?.onIncomplete(getPhoneCode())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a view that is attached again from being registered twice, since
        // the init block already added the listener.
        clipboardManager?.removePrimaryClipChangedListener(clipListener)
        clipboardManager?.addPrimaryClipChangedListener(clipListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the clipboard listener, so clipboard changes stop updating a detached
        // view.
        clipboardManager?.removePrimaryClipChangedListener(clipListener)
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnInputListener(onInputListener: OnInputListener) {
        inputListener = onInputListener
    }

    interface OnInputListener {
        fun onSuccess(code: String?)
        fun onIncomplete(code: String?)
    }
}
