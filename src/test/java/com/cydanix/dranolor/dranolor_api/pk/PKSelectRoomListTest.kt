/*
 * Opens the PK page's room-selection route through PartRouteOpener with a signed-in member and a
 * current room set in DranoLorState. It then polls until the list's first row contains a given
 * family name. The texts helper flattens a row's view tree into the strings its TextViews show.
 * The shared room state is cleared afterwards so later tests do not see it.
 */
package com.cydanix.dranolor.dranolor_api.pk

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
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
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "retrofit2"], qualifiers = "w360dp-h800dp")
class PKSelectRoomListTest {

    /**
     * Depth-first over the view tree: groups contribute their children's texts in child order,
     * TextViews contribute their text, and any other leaf contributes nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /** The PK page's family list (/public/live/pk/select_room_list, opened from room 301's PK page) lists the families that are live now, as the stand-in's pk_living_list answers. */
    @Test
    fun listsTheLiveFamilies() = StandIn.run {
        StandIn.signIn("1001", "token")
        // The page reads the current room when it opens, so the room has to be set before the
        // route is opened.
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "301"; mode = 20 }
        val opened = PartRouteOpener.open("/public/live/pk/select_room_list")
        val controller = PartRouteOpener.show(opened)
        val list = opened.page!!.requireView().findViewById<RecyclerView>(R.id.pk_select_room_recycler_view)
        // The rows arrive only after the asynchronous request completes, so the test polls instead
        // of asserting once.
        StandIn.until { list.childCount > 0 && "星光家族" in texts(list.getChildAt(0)) }
        // Destroys the shown page and resets the global current room so that no state leaks into
        // other tests.
        controller.destroy()
        DranoLorState.currentRoom = null
    }
}
