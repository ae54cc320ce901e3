/*
 * Shows a four-box verification code entry built around one EditText, with the entered characters
 * held in the codes list rather than in the field. A TextWatcher moves typed characters into codes
 * and empties the field. A delete key handler removes the last entry. A clipboard listener can
 * also fill all four boxes from a copied code. After every change, showCode redraws the boxes from
 * codes and reports through OnInputListener: onSuccess with the joined code at four entries,
 * onIncomplete otherwise. Box sizes come from the view width once layout gives one. Listeners are
 * registered again on attach and removed on detach.
 */
package com.elradex.login.common.view

import android.content.ClipboardManager
import android.content.Context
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IntRange
import cn.com.elradex.login.common.databinding.LoginViewSecureCodeCpnowBinding
import drawables.BoxDrawables
import java.util.regex.Pattern

class CPnowSecureCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {
        /** Box height relative to its width */
        private const val BOX_ASPECT_H_OVER_W = 1.117647f
        private const val BOX_COUNT = 4
        private const val BOX_GAP_DP = 8f
    }

    private var _binding: LoginViewSecureCodeCpnowBinding? = null
    /**
     * Throws if read before loadView assigns _binding.
     */
    private val binding: LoginViewSecureCodeCpnowBinding
        get() = _binding!!
    /**
     * One string per box, in box order; typing and the clipboard path each stop at four entries.
     */
    private val codes: ArrayList<String> = ArrayList()
    private var imm: InputMethodManager? = null
    private var mTextWatcher: TextWatcher? = null
    private var onInputListener: OnInputListener? = null
    private var cm: ClipboardManager? = null
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null
    /**
     * Starts at -1 so the first positive width always runs the layout pass.
     */
    private var lastAdaptedWidth = -1

    init {
        clipChildren = false
        clipToPadding = false
        loadView()
    }

    private fun adaptBoxSize(totalWidth: Int) {
        // Rounds the dp gap to pixels, e.g. density 2.0 gives 8 * 2 + 0.5 = 16.5, truncated to 16.
        val gap = (BOX_GAP_DP * resources.displayMetrics.density + 0.5f).toInt()
        // Only re-layout when the width actually changed
        if (totalWidth <= 0 || totalWidth == lastAdaptedWidth) return
        lastAdaptedWidth = totalWidth
        // Example: width 1000 with a 16 px gap gives (1000 - 48) / 4 = 238 px per box, and 238 *
        // 1.117647 truncates to a height of 265.
        val boxW = (totalWidth - gap * (BOX_COUNT - 1)) / BOX_COUNT
        val boxH = (boxW * BOX_ASPECT_H_OVER_W).toInt()
        if (boxW <= 0 || boxH <= 0) return
        val frames = arrayOf(
            binding.frameTop,
            binding.frameMiddle,
            binding.frameBottom,
            binding.frameExtra
        )
        frames.forEachIndexed { index, fl ->
            (fl.layoutParams as LinearLayout.LayoutParams).apply {
                width = boxW
                height = boxH
                // Zero weight keeps LinearLayout from redistributing space over the fixed width.
                weight = 0f
                // The last box gets no end margin, so four boxes and three gaps fit the total
                // width, apart from the integer remainder.
                marginEnd = if (index < BOX_COUNT - 1) gap else 0
            }.also { fl.layoutParams = it }
        }
        binding.codeInput.layoutParams = binding.codeInput.layoutParams.apply {
            height = boxH
        }
    }

    private fun loadView() {
        _binding = LoginViewSecureCodeCpnowBinding.inflate(LayoutInflater.from(context), this, true)
        binding.codeRow.clipChildren = false
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Listeners are wired before the first redraw; onInputListener is still null here, so the
        // initial validateInput reports nothing.
        initEvent()
        showCode()
        showSoftInput()
        getClipboardData()
        // Width is still 0 during construction, so sizing waits for a posted pass; onSizeChanged
        // may also size, and lastAdaptedWidth skips a repeat at the same width.
        post { adaptBoxSize(width) }
    }

    private fun getClipboardData() {
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm?.let {
            // Fill in a code starting with 4 digits when it is copied to the clipboard
            listener = ClipboardManager.OnPrimaryClipChangedListener {
                try {
                    val clipData = cm?.primaryClip
                    val data = clipData?.getItemAt(0)?.text.toString()
                    val phoneCodeStr = data.trim { it <= ' ' }
                    if (!TextUtils.isEmpty(phoneCodeStr)) {
                        if (phoneCodeStr.length > 3) {
                            // Only the first four characters must be digits, e.g. "1234 is your
                            // code" matches and fills 1, 2, 3, 4.
                            val isIntCode =
                                Pattern.compile("^[0-9]{4}.*").matcher(phoneCodeStr)
                                    .matches()
                            if (isIntCode) {
                                // A clipboard code replaces any entries already typed.
                                codes.clear()
                                (0 until 4).forEach { i ->
                                    if (isIntCode) {
                                        codes.add(phoneCodeStr[i].toString().trim())
                                        setCaptcha(i, phoneCodeStr[i].toString())
                                    }
                                }
                                // Reports once after all four boxes are set, instead of once per
                                // box.
                                validateInput()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the clip is only logged, and the boxes stay as
                    // they were.
                    Log.e("PhoneCodeView", "error:$e")
                }
            }
            cm?.addPrimaryClipChangedListener(listener)
        }
    }

    private fun setBoxState(frame: View, isCurrent: Boolean, hasValue: Boolean) {
        // A box looks idle only when it is empty and not current; filled or current boxes use the
        // active drawable.
        val backgroundRes = if (!hasValue && !isCurrent) BoxDrawables.boxIdle else BoxDrawables.boxActive
        frame.setBackgroundResource(backgroundRes)
    }

    private fun getPhoneCode(): String {
        val phoneCodeStr = StringBuilder()
        codes.forEach {
            phoneCodeStr.append(it)
        }
        return phoneCodeStr.toString()
    }

    private fun initEvent() {
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    // Clearing the field re-enters afterTextChanged with empty text, which the
                    // emptiness check above ignores.
                    binding.codeInput.setText("")
                    if (codes.size < 4) {
                        // Each character of a change is stored as its own entry. Input beyond
                        // four entries is dropped.
                        s.toString().forEach { if (codes.size < 4) codes.add(it.toString()) }
                        showCode()
                    }
                }
            }
        }
        binding.codeInput.addTextChangedListener(mTextWatcher)

        binding.codeInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && codes.size > 0) {
                codes.removeAt(codes.size - 1)
                showCode()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.codeInput.setOnFocusChangeListener { v, hasFocus ->

        }
    }

    fun clearCode() {
        codes.clear()
        showCode()
    }

    val editText: EditText?
        get() = _binding?.codeInput

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers a fresh watcher and restores the key and focus listeners that
        // onDetachedFromWindow cleared.
        binding.codeInput.removeTextChangedListener(mTextWatcher)
        initEvent()
        // Removing before adding keeps the clipboard listener from being registered twice, since
        // construction already added it.
        cm?.removePrimaryClipChangedListener(listener)
        cm?.addPrimaryClipChangedListener(listener)
    }

    public override fun onDetachedFromWindow() {
        binding.codeInput.removeTextChangedListener(mTextWatcher)
        binding.codeInput.setOnKeyListener(null)
        binding.codeInput.setOnFocusChangeListener(null)
        super.onDetachedFromWindow()
        cm?.removePrimaryClipChangedListener(listener)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) {
            adaptBoxSize(w)
        }
    }

    /**
     * Lets a caller stop clipboard filling while the view stays attached.
     */
    fun removePrimaryClipChangedListener() {
        cm?.removePrimaryClipChangedListener(listener)
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    /**
     * Box 0 is always treated as current, and box n counts as current once codes holds at least n
     * entries. With two entries, boxes 0 to 2 are active and box 3 is idle.
     */
    private fun setCaptcha(@IntRange index: Int, captcha: String) {
        when (index) {
            0 -> {
                binding.textPrimary.text = captcha
                setBoxState(binding.frameTop, isCurrent = true, hasValue = captcha.isNotEmpty())
            }
            1 -> {
                binding.textSecondary.text = captcha
                setBoxState(
                    binding.frameMiddle,
                    codes.size >= 1,
                    captcha.isNotEmpty()
                )
            }
            2 -> {
                binding.textTertiary.text = captcha
                setBoxState(
                    binding.frameBottom,
                    codes.size >= 2,
                    captcha.isNotEmpty()
                )
            }
            3 -> {
                binding.textQuaternary.text = captcha
                setBoxState(
                    binding.frameExtra,
                    codes.size >= 3,
                    captcha.isNotEmpty()
                )
            }
        }
    }

    private fun showCode() {
        (0 until 4).forEach { index ->
            setCaptcha(index, if (index >= codes.size) "" else codes[index])
        }
        // Every redraw reports, so clearCode and each deletion also trigger onIncomplete.
        validateInput()
    }

    private fun validateInput() {
        when {
            codes.size == 4 -> onInputListener?.onSuccess(getPhoneCode())
            else -> onInputListener?.onIncomplete(getPhoneCode())
        }
    }

    fun showSoftInput() {
        if (imm != null && binding.codeInput != null) {
            // Waits 200 ms before taking focus and opening the keyboard.
            binding.codeInput.postDelayed(
                {
                    binding.codeInput.requestFocus()
                    imm?.showSoftInput(binding.codeInput, 0)
                }, 200
            )
        }
    }

    interface OnInputListener {
        fun onSuccess(code: String)
        fun onIncomplete(code: String)
    }
}
