package com.cydanix.member.setting.fragment.teen

import android.app.Application
import android.os.Looper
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
        EventBusProxy.register(pages)
        try {
            TeenModelPasswordFragment.newCloseTeenModeInstance().closeTeenModelState()
        } finally {
            EventBusProxy.unregister(pages)
        }
        assertEquals(listOf(TeenEventNoneB::class.java, TeenEventNoneG::class.java), pages.received.map { it.javaClass })
    }

    /** After a good ID check (/auth/start posts AuthSuccessEvent) the close page is replaced by a set-password page. */
    @Test
    fun authSuccessOnTheClosePageOpensSetPasswordWithItsResetMode() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val opened = mutableListOf<Fragment>()
        NavigatorHolder.install(Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, m, a ->
            if (m.name == "navigate") (a[0] as NavigationRequest).fragment?.let { opened += it }
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Navigator)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TeenModelPasswordFragment.newCloseTeenModeInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        try {
            EventBusProxy.post(AuthSuccessEvent())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        } finally {
            activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        }
        val next = opened.single() as TeenModelPasswordFragment
        assertEquals("mode_set_password", next.arguments!!.getString("page_mode"))
        assertEquals("mode_close_teen-null", next.arguments!!.getString("reset_mode"))
    }
}
