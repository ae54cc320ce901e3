/*
 * Chat input bar that collects text up to SEND_TEXT_MESSAGE_LIMIT characters and passes it to a
 * callback supplied by the caller. Every edit goes through MessageTextWatcher. The watcher
 * switches the send button through updateSendView, wipes text while input is disabled and trims
 * text that is too long. disableInput is shared between the public enable and disable calls and
 * the watcher, which reads it on each change. Tapping send passes non-empty text to the listener
 * and then clears the field, and that clearing makes the watcher disable the button again.
 */
package com.fennevik.ai.friend.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.util7.KeyboardUtils as KeyboardUtil
import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.databinding.AifViewChatInputBinding
import com.cydanix.msg.msg_api.R as MsgR
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.util.StringUtils
import app.common3.ToastUtils as ToastUtil
import lib.core.ui.emoji.data.res.People

class AiChatInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var binding = AifViewChatInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by MessageTextWatcher; while true, any typed or pasted text is wiped at once.
     */
    private var disableInput = false
    /**
     * Null until setOnSendTextMsgListener is called; a send before that still clears the field but
     * reaches nobody.
     */
    private var msgSendListener: ((String) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        with(binding) {
            editText.setHintTextColor(Color.parseColor("#989898"))

            editText.addTextChangedListener(MessageTextWatcher(this, this@AiChatInputView))

            tvBtnSend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val editText = editText
                    val editTextStr = editText.text.toString()
                    // For empty text a toast is shown and the field is left as it is.
                    if (StringUtils.isEmpty(editTextStr)) {
                        ToastUtil.showToast("请输入想说的话")
                        return
                    }
                    msgSendListener?.invoke(editTextStr)
                    // Clearing runs afterTextChanged again with empty text, which greys out the
                    // send button.
                    editText.setText("")
                }
            })
        }
    }

    /**
     * true sets the active background and enables clicks; false sets the disabled background and a
     * translucent text colour, and blocks clicks.
     */
    private fun updateSendView(socialInput: Boolean) {
        with(binding) {
            if (socialInput) {
                tvBtnSend.setBackgroundResource(R.drawable.aif_send_msg_btn_bg)
                tvBtnSend.setTextColor(Color.parseColor("#FFFFFF"))
                tvBtnSend.isEnabled = true
            } else {
                tvBtnSend.setBackgroundResource(R.drawable.aif_send_msg_disable_btn_bg)
                tvBtnSend.setTextColor(Color.parseColor("#CCFFFFFF"))
                tvBtnSend.isEnabled = false
            }
        }
    }

    /**
     * Clearing the text here runs the watcher, which disables the send button; the field also
     * stops taking focus, so it cannot be typed into.
     */
    fun disableSendMsg(reason: String) {
        disableInput = true
        with(binding) {
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            editText.setText("")
            editText.hint = reason
        }
    }

    /**
     * Only focus and hint are restored here; the send button stays disabled until text is typed.
     */
    fun enableSendMsg(hint: String) {
        disableInput = false
        with(binding) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.hint = hint
            editText.requestFocus()
        }
    }

    /**
     * Does nothing when the view's context is not an Activity.
     */
    fun hideKeyboard() {
        val context = context
        if (context is Activity) {
            val activity = context
            KeyboardUtil.hideKeyboard(activity, binding.editText)
        }
    }

    fun setOnSendTextMsgListener(listener: (String) -> Unit) {
        this.msgSendListener = listener
    }

    private class MessageTextWatcher(
        private val binding: AifViewChatInputBinding,
        private val view: AiChatInputView
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val edit = binding.editText
            var textContent = edit.text.toString()
            if (StringUtils.isEmpty(textContent)) {
                view.updateSendView(false)
            } else {
                // This check sits in the non-empty branch because the setText("") below runs this
                // method again with empty text, and that second pass lands in the branch above.
                if (view.disableInput) {
                    binding.editText.setText("")
                    return
                }
                view.updateSendView(true)
            }

            // The setText at the end runs this method again; the new text is no longer than the
            // limit, so the second pass skips this block.
            if (!TextUtils.isEmpty(textContent)
                && textContent.length > AiChatInputView.SEND_TEXT_MESSAGE_LIMIT
            ) {
                // drop a trailing emoji token that was cut by the limit
                if (textContent.endsWith("]") && textContent.contains("[")) {
                    // The tail from the last "[" is dropped only if it is one entry of
                    // People.NEW_DATA.
                    val index: Int = textContent.lastIndexOf("[")
                    // Example: with the limit at 500, a 503-character text whose last "[" is at
                    // index 498, and whose tail from there is an entry of People.NEW_DATA, is cut
                    // to 498 characters, so the token is dropped whole rather than split.
                    if (index < textContent.lastIndex) {
                        val str = textContent.substring(index)
                        if (People.NEW_DATA.contains(str)) {
                            textContent = textContent.substring(0, index)
                            ToastUtil.showToast(MsgR.string.input_toast_beyond_words_limit)
                        }
                    }
                }
                // Text still over the limit, including text whose tail is not such an entry, is
                // cut to exactly 500 characters, and no toast is shown.
                if (textContent.length > AiChatInputView.SEND_TEXT_MESSAGE_LIMIT) {
                    textContent = textContent.substring(0, AiChatInputView.SEND_TEXT_MESSAGE_LIMIT)
                }
                edit.setText(textContent)
                // Puts the cursor after the last character of the rewritten text.
                edit.setSelection(textContent.length)
            }
        }
    }

    companion object {
        const val SEND_TEXT_MESSAGE_LIMIT = 500
    }

    /**
     * Makes the background area transparent and swaps the field's background, text colour and hint
     * colour; the send button is left unchanged.
     */
    fun useNewUI() {
        binding.bgView.setBackgroundColor(Color.TRANSPARENT)
        binding.editText.setBackgroundResource(R.drawable.aif_chat_input_bg_new)
        binding.editText.setTextColor(-1)
        binding.editText.setHintTextColor(-1)
    }
}
