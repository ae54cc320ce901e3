/*
 * Checks that a POP_FIRST_PAY socket message, handled while GardenGameDialog is up, leads to a
 * FirstChargeGuideDialog with popup_source "auto_upgarde". The test first sets up the app globals,
 * the router, a recording Navigator and a local ApiServer, then adds the garden dialog to an
 * activity. It then hands the message straight to the socket manager's private listener and polls
 * until the guide has been passed to the Navigator.
 */
package com.velneto.game.mining.component.subcomponent

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.im.wss.WssMessageHandler
import app.router.config.Router
import app.wss.WssMessageManager
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.start.ShadowMMKV
import com.cydanix.zalvonor.dialog.FirstChargeGuideDialog
import com.velneto.game.mining.dialog.GardenGameDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class GardenGameEntryComponentTest {

    /** A POP_FIRST_PAY push while the garden is up opens the first-charge guide, as an automatic pop. */
    @Test
    fun firstPayPushOpensTheFirstChargeGuide() {
        val application = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(application)
        Router.initialize(application, null)
        val shown = mutableListOf<DialogFragment>()
        // This Navigator has no fragment manager and shows nothing: showDialog only records each
        // dialog so the test can inspect what the app asked to show.
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager? get() = null
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {
                shown += dialog
            }
        })
        // Points HTTP calls at a local ApiServer whose data comes from the documents.json asset.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val garden = GardenGameDialog.newInstance()
        // commitNow adds the dialog synchronously and the idle runs its posted main-thread work,
        // so the garden is up before the message arrives.
        activity.supportFragmentManager.beginTransaction().add(garden, "garden").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The listener is a private field of the WssMessageManager object, read by reflection so
        // the message can reach it without a socket.
        val listener = WssMessageManager::class.java.getDeclaredField("wssListener")
            .apply { isAccessible = true }.get(WssMessageManager) as WssMessageHandler
        listener.handleMessage("{\"msgType\":\"POP_FIRST_PAY\"}", WssMsgWrapper("im", "POP_FIRST_PAY", "{}"))
        val until = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, sleeping 20 ms and idling the main looper each round, because
        // the handling may finish off the main thread and post back to it.
        while (shown.none { it is FirstChargeGuideDialog } && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // single() fails the test unless the guide was handed to the Navigator exactly once.
        val guide = shown.filterIsInstance<FirstChargeGuideDialog>().single()
        val source = FirstChargeGuideDialog::class.java.getDeclaredField("popup_source").apply { isAccessible = true }
        assertEquals("auto_upgarde", source.get(guide))
        garden.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }
}
