/*
 * Inflates dialog_cp_space_finish_all_task and wires its close and confirm views by id, with
 * bindData supplying the confirm action beforehand. On every start, before the base class runs,
 * onStart sets center gravity, full width and wrap-content height, removes the window background,
 * and lets a touch outside cancel the dialog.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.R
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * @Des:消息页CP空间完成全部任务弹窗; the confirm button runs the bound callback, then closes.
 */
class CpSpaceFinishAllTaskDialog : BaseDialogFragment() {

    /**
     * Null until bindData is called, in which case a confirm click only dismisses.
     */
    private var mClickConfirm: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_cp_space_finish_all_task, container, false)
        root.findViewById<View>(R.id.cp_space_finish_close).setOnClickListener { dismissAllowingStateLoss() }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        root.findViewById<View>(R.id.cp_space_finish_confirm).setOnClickListener {
            mClickConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        return root
    }

    /**
     * The callback is read when the button is clicked, so bind before showing.
     */
    fun bindData(cb: () -> Unit) {
        mClickConfirm = cb
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
