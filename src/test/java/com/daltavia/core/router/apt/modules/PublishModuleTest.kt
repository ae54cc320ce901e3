/*
 * Checks the publishing routes. The new-publish and type pages open as pages, while the
 * after-publish guide route reaches the navigator's showDialog with
 * WidgetGuideBottomDialogFragment.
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
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.business.moment.publish.ui.publish.dialog.WidgetGuideBottomDialogFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class PublishModuleTest {

    @Test
    fun publishingPagesOpenByTheirRoutes() {
        assertTrue(open("/moment/publish_new").page is NewPublishFragment)
        assertTrue(open("/moment/type").page is PublicTypeFragment)
    }

    @Test
    fun afterPublishGuideIsShownAsADialog() {
        val opened = open("/widget/bottom/guide")
        assertTrue(opened.dialog is WidgetGuideBottomDialogFragment)
        // page is set only inside navigate, so null shows the guide route pushed no page alongside
        // its dialog.
        assertEquals(null, opened.page)
    }
}
