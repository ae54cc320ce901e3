/*
 * Drives the gift panel's piece tab inside a room screen. StandIn signs in and answers the API, a
 * FragmentActivity hosts PublicLiveFragment for room 301, and a Navigator installed through
 * NavigatorHolder shows dialogs on that activity. The test opens the gift panel, switches to the
 * piece tab, presses compose on a full piece and waits for the reloaded list. It then checks the
 * compose request's item_id and the gift shown. The finally block clears the screen, float view,
 * presenter and current room, which are shared state.
 */
package app.gift.panel

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.api.room.DranoLorApi
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.business.gift.view.panel.R as GiftR
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.daltavia.core.rtc.RtcService
import dranolor.room.DranoLorFloatHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftPieceJobsTest {

    /**
     * In room 301 the gift panel's piece tab shows the member's pieces; pressing compose on a piece whose
     * count is full (5/5) spends the pieces, and the reloaded tab shows 0/5 and the made gift (城堡 x1).
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun composingAFullPieceMakesItsGift() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // container() installs the Navigator before any screen exists, so dialogs the screen opens
        // land on this activity's fragment manager.
        val activity = container()
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        // The joined room is both set as DranoLorState.currentRoom and passed to the screen as
        // room_info, so the screen and the shared state hold the same room.
        val room = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
        DranoLorState.currentRoom = room
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) }
        }
        // commitNow attaches the screen synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        try {
            screen.requireView().findViewById<View>(R.id.ivGift).performClick()
            // The panel is added under the tag gift_room_panel; waiting for its view keeps the
            // test from reading it before it exists.
            StandIn.until { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
            val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!.requireView()
            // Finds the piece cell showing a text. It lays out the window, finds the shown
            // TextView with exactly that text, then walks up the parents until one contains
            // ivPieceCompose, which marks a cell. It returns null if either step finds nothing.
            fun cell(text: String): View? {
                val root = activity.window.decorView
                // Measuring and laying out the whole window at 1080 by 2340 on each call lets
                // lists in the panel lay out their current items before the search.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 2340)
                var view: View? = shown(panel, text)
                while (view != null && view.findViewById<View>(GiftR.id.ivPieceCompose) == null) view = view.parent as? View
                return view
            }
            // label_fifth is the tab that shows pieces in this test.
            panel.findViewById<View>(GiftR.id.label_fifth).performClick()
            // Progress 5/5 marks a piece with a full count, the only state in which compose is
            // pressed here.
            StandIn.until { cell("进度：5/5") != null }
            cell("进度：5/5")!!.findViewById<View>(GiftR.id.ivPieceCompose).performClick()
            // After compose, both the emptied piece (0/5) and the made gift (x1) must show; each
            // poll lays the window out again through cell.
            StandIn.until { cell("进度：0/5") != null && cell("x1") != null }
            // The compose request is read back from the server by its method and path, and its
            // item_id field must be "701".
            assertEquals("701", server.lastRequest("POST /member-asset/v1/gift_piece_compose", 0)!!.fields.get("item_id").asString)
            assertEquals("城堡", (cell("x1")!!.findViewById<TextView>(GiftR.id.giftItemDesc)).text.toString())
        } finally {
            // Cleanup runs even when an assertion fails, so later tests start with no screen,
            // float view, presenter or current room.
            activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given text;
     * other views are skipped, and groups are searched child by child in order.
     */
    private fun shown(view: View, text: String): View? =
        if (view is TextView) view.takeIf { it.isShown && it.text.toString() == text }
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), text) } }

    /** The app's container over a new activity, as the room tests use it: dialogs shown over the screen that asks. */
    private fun container(): FragmentActivity {
        PartRouteOpener.record {}
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only fragmentManager and showDialog do anything here; navigation calls are ignored, and
        // no fragment is ever reported as current or contained.
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            // Every dialog is shown at once with showNow under the tag "dialog", on the given
            // manager or, when none is given, on the activity's own.
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(fragmentManager ?: activity.supportFragmentManager, "dialog")
        })
        return activity
    }
}
