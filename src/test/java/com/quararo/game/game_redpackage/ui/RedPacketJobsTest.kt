/*
 * Drives the red-packet page against the StandIn server: signs in, opens the page by route, waits
 * for the balance, clicks the stage, confirms in the dialog, then checks the new balance three
 * ways: on screen, through RedPacketApi and in the raw wallet response. The Navigator must be
 * installed before the click, because it is what shows the page's dialog in the activity under the
 * tag "dialog". Each wait polls through StandIn.until because the page loads and updates
 * asynchronously.
 */
package com.quararo.game.game_redpackage.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import game.redpacket.api.RedPacketApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedPacketJobsTest {

    /** The red-packet page's exchange, confirmed in its dialog, turns the chosen stage into coins: the page's balance and the wallet read again show it. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theExchangeTurnsTheStageIntoCoins() = StandIn.run { server ->
        StandIn.signIn("1002", "token-1002")
        val opened = PartRouteOpener.open("/game/package/my_package")
        val activity = PartRouteOpener.show(opened).get()
        NavigatorHolder.install(object : Navigator { // shows the dialogs the page asks for, as the app's container does
            override val fragmentManager: FragmentManager? get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = opened.page
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(activity.supportFragmentManager, "dialog")
        })
        val page = opened.page!!.requireView()
        val balance = page.findViewById<TextView>(res.R.id.firstText)
        // Clicking before the server's balance "15" is bound would act on a page that is still
        // loading.
        StandIn.until { balance.text.toString() == "15" }
        page.findViewById<View>(res.R.id.firstStateLayout).performClick()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireDialog().window!!.decorView
        // Searches the dialog's views depth-first for a TextView whose whole text equals the given
        // string and returns null if there is none, so the !! below fails the test when the button
        // is missing.
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        find(dialog, "确认")!!.performClick()
        // The page shows 14.7 while the API's red_packet reads 1470, so the API counts hundredths:
        // 14.7 × 100 = 1470.
        StandIn.until { balance.text.toString() == "14.7" }
        assertEquals(1470L, StandIn.api(RedPacketApi::class.java).getRedPacketPreview().data()!!.red_packet)
        // The wallet is fetched with a plain URL connection that carries the token as its
        // Authorization header, outside the app's own clients.
        val wallet = java.net.URL(server.baseUrl() + "member-asset/v1/wallet/info").openConnection().apply { setRequestProperty("Authorization", "token-1002") }
        assertTrue(wallet.getInputStream().reader().readText().contains("\"gold\":1530"))
    }
}
