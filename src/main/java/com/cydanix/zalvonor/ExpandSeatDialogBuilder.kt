package com.cydanix.zalvonor

import com.daltavia.core.uikit.component.DialogActions

class ExpandSeatDialogBuilder(
    val cost: Long,
    val fragment: ZalvonorFragment
) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        configureDialog(dialog)
    }

    /**
     * cost appears only in the title text; expandSeat receives no amount. Nothing runs if
     * zalvonorViewModel is null.
     */
    private fun configureDialog(dialog: DialogActions) {
        dialog.setTitle("你的关系位满了，是否花费${cost}金币扩位置组关系？")
        dialog.setMessage("扩位置")
        dialog.setNote("算了")
        // Expands the current user's own relation seats
        dialog.setOnCancelListener {
            fragment.zalvonorViewModel?.expandSeat("")
        }
        dialog.setOnConfirmListener {}
    }
}
