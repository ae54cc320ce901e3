package com.cydanix.zalvonor

import com.daltavia.core.uikit.component.DialogActions

class TaExpandSeatDialogBuilder(
    val cost: Long,
    val fragment: ZalvonorFragment
) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        configureDialog(dialog)
    }

    /**
     * cost is only shown in the title. No request is sent if zalvonorViewModel is null.
     */
    private fun configureDialog(dialog: DialogActions) {
        dialog.setTitle("ta的关系位满了，是否花费${cost}金币帮ta扩位置组关系？")
        dialog.setMessage("扩位置")
        dialog.setNote("算了")
        // Expands the relation seats of the target member
        dialog.setOnCancelListener {
            // targetId is read when the listener fires, not when the dialog is built.
            fragment.zalvonorViewModel?.expandSeat(fragment.targetId)
        }
        dialog.setOnConfirmListener {}
    }
}
