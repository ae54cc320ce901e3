/*
 * Implements a four-slot code entry field in which each character typed into `passwordEdit` is
 * moved into the `codes` list and echoed into one of four text slots with a coloured separator
 * under each. The text watcher appends entries, the delete key removes the last one, and a
 * clipboard listener fills all four slots at once when copied text starts with four digits. Every
 * change ends in `validateInput`, which reports `onSuccess` with the joined code once four entries
 * exist and `onIncomplete` otherwise. `init` inflates the binding before anything else runs,
 * because every handler reads `binding`.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.annotation.IntRange
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePasswordEditBinding
import java.util.regex.Pattern

class PasswordEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Separator colours: slots 1–3 use `colorDefault` while their slot is empty and `colorFocus`
     * once filled; slot 0 always gets `colorFocus`.
     */
    private val colorDefault = Color.parseColor("#989898")
    private val colorFocus = Color.parseColor("#5ED2FF")
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? =
        null

    private var imm: InputMethodManager? = null
    /**
     * Ordered entries, one per slot, in typing order; the watcher never lets the size exceed 4,
     * and a paste clears the list and then adds exactly four.
     */
    private val codes = ArrayList<String>()
    private var mTextWatcher: TextWatcher? = null
    private var cm: ClipboardManager? = null
    /**
     * Read only when the delayed task in `showSoftInput` runs, so calling
     * `setShowSoftInput(false)` within 200 ms of construction still stops the keyboard from
     * opening.
     */
    private var showInputSoft = true

    private var _binding: PublicLivePasswordEditBinding? = null
    /**
     * Throws if `_binding` is null; `init` sets it through `loadView`, so it is set for the
     * lifetime of the view.
     */
    private val binding get() = _binding!!

    init {
        loadView()
    }

    private fun getClipboardData() {
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        listener = ClipboardManager.OnPrimaryClipChangedListener {
            try {
                // Characters at or below space are trimmed from both ends, so " 1234\n" becomes
                // "1234" before the checks below.
                cm?.primaryClip?.getItemAt(0)?.text.toString().trim { it <= ' ' }.apply {
                    // Text of three characters or fewer is ignored, e.g. "123".
                    if (TextUtils.isEmpty(this) || this.length <= 3) {
                        return@OnPrimaryClipChangedListener
                    }

                    // Only the first four characters must be digits: "5678abc" fills the slots
                    // with 5, 6, 7, 8, while "12a4" is rejected.
                    val compile = Pattern.compile("^[0-9]{4}.*")
                    val matches = compile.matcher(this).matches()

                    if (!matches) {
                        return@OnPrimaryClipChangedListener
                    }
                    // Clears earlier entries so that a paste replaces what was typed rather than
                    // adding to it.
                    codes.clear()

                    for (i in 0 until 4) {
                        if (matches) {
                            codes.add(this[i].toString().trim())
                            setCaptcha(i, this[i].toString())
                        }
                    }
                    validateInput()
                }
            } catch (e: Exception) {
                Log.e("PhoneCodeView","error:$e")
            }
        }
        cm?.addPrimaryClipChangedListener(listener)
    }


    /**
     * Joins the entries in order, e.g. ["1","2","3"] gives "123"; an empty list gives "".
     */
    private val phoneCode: String
        get() {
            val sb = StringBuilder()
            for (code in codes) {
                sb.append(code)
            }
            return sb.toString()
        }

    private fun initEvent() {
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // `setText("")` fires this callback again with an empty editable, which the
            // `isNotEmpty` check skips. The whole editable becomes one entry, so a multi-character
            // insert fills a single slot. Input that arrives after four entries is dropped.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    binding.passwordEdit.setText("")
                    // 重新赋值
                    if (codes.size < 4) {
                        codes.add(editable.toString())
                        showCode()
                    }
                }
            }
        }
        binding.passwordEdit.addTextChangedListener(mTextWatcher)

        // A delete key-down removes the last entry and returns true to consume the event; with no
        // entries it returns false and the event passes on.
        binding.passwordEdit.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // 删除
                    if (codes.size > 0) {
                        codes.removeAt(codes.size - 1)
                        showCode()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }

        // The focus listener does nothing.
        binding.passwordEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, b: Boolean ->
            }
    }

    /**
     * Order matters: the binding must exist before `initEvent` attaches handlers, and `imm` must
     * be set before `showSoftInput` checks it.
     */
    private fun loadView() {
        _binding = PublicLivePasswordEditBinding.inflate(LayoutInflater.from(context), this, true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initEvent()
        showSoftInput()
        getClipboardData()
    }

    /**
     * Positions outside 0..3 fall through `when` and change nothing.
     */
    private fun setCaptcha(@IntRange position: Int, code: String) {
        when (position) {
            0 -> {
                binding.titleText.text = code
                binding.separatorTop.setBackgroundColor(colorFocus)
            }

            1 -> {
                binding.subtitleText.text = code
                binding.separatorMiddle.setBackgroundColor(if (TextUtils.isEmpty(code)) colorDefault else colorFocus)
            }

            2 -> {
                binding.confirmText.text = code
                binding.separatorBottom.setBackgroundColor(if (TextUtils.isEmpty(code)) colorDefault else colorFocus)
            }

            3 -> {
                binding.cancelText.text = code
                binding.separatorEnd.setBackgroundColor(if (TextUtils.isEmpty(code)) colorDefault else colorFocus)
            }
        }
    }

    /**
     * Repaints all four slots, using "" for missing entries, e.g. codes ["1","2"] shows
     * "1","2","","", then reports the result.
     */
    private fun showCode() {
        for (i in 0..3) {
            setCaptcha(i, if (i >= codes.size) "" else codes[i])
        }
        validateInput()
    }

    /**
     * Leaves the slots blank and causes an `onIncomplete("")` call.
     */
    fun clearCode() {
        codes.clear()
        showCode()
    }

    /**
     * Runs after every change, so the listener gets `onIncomplete` for each partial code and
     * `onSuccess` only when exactly four entries exist.
     */
    private fun validateInput() {
        if (codes.size == 4) {
            onInputListener?.onSuccess(phoneCode)
        } else {
            onInputListener?.onIncomplete(phoneCode)
        }
    }

    fun getEditText(): EditText? {
        return _binding?.passwordEdit
    }

    /**
     * Removes before adding so the listener registered in the constructor is not registered twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cm?.removePrimaryClipChangedListener(listener)
        cm?.addPrimaryClipChangedListener(listener)
    }

    /**
     * Detaches the edit-field handlers and the clipboard listener; only the clipboard listener is
     * registered again on the next attach.
     */
    override fun onDetachedFromWindow() {
        binding.passwordEdit.removeTextChangedListener(mTextWatcher)
        binding.passwordEdit.setOnKeyListener(null)
        binding.passwordEdit.onFocusChangeListener = null
        super.onDetachedFromWindow()
        cm?.removePrimaryClipChangedListener(listener)
    }

    fun removePrimaryClipChangedListener() {
        cm?.removePrimaryClipChangedListener(listener)
    }

    private var onInputListener: OnInputListener? = null

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    interface OnInputListener {
        fun onSuccess(code: String?)
        fun onIncomplete(code: String?)
    }

    fun setShowSoftInput(showSoft: Boolean) {
        this.showInputSoft = showSoft
    }

    /**
     * Focus and keyboard are requested 200 ms later on the edit field's queue, and only if
     * `showInputSoft` is still true then.
     */
    fun showSoftInput() {
        if (imm != null && binding?.passwordEdit != null) {
            binding.passwordEdit.let { it.postDelayed({
                if (showInputSoft) {
                    binding.passwordEdit.requestFocus()
                    imm?.showSoftInput(binding.passwordEdit, 0)
                }
            }, 200) }
        }
    }
}
