/*
 * Tests TeenModelPasswordFragment in three ways. The first calls closeTeenModelState directly and
 * catches the events it posts. The second posts AuthSuccessEvent to an attached close page and
 * records its navigation through a Proxy navigator. The third drives MainActivity from the mine
 * tab through turning teen mode on and off against StandIn's server. That last test saves
 * NavigatorHolder's private navigator field, whether the socket service had started, and two
 * storage keys. It puts them back in its finally block so its changes do not carry into later
 * tests.
 */
package com.cydanix.member.setting.fragment.teen

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.event2.TeenModeManager
import app.storage2.StorageManager
import com.cydanix.MainActivity
import com.cydanix.R
import com.cydanix.home.MainFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.start.StandIn
import teen.api.TeenSettingApi
import wss.WssClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneB
import app.event2.TeenEventNoneG
import app.router.config.Router
import event.AuthSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class TeenModelPasswordFragmentTest {

    /** Stands in for the curfew and forty-minute limit pages, which close on these events. */
    class LimitPages {
        val received = mutableListOf<Any>()
        @Subscribe fun onCurfew(e: TeenEventNoneB) { received += e }
        @Subscribe fun onForty(e: TeenEventNoneG) { received += e }
    }

    @Test
    fun closingTeenModeClosesTheCurfewAndFortyLimitPages() {
        val pages = LimitPages()
        // Unregistered in finally so that a throwing call does not leave this subscriber on the
        // bus.
        EventBusProxy.register(pages)
        try {
            // Called on an unattached fragment, so posting needs no view or activity.
            TeenModelPasswordFragment.newCloseTeenModeInstance().closeTeenModelState()
        } finally {
            EventBusProxy.unregister(pages)
        }
        // Comparing lists checks that each event arrived exactly once, with the curfew event
        // first.
        assertEquals(listOf(TeenEventNoneB::class.java, TeenEventNoneG::class.java), pages.received.map { it.javaClass })
    }

    /** After a good ID check (/auth/start posts AuthSuccessEvent) the close page is replaced by a set-password page. */
    @Test
    fun authSuccessOnTheClosePageOpensSetPasswordWithItsResetMode() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val opened = mutableListOf<Fragment>()
        // Records the fragment of each navigate request. Every other method returns null, except
        // boolean ones, which return false, because null cannot unbox to a primitive boolean.
        NavigatorHolder.install(Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, m, a ->
            if (m.name == "navigate") (a[0] as NavigationRequest).fragment?.let { opened += it }
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Navigator)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TeenModelPasswordFragment.newCloseTeenModeInstance()
        // commitNow attaches the page at once, so it is live when the event is posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        try {
            EventBusProxy.post(AuthSuccessEvent())
            // Runs main-looper work due within 600 ms, so navigation posted with a delay up to
            // that long has run before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        } finally {
            activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        }
        // single() fails if the page navigated zero times or more than once.
        val next = opened.single() as TeenModelPasswordFragment
        assertEquals("mode_set_password", next.arguments!!.getString("page_mode"))
        assertEquals("mode_close_teen-null", next.arguments!!.getString("reset_mode"))
    }

    /**
     * From the member home: mine tab → settings → 青少年模式 → 开启 → a password twice. The stand-in keeps
     * the mode and the password, and the home comes back on its first tab (it opens the minimize route
     * until it stands on top again). Then 关闭 with a wrong password shows the hint, the right one turns
     * the mode off, and the home comes back again.
     */
    @Test
    @Config(instrumentedPackages = ["com.core.log.loglib.service.xlog"])
    fun teenModeTurnsOnFromTheSettingsAndOffWithItsPasswordAndTheHomeComesBack() = StandIn.run { server ->
        val app = RuntimeEnvironment.getApplication()
        // Private field read by reflection. The saved value is written back in the finally block.
        val navigator = NavigatorHolder::class.java.getDeclaredField("navigator").apply { isAccessible = true }
        val navigatorBefore = navigator.get(NavigatorHolder)
        val socketStarted = WssClient.serviceStarted
        StandIn.signIn("1001", "token")
        StorageManager.defaultStorage.putString("current_member_info", "{\"id\":\"1001\"}") // as login saves it
        // The socket address is taken from the server that StandIn.run hands in.
        StorageManager.notClearStorage.putString("pre_host_mi_wss", server.socket().url())
        Router.initialize(app, null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            val looper = shadowOf(Looper.getMainLooper())
            // Idles a second before looking up the view so delayed work has run, clicks, then runs
            // what the click posted. !! fails if the view is not in the window.
            fun press(id: Int) {
                looper.idleFor(Duration.ofSeconds(1))
                root.findViewById<View>(id)!!.performClick()
                looper.idle()
            }
            // No confirm button is pressed; setting the text alone moves the flow on.
            fun type(code: String) {
                root.findViewById<EditText>(R.id.password_input)!!.setText(code)
                looper.idle()
            }
            // indexOfFirst gives -1 if no tab has MemberMineFragment as its fragmentClass.
            // iv_icon_6 opens settings, then the teen mode row. The home is returned so its tab
            // can be checked later.
            fun openTeenSettings(): MainFragment {
                looper.idle()
                val home = NavigatorHolder.getCurrentFragment() as MainFragment
                home.binding!!.bottomNavigationBar.selectTab(home.presenter.tabLayout.tabs.indexOfFirst { it.fragmentClass == MemberMineFragment::class.java })
                press(R.id.iv_icon_6)
                press(R.id.itemTeenMode)
                return home
            }
            val home = openTeenSettings()
            press(R.id.switch_box)
            press(R.id.desc_text)
            StandIn.until { NavigatorHolder.getCurrentFragment() is TeenModelPasswordFragment }
            type("2468")
            type("2468")
            // Entering the same code twice brings the home back; position 0 means its first tab.
            StandIn.until { NavigatorHolder.getCurrentFragment() is MainFragment }
            assertEquals(0, home.binding!!.bottomNavigationBar.getCurrentPosition())
            // Pairing mode with passwd checks both fields of the last update_young_mode post in
            // one assert.
            val on = server.lastRequest("POST /members/v1/update_young_mode", 0)!!.fields
            assertEquals("1" to "2468", on["mode"].asString to on["passwd"].asString)
            val teen = StandIn.api(TeenSettingApi::class.java)
            assertEquals(true, teen.checkYoungMode().blockingFirst().data!!.has_set)

            openTeenSettings()
            assertEquals("关闭未成年人模式", root.findViewById<TextView>(R.id.desc_text)!!.text.toString())
            press(R.id.desc_text)
            StandIn.until { NavigatorHolder.getCurrentFragment() is TeenModelPasswordFragment }
            type("1357")
            // A wrong code must make hint_text visible before the right one is typed.
            StandIn.until { root.findViewById<View>(R.id.hint_text)!!.visibility == View.VISIBLE }
            type("2468")
            StandIn.until { NavigatorHolder.getCurrentFragment() is MainFragment }
            assertEquals("0", server.lastRequest("POST /members/v1/update_young_mode", 0)!!.fields["mode"].asString)
            assertEquals(true, teen.checkPasswd("2468").blockingFirst().data!!.result)
            assertFalse(teen.checkPasswd("1357").blockingFirst().data!!.result!!)
        } finally {
            // The activity is torn down before the timer, socket, navigator and storage keys are
            // released or put back.
            controller.pause().stop().destroy()
            TeenModeManager.disposeTimer()
            if (WssClient.serviceStarted && !socketStarted) WssClient.destroy(app)
            navigator.set(NavigatorHolder, navigatorBefore)
            StorageManager.notClearStorage.remove("pre_host_mi_wss")
            StorageManager.defaultStorage.remove("current_member_info")
        }
    }
}
