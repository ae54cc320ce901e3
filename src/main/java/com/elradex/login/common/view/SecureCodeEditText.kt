/*
 * A composite view for entering a four-character code. Typed characters reach the codeInput
 * EditText, move into the codes list (up to four) and are cleared from the field at once.
 * setCaptcha then shows each entry in its own text view and divider. The delete key removes the
 * last entry. A clipboard listener registered during construction fills all four slots when the
 * trimmed clip starts with four digits. Attaching to a window re-registers the text watcher and
 * the clipboard listener, and detaching removes them.
 */
package com.elradex.login.common.view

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
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.annotation.IntRange
import cn.com.elradex.login.common.databinding.LoginViewSecureCodeBinding
import java.util.regex.Pattern

class SecureCodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private var onInputListener: OnInputListener? = null

    /**
     * Entered characters in order, one string each. Typing adds only while the size is below four,
     * and the clipboard path clears the list before adding exactly four, so the size stays at four
     * or less.
     */
    private val codes: ArrayList<String> = arrayListOf()

    private var cm: ClipboardManager? = null

    private var imm: InputMethodManager? = null

    private var _binding: LoginViewSecureCodeBinding? = null

    private val binding: LoginViewSecureCodeBinding
        get() = _binding!!

    private var mTextWatcher: TextWatcher? = null
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null
    /**
     * Slot dividers use colorDefault when their slot is empty and colorFocus when it is filled.
     */
    private val colorDefault = Color.parseColor("#989898")
    private val colorFocus = Color.parseColor("#5ED2FF")

    init {
        loadView()
    }

    /**
     * Registers a listener that reacts to every new primary clip; onAttachedToWindow and
     * onDetachedFromWindow remove and re-add it.
     */
    private fun getClipboardData() {
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cm != null) {
            // 剪切板中有新数据
            listener = ClipboardManager.OnPrimaryClipChangedListener {
                try {
                    val data = cm?.primaryClip
                    val item = data?.getItemAt(0)

                    // A clip with no text turns into the string "null", which then fails the
                    // four-digit check.
                    var content = item?.text.toString()
                    var start = 0
                    var end = content.length - 1
                    var startFlag = false
                    var endFlag = false
                    // Trims characters with code 32 or lower from both ends. "  1234\n" ends with
                    // start 2 and end 5, giving "1234". An all-whitespace clip lets start pass end
                    // and leaves an empty string.
                    while (start <= end) {
                        when (startFlag) {
                            false -> if (content[start].code <= 32) {
                                start++
                            } else {
                                startFlag = true
                            }

                            true -> if (content[end].code <= 32) {
                                end--
                            } else {
                                endFlag = true
                            }
                        }
                        if (startFlag && endFlag) {
                            break
                        }
                    }

                    content = content.subSequence(start, end + 1).toString()

                    // Requires at least four characters and four leading digits. "1234abc" passes
                    // and fills the slots with "1234", while "12a4" is ignored.
                    if (!TextUtils.isEmpty(content) && content.length > 3) {
                        val matcher = Pattern.compile("^[0-9]{4}.*").matcher(content)
                        val isVerify = matcher.matches()
                        if (!isVerify) {
                            return@OnPrimaryClipChangedListener
                        }
                        // A valid clip replaces any entries the user had already typed.
                        codes.clear()
                        for (i in 0..3) {
                            if (isVerify) {
                                codes.add(content[i].toString().trim())
                                setCaptcha(i, content[i].toString())
                            }
                        }
                        validateInput()
                    }
                } catch (e: Exception) {
                    Log.e("PhoneCodeView", "error:$e")
                }
            }
            cm?.addPrimaryClipChangedListener(listener)
        }
    }

    fun getEditText(): EditText? {
        return _binding?.codeInput
    }

    /**
     * Concatenates the entries in order, so entries "1","2","3" give "123".
     */
    private fun getPhoneCode(): String {
        val builder = StringBuilder()
        for (code in codes) {
            builder.append(code)
        }
        return builder.toString()
    }

    private fun initEvent() {
        mTextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The input is cleared after every change and each character of it becomes one
            // entry. The clearing call fires again with empty text, which the empty check ignores.
            // Entries past four are dropped.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.codeInput.setText("")
                    // Only the first free slots are filled. With three entries and "56" typed,
                    // only "5" is kept.
                    if (codes.size < 4) {
                        s.toString().forEach { if (codes.size < 4) codes.add(it.toString()) }
                        showCode()
                    }
                }
            }
        }
        binding.codeInput.addTextChangedListener(mTextWatcher)

        // 删除监听
        binding.codeInput.setOnKeyListener(
            OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (codes.size > 0) {
                            codes.removeAt(codes.size - 1)
                            showCode()
                            return@OnKeyListener true
                        }
                    }
                }
                false
            },
        )

        binding.codeInput.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> }
    }

    private fun loadView() {
        // Inflates the layout into this view, so the binding is ready before the listeners below
        // use it.
        _binding = LoginViewSecureCodeBinding.inflate(LayoutInflater.from(context), this, true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initEvent()
        showSoftInput()
        getClipboardData()
    }

    /**
     * Positions 0 to 3 map to the four text views and dividers, and any other position changes
     * nothing.
     */
    private fun setCaptcha(@IntRange position: Int, code: String) {
        when (position) {
            0 -> {
                binding.titleText.text = code
                binding.divider1.setBackgroundColor(colorFocus)
            }
            1 -> {
                binding.subtitleText.text = code
                binding.divider2.setBackgroundColor(if (TextUtils.isEmpty(code)) colorDefault else colorFocus)
            }
            2 -> {
                binding.resendText.text = code
                binding.divider3.setBackgroundColor(if (TextUtils.isEmpty(code)) colorDefault else colorFocus)
            }
            3 -> {
                binding.errorText.text = code
                binding.divider4.setBackgroundColor(if (TextUtils.isEmpty(code)) colorDefault else colorFocus)
            }
            else -> {
            }
        }
    }

    private fun showCode() {
        // Redraws every slot and writes an empty string past the last entry. With two entries,
        // slots 2 and 3 are cleared.
        for (i in 0..3) {
            var code = ""
            if (i < codes.size) {
                code = codes[i]
            }
            setCaptcha(i, code)
        }
        validateInput()
    }

    private fun validateInput() {
        return if (codes.size >= 4) {
        } else {
        }
    }

    /**
     * 设置接口
     */
    fun setOnInputListener(onInputListener: OnInputListener) {}

    /**
     * Empties the entries and redraws all four slots as blank.
     */
    fun clearCode() {
        codes.clear()
        showCode()
    }

    fun showSoftInput() {
        if (imm != null && binding.codeInput != null && binding.codeInput != null) {
            // Focus and the soft keyboard are requested 200 ms later through a post on the input
            // view.
            binding.codeInput.postDelayed({
                binding.codeInput.requestFocus()
                imm?.showSoftInput(binding.codeInput, 0)
            }, 200)
        }
    }

    interface OnInputListener

    /**
     * initEvent replaces mTextWatcher, so the old watcher must be removed first or two watchers
     * would add each character twice. The clipboard listener is removed before it is added so it
     * is registered only once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.codeInput.removeTextChangedListener(mTextWatcher)
        initEvent()
        cm?.removePrimaryClipChangedListener(listener)
        cm?.addPrimaryClipChangedListener(listener)
    }

    /**
     * Drops the watcher, the key and focus listeners and the clipboard listener, and
     * onAttachedToWindow installs them again.
     */
    override fun onDetachedFromWindow() {
        binding.codeInput.removeTextChangedListener(mTextWatcher)
        binding.codeInput.setOnKeyListener(null)
        binding.codeInput.onFocusChangeListener = null
        super.onDetachedFromWindow()
        if (cm != null) {
            cm?.removePrimaryClipChangedListener(listener)
        }
    }

    /**
     * Lets the owner stop clipboard autofill before detach; onAttachedToWindow adds the listener
     * back.
     */
    fun removePrimaryClipChangedListener() {
        if (cm != null && cm != null) {
            cm?.removePrimaryClipChangedListener(listener)
        }
    }
}
