/*
 * Checks that posting a WebConfig on the event bus makes MainActivity show a
 * WebViewDialogFragment, tagged "web_dialog", in the child fragment manager of the page that the
 * current navigator reports as on top. The config's URL and three flags must be copied into the
 * dialog's arguments. The test hosts a bare Fragment as that top page, creates MainActivity, then
 * installs a Screen navigator that returns the fragment, and idles the main looper so the posted
 * work runs before the arguments are read.
 */
package com.cydanix

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.event.bus.EventBusProxy
import app.router.config.Router
import app.web.WebConfig
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// the log service's native load is a no-op in an instrumented package, as in ProgramStart
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class MainActivityTest {

    /** The main container with one page on top. */
    private class Screen(val top: Fragment) : Navigator {
        override val fragmentManager: FragmentManager? = null
        override fun navigate(builder: NavigationRequest) {}
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {}
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = top
    }

    /** The web dialog event's js / loading / title flags reach the dialog shown over the top page. */
    @Test
    fun webDialogEventOpensTheDialogWithItsFlags() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val top = Fragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, top).commitNow()
        // Only create() is called, so the activity runs onCreate but is never started or resumed.
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        NavigatorHolder.install(Screen(top)) // after onCreate, which installs the activity's own navigator
        try {
            // The three flags are positional, and the asserts below read them back as js, loading
            // and title in that order: false, false, true.
            EventBusProxy.post(WebConfig("https://h5.example.test/page", false, false, true))
            shadowOf(Looper.getMainLooper()).idle()
            val args = (top.childFragmentManager.findFragmentByTag("web_dialog") as WebViewDialogFragment).requireArguments()
            assertEquals("https://h5.example.test/page", args.getString(WebViewDialogFragment.KEY_URL))
            assertEquals(false, args.getBoolean(WebViewDialogFragment.KEY_JS_ENABLE))
            assertEquals(false, args.getBoolean(WebViewDialogFragment.KEY_SHOW_LOADING))
            assertEquals(true, args.getBoolean(WebViewDialogFragment.KEY_SHOW_TITLE))
        } finally {
            main.destroy() // unregisters and dismisses the web dialog
        }
    }
}
