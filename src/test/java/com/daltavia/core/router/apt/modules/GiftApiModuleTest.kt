/*
 * Checks that the CP-task send-gift route opens as a dialog, not a page, by reading both slots of
 * what PartRouteOpener.open returns.
 */
package com.daltavia.core.router.apt.modules

import android.app.Application
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.daltavia.business.gift.exclude.dialog.ExtCpTaskSendGiftDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class GiftApiModuleTest {

    @Test
    fun cpTaskSendGiftIsShownAsADialog() {
        val opened = open("/ext/gift/send/cp_task")
        assertTrue(opened.dialog is ExtCpTaskSendGiftDialog)
        // The route must fill only the dialog slot; a page here would mean it also opened as a
        // page.
        assertEquals(null, opened.page)
    }
}
