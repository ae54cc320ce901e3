/*
 * Asks the user to confirm spending coins on an action, and runs the supplied callback only once
 * they confirm. The dialog is skipped when the cost is zero or below, or when the user earlier
 * ticked the do-not-ask box. The static showIfNeeded decides whether a dialog is needed; if so, it
 * builds the dialog, shows it and then fills in the prompt text. onCreate inflates the layout and
 * wires the buttons. Confirming with the box ticked writes a flag to default storage, and later
 * calls of showIfNeeded read that flag.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import apputils.isContextAlive
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpTelroZoInteractConfirmBinding
import app.storage2.StorageManager

class CpTelroZoInteractConfirmDialog private constructor(
    context: Context,
    private val onConfirm: () -> Unit
) : AlertDialog(context) {

    companion object {
        const val PREF_KEY_NO_SHOW = "cp_sweet_nest_interact_no_confirm"

        /**
         * @return true 表示已弹出弹框等待用户确认，false 表示直接执行了 onConfirm 或 context 不可用
         */
        fun showIfNeeded(
            context: Context?,
            cost: Long,
            actionName: String,
            onConfirm: () -> Unit
        ): Boolean {
            // A free action (cost 0 or below) runs at once, before the context check below.
            if (cost <= 0L) {
                onConfirm()
                return false
            }
            // With a dead or null context the method returns false without calling onConfirm, so
            // the action is dropped.
            if (context == null || !context.isContextAlive()) return false

            val noShow = StorageManager
                .defaultStorage
                .getBoolean(PREF_KEY_NO_SHOW)
            if (noShow) {
                onConfirm()
                return false
            }

            val dialog = CpTelroZoInteractConfirmDialog(context, onConfirm)
            dialog.setCanceledOnTouchOutside(false)
            // show() must come before bindContent: show() triggers onCreate, which creates
            // binding. Called first, bindContent would find binding null and leave the prompt text
            // unset.
            dialog.show()
            dialog.bindContent(cost, actionName)
            return true
        }
    }

    private var binding: DialogCpTelroZoInteractConfirmBinding? = null

    private fun bindContent(cost: Long, actionName: String) {
        binding?.firstText?.text = "是否花费${cost}金币去$actionName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = DialogCpTelroZoInteractConfirmBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // AlertDialog may set these flags when its content has no text fields; clearing them lets
        // the window take focus and work with the input method.
        window?.clearFlags(
            android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        b.checkBox.isChecked = false

        b.secondLayout.setOnClickListener {
            b.checkBox.isChecked = !b.checkBox.isChecked
        }

        // Both close views dismiss without calling onConfirm, so cancelling skips the action.
        b.imageView.setOnClickListener { dismiss() }
        b.firstStateText.setOnClickListener { dismiss() }
        b.secondStateText.setOnClickListener {
            if (b.checkBox.isChecked) {
                // The flag is only written on confirm; closing with the box ticked stores nothing.
                StorageManager.defaultStorage.putBoolean(PREF_KEY_NO_SHOW, true)
            }
            dismiss()
            onConfirm()
        }
    }
}
