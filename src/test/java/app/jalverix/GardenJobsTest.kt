package app.jalverix

import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.garden.api2.GardenApi
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.daltavia.core.rtc.RtcService
import com.velneto.game.mining.dialog.GameBeStolenListDialog
import com.velneto.game.mining.dialog.GardenGameDialog
import dranolor.room.DranoLorFloatHelper
import com.velneto.game.mining.bean.GardenGameInfoBean.LandStatus
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GardenJobsTest {

    private fun animations(scale: Float) =
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, scale))

    /** The garden's ripe land is picked into its gold, and a seed planted on the picked land grows there. */
    @Test
    fun pickTheRipeLandAndPlantASeed() = StandIn.run {
        StandIn.signIn("1001", "token")
        runBlocking {
            val garden = GardenGameDataRepository.requestGameInfo()!!
            assertTrue(garden.canClaim())
            val picked = GardenGameDataRepository.requestPick("1001")
            assertEquals(garden.goldVal + picked.goldVal, GardenGameDataRepository.requestGameInfo()!!.goldVal)
            val seed = GardenApi.create().mySeeds().seeds!!.first { !it.isLocked }
            GardenApi.create().plantSeed(seed.id)
            val land = GardenGameDataRepository.requestGameInfo()!!.lands!!.first { it.seedType == seed.id }
            assertEquals(LandStatus.Planted, land.landStatus)
            assertEquals(seed.ripeningTimeS, land.ripeningTimeS - land.plantTimeS)
        }
    }

    /**
     * In room 301 the garden entry opens the garden: its lands drawn with their flower (no throw), and
     * its 收取 picks the ripe land into the garden's gold, and its 种植 plants a seed there; its 上麦 seats the member.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theRoomsGardenOpensPicksAndPlants() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        PartRouteOpener.record {} // the router and the app's globals, as the start sets them up
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(object : Navigator { // the app's container: dialogs over the screen that asks
            override val fragmentManager: FragmentManager get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(fragmentManager ?: activity.supportFragmentManager, "dialog")
        })
        val room = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
        DranoLorState.currentRoom = room
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        System.setProperty("robolectric.areWindowsMarkedVisible", "true") // the dialogs' windows shown, as a phone shows them
        try {
            val gold = runBlocking { GardenGameDataRepository.requestGameInfo()!!.goldVal }
            screen.requireView().findViewById<View>(com.cydanix.dranolor.dranolor_api.R.id.miningGameNotifyView).performClick()
            StandIn.until { screen.childFragmentManager.findFragmentByTag("dialog") is GardenGameDialog }
            val claim = screen.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<TextView>(resources.R.id.hintText)
            StandIn.until { claim.text.toString() == "收取" }
            animations(0f) // animations off, as the phone's setting turns them (the seed guide's hand bounces for ever)
            claim.performClick()
            StandIn.until { server.requests().any { it.path == "/v1/garden/pick" } }
            // who stole from the land shows first, over the garden; its 收下 takes the rest in
            val gardenDialog = screen.childFragmentManager.findFragmentByTag("dialog")!!
            StandIn.until { gardenDialog.childFragmentManager.findFragmentByTag("dialog") is GameBeStolenListDialog }
            gardenDialog.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<View>(res.R.id.tvGet).performClick()
            // the picked land's seeds open by themselves (a garden of grade 3 guides to them); where they have not yet
            // opened, its 种植 opens them, as a user presses it; a seed's tap plants it
            StandIn.untilTimePasses(Duration.ofMillis(16)) { claim.text.toString() == "种植" }
            assertTrue(runBlocking { GardenGameDataRepository.requestGameInfo()!!.goldVal } > gold)
            val garden = screen.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
            val seedsShown = { garden.findViewById<RecyclerView>(resources.R.id.plantList)?.run { isShown && childCount > 0 } == true }
            var pressed = SystemClock.uptimeMillis()
            // (under load, a layout that the panel asks for while its window lays out can stay pending under Robolectric, every
            // view up to the window marked to lay out and the window never told: the window is told, as a phone's next frame does)
            StandIn.untilTimePasses(Duration.ofMillis(50)) { // a user who sees no seeds presses 种植 again, past the double tap guard
                if (!seedsShown() && SystemClock.uptimeMillis() - pressed > 1_100) { claim.performClick(); garden.rootView.parent?.requestLayout(); pressed = SystemClock.uptimeMillis() }
                seedsShown()
            }
            val seeds = garden.findViewById<RecyclerView>(resources.R.id.plantList)
            val seed = (0 until seeds.childCount).map { seeds.getChildAt(it).findViewById<View>(res.R.id.contentContainer) }.first { it.hasOnClickListeners() } // an unlocked seed
            assertTrue(seed.height > 0 && seed.getGlobalVisibleRect(Rect())) // its row has a height on the screen, where a user taps it
            seed.performClick()
            StandIn.until { server.requests().any { it.path == "/v1/garden/plant" } }
            assertTrue(runBlocking { GardenGameDataRepository.requestGameInfo()!!.lands!!.any { it.landStatus == LandStatus.Planted } })
            // off the seats, the garden's 上麦 applies for the room's first free seat (2)
            val onMic = screen.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<TextView>(resources.R.id.entryOnMic)
            assertTrue(onMic.isShown && onMic.width > 0 && onMic.text.toString() == "上麦")
            Thread.sleep(1_100)
            onMic.performClick()
            StandIn.until { server.requests().any { it.path == "/v1/room_intimate/mic_apply" } }
            val seated = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
            assertEquals(2, seated.mic_areas!!.first { it.uid == "1001" }.mic_num)
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
            animations(1f)
            activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }
}
