/*
 * Shows WithdrawLimitTipsDialog in a plain FragmentActivity and presses its buttons.
 * bindDataAndAction runs before show, so the dialog already has its mode, text and callback when
 * its view is built. The single flag decides which of the two buttons is visible, and either
 * button dismisses the tip.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import res.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WithdrawLimitTipsDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(single: Boolean, onWithdraw: () -> Unit): WithdrawLimitTipsDialog {
        val dialog = WithdrawLimitTipsDialog().apply { bindDataAndAction(single, "limit reached", onWithdraw) }
        dialog.show(activity.supportFragmentManager, "tip")
        // Runs the transaction and idles the main looper so the dialog's view exists before
        // requireView is called.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun withdrawGoesOnAndClosesTheTip() {
        var went = 0
        val dialog = show(false) { went++ }
        val root = dialog.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.btnSingle)!!.visibility)
        root.findViewById<View>(R.id.btnWithdraw)!!.performClick()
        // Runs pending transactions again so the dismissal has removed the fragment before
        // findFragmentByTag is checked.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, went)
        assertNull(activity.supportFragmentManager.findFragmentByTag("tip"))
    }

    @Test
    fun singleButtonTipOnlyCloses() {
        var went = 0
        val dialog = show(true) { went++ }
        val root = dialog.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.btnWithdraw)!!.visibility)
        root.findViewById<View>(R.id.btnSingle)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // In single mode the callback never runs; the button only closes the tip.
        assertEquals(0, went)
        assertNull(activity.supportFragmentManager.findFragmentByTag("tip"))
    }
}
