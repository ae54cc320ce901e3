/*
 * Shows a fixed-size, non-cancellable confirmation dialog with optional custom text. The caller
 * sets conversation and listener before showing it. Confirming dismisses the dialog, reports the
 * conversation through ConversationRepo and then notifies the listener, while cancelling only
 * dismisses it.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.msg.api.databinding.MsgDialogHarassmentMsgBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.msg.common.module.base.conversation.ConversationRepo
import app.util.StringUtils
import app.util7.ScreenUtils as DensityUtils
class HarassmentMsgDialog(private val content: String? = null) : BaseDialogFragment() {

    private var binding: MsgDialogHarassmentMsgBinding? = null

    var listener: HarassmentActionListener? = null
    /**
     * This is set by the caller; if it is null when the user confirms, nothing is reported and the
     * listener is not called.
     */
    var conversation: ConversationBean? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = MsgDialogHarassmentMsgBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置宽高
        binding?.root?.layoutParams?.width = DensityUtils.dpToPx(288)
        binding?.root?.layoutParams?.height = DensityUtils.dpToPx(226)

        // The back key and outside taps do not dismiss it; the buttons below do.
        setCancelable(false)

        binding?.let {

            // Null or empty content keeps the text from the layout.
            if (!StringUtils.isEmpty(content)) {
                it.contentText.text = content
            }

            // 确定
            it.continueButton.setOnClickListener {
                // Dismiss runs first, so the report and callback happen after the dialog starts
                // closing.
                dismiss()
                conversation?.let { conversation ->
                    ConversationRepo.reportHarassment(conversation.id, "1")
                    listener?.onHarassmentConfirmed()
                }
            }

            // 取消
            it.cancelButton.setOnClickListener {
                dismiss()
            }

        }
    }

    interface HarassmentActionListener {
        fun onHarassmentConfirmed()
    }

}
