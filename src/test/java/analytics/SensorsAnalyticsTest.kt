/*
 * Runs the analytics SDK inside Robolectric and reads back both the properties each event is given
 * and the list of tracked event names kept by SensorsDataAPI.
 */
package analytics

import android.app.Application
import analytics.event2.AnalyticsEvent
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import app.analytics3.AnalyticsSdk
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensorsAnalyticsTest {

    @Test
    fun eventsAreSentWithThePageTheyHappenOnAndTheOneBefore() {
        AnalyticsSdk.initialize(RuntimeEnvironment.getApplication(), AnalyticsSdk.SdkConfig())
        val tracker = AnalyticsSdk.accountService
        tracker.track(PopupExposeEvent().title("Home"))
        tracker.track(PopupExposeEvent().title("Gift"))
        val click = PopupClickEvent().popupButtonContent("send")
        tracker.track(click)

        // The click takes the title of the latest expose event, "Gift", as $title, and the one
        // before it, "Home", as common_refer_page.
        assertEquals("Gift", click.properties.getString("\$title"))
        assertEquals("Home", click.properties.getString("common_refer_page"))
        assertTrue(click.properties.getBoolean("\$is_first_time"))
        // The three track calls add three names in order, so the last three entries must be
        // exactly these.
        assertEquals(
            listOf("common_popup_expose", "common_popup_expose", "common_popup_click"),
            SensorsDataAPI.sharedInstance().trackedEvents.takeLast(3)
        )
    }

    @Test
    fun blankValuesAndEmptyNamesAreNotSent() {
        // The blank value " " for room_id is dropped, as is the empty name; the third argument,
        // true, puts "from" into the encrypt set.
        val event = AnalyticsEvent("room_enter").put("room_id", " ").put("", "x").put("from", "home", true)
        assertFalse(event.properties.has("room_id"))
        assertEquals(setOf("from"), event.getEncryptProperties())

        AnalyticsSdk.initialize(RuntimeEnvironment.getApplication(), AnalyticsSdk.SdkConfig())
        // An event whose name is blank adds nothing to the tracked list, so its size stays the
        // same.
        val before = SensorsDataAPI.sharedInstance().trackedEvents.size
        AnalyticsSdk.accountService.track(AnalyticsEvent(" "))
        assertEquals(before, SensorsDataAPI.sharedInstance().trackedEvents.size)
    }
}
