/*
 * Keeps a single matching dialog open. show dismisses any current dialog before creating and
 * showing a new one, and the other calls forward to whichever dialog is current.
 */
package com.cydanix.dranolor.dranolor_api.gamematch

import app.event.bus.EventBusProxy
import app.event.model.SourceEvent
import app.dranolor.dialog.NavigatorHolder
import app.task3.Threads
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.GameMatchExtras

// 弹窗匹配，为了避免多次打开弹窗，这里单例控制

object GMMatchingManager {

    private var currentDialog: GMMatchingDialog? = null

    fun appendAiMembers(aiMembers: List<DranoLorMember>?) {
        currentDialog?.appendAiMembers(aiMembers)
    }

    fun dismiss() {
        currentDialog?.dismissAllowingStateLoss()
        // Clearing the reference turns later appendAiMembers and refreshSeats calls into no-ops
        // until the next show.
        currentDialog = null
    }

    fun show(gameMatchExtras: GameMatchExtras) {
        currentDialog?.dismissAllowingStateLoss()

        val closeAction = CloseAction()

        currentDialog = GMMatchingDialog.create(gameMatchExtras, closeAction)

        currentDialog?.let { NavigatorHolder.showDialog(it) }
    }

    fun refreshSeats() {
        currentDialog?.updateSeats()
    }

    /**
     * Given to each dialog as its close callback. It posts the close_game_match event, then
     * dismisses that dialog after 100 ms.
     */
    private class CloseAction : (GMMatchingDialog) -> Unit {
        override fun invoke(dialog: GMMatchingDialog) {
            EventBusProxy.post(SourceEvent("close_game_match"))
            Threads.runOnMainDelayed(100, DismissAction(dialog))
        }

        private class DismissAction(private val dialog: GMMatchingDialog) : () -> Unit {
            override fun invoke() {
                dialog.dismissAllowingStateLoss()
            }
        }

    }
}
