/*
 * Empties the answer field, disables submit and resets the counter to zero out of the dialog's
 * maxLength.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.view.View
import cn.com.elradex.msg.api.databinding.MsgLayoutAnswerQuestionBinding

class ClearClickListener(
    private val binding: MsgLayoutAnswerQuestionBinding,
    private val dialog: AnswerQuestionDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // setText also runs the text watcher, which sets the same state.
        binding.editTextAnswer.setText("")
        binding.buttonAnswer.isEnabled = false
        binding.textRemainCount.text = "0/${dialog.maxLength}"
    }
}
