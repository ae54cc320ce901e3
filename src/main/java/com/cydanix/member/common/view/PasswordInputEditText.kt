package com.cydanix.member.common.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A numeric password field of a fixed length (4 digits): the listener hears every change and,
 * once all digits are in, onSuccess with the code.
 */
class PasswordInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Callbacks of the password field; each has an empty default. */
    interface OnInputListener {
        fun onInput(code: String) {}
        fun onInputChanged(input: String) {}
        fun onSuccess(code: String) {}
    }

    private val codeLength = 4
    private var listener: OnInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                listener?.onInput(code)
                listener?.onInputChanged(code)
                if (code.length == codeLength) listener?.onSuccess(code)
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    fun clearCode() {
        setText("")
    }
}
