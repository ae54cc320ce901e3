/*
 * Checks, under Robolectric, that the echo routes resolve to their fragments through
 * PartRouteOpener.open. Each test opens a path and checks the type of the page it yields. The
 * encounter test also checks an argument passed along the route.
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
import com.cydanix.feature.echo.echo_api.encounter.EncounterMatchingFragment
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristBoxAndCardFragment
import com.cydanix.feature.echo.echo_api.ui.BoxAndCardFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlayFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class EchoApiModuleTest {

    @Test
    fun partyTabAndEncounterMatchOpenWithTheirArguments() {
        assertTrue(open("/main_together_play").page is TogetherPlayFragment)
        val match = open("/encounter/match", "from" to "home").page
        assertTrue(match is EncounterMatchingFragment)
        // open passes "from" to "home" as a pair, and the test reads it back from the fragment's
        // arguments Bundle, so the route must carry the pair into arguments. The !! fails the test
        // with a NullPointerException if no page or no arguments came back.
        assertEquals("home", match!!.arguments!!.getString("from"))
    }

    @Test
    fun guestTabOpensTheGuestBoxAndCardPage() {
        assertTrue(open("/tourist/main_box_and_card").page is TouristBoxAndCardFragment)
    }

    @Test
    fun memberTabOpensTheBoxAndCardPage() {
        assertTrue(open("/main_box_and_card").page is BoxAndCardFragment)
    }
}
