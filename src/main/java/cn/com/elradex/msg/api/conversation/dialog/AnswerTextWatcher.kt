/*
 * Keeps the answer field within the dialog's maxLength and updates the submit button and counter
 * after every edit.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.text.Editable
import android.text.TextWatcher
import cn.com.elradex.msg.api.databinding.MsgLayoutAnswerQuestionBinding

class AnswerTextWatcher(
    private val binding: MsgLayoutAnswerQuestionBinding,
    private val dialog: AnswerQuestionDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.buttonAnswer.isEnabled = (s?.length ?: 0) > 0
        if ((s?.length ?: 0) > dialog.maxLength) {
            // Setting the cut text re-enters this method, which then takes the else branch;
            // pasting up to 160 characters, for example, leaves the first 150, the caret at the
            // end and 150/150.
            binding.editTextAnswer.setText(s?.subSequence(0, dialog.maxLength))
            binding.editTextAnswer.setSelection(dialog.maxLength)
            binding.textRemainCount.text = "${dialog.maxLength}/${dialog.maxLength}"
        } else {
            binding.textRemainCount.text = "${s?.length ?: 0}/${dialog.maxLength}"
        }
    }
}
