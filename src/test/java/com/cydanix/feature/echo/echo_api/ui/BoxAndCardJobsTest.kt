/*
 * Opens the box-and-card page through the router against StandIn's server, signed in as member
 * 1001. It then polls until the wall list is visible and shows two given message texts. The shows
 * helper searches the whole view tree, so the test does not depend on which row layout holds a
 * text.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
class BoxAndCardJobsTest {

    /**
     * Depth first: a TextView matches only on its whole text, a ViewGroup matches if any child
     * does, and any other view never matches.
     */
    private fun shows(view: View, text: String): Boolean =
        if (view is TextView) view.text.toString() == text
        else view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    /** The box wall, opened through its route, asks the stand-in for its messages and shows them. */
    @Test
    fun theWallShowsItsMessages() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/main_box_and_card")
        PartRouteOpener.show(opened)
        val wall = opened.page!!.requireView().findViewById<RecyclerView>(R.id.rv_tt_wall)
        StandIn.until {
            // Each poll measures and lays the wall out at a fixed 1080 by 2000 pixels. This lets
            // the RecyclerView create and bind the rows the search looks through.
            wall.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            wall.layout(0, 0, 1080, 2000)
            wall.visibility == View.VISIBLE && shows(wall, "周末有人一起开黑吗？") && shows(wall, "想找个人聊聊电影")
        }
    }
}
