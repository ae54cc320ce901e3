/*
 * Opens the route /ext/gift/send/cp_task through PartRouteOpener and shows the resulting dialog in
 * a Robolectric FragmentActivity. It then checks that the dialog's child fragments contain exactly
 * one GiftEffectFragment and that its view was created. ShadowMMKV shadows MMKV, and Robolectric
 * instruments the xlog log package.
 */
package com.daltavia.business.gift.exclude.dialog

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.cydanix.start.ShadowMMKV
import com.daltavia.business.gift.api.ui.GiftEffectFragment
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class ExtCpTaskSendGiftDialogTest {

    /** The CP-task send-gift dialog (/ext/gift/send/cp_task) places the gift effect overlay in its effect container. */
    @Test
    fun sendGiftDialogHoldsTheGiftEffectOverlay() {
        val dialog = open("/ext/gift/send/cp_task").dialog!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // showNow commits the dialog synchronously. executePendingTransactions then runs any child
        // transactions queued while the dialog built its view, so the effect fragment is attached
        // before the lookup.
        dialog.showNow(activity.supportFragmentManager, "cp_task")
        dialog.childFragmentManager.executePendingTransactions()
        val effect = dialog.childFragmentManager.fragments.filterIsInstance<GiftEffectFragment>().single()
        assertNotNull(effect.view)
    }
}
