/*
 * Opens the guest login route with a navigator that captures the page it is handed, then shows
 * that page in an activity and checks its phone field. Eleven digits must be formatted in 3-4-4
 * groups and enable the submit button. One digit fewer must disable the button again.
 */
package cn.com.elradex.login.api.mvp.view.tourist

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import cn.com.elradex.login.captcha.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class TouristPhoneLoginFragmentTest {

    /** Opens the guest login route and keeps the page the program's navigator is handed (the test's own navigator). */
    private fun openGuestLogin(): Fragment? {
        // Set by navigate or setEntryPoint, whichever the route calls.
        var page: Fragment? = null
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager? get() = null
            override fun navigate(builder: NavigationRequest) { page = builder.fragment }
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) { page = fragment }
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {}
        })
        // The navigator is installed before the router is initialized, and the route call below
        // reaches it.
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        // No looper idling follows, so the page must be handed over before navigate() returns, or
        // openGuestLogin returns null.
        Router.buildRoute("/login/captcha/tourist").navigate()
        return page
    }

    @Test
    fun guestLoginRouteOpensThePhoneEntryWhichAcceptsOnlyAMobileNumber() {
        val page = openGuestLogin()
        assertTrue(page is TouristPhoneLoginFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow creates the view at once, so findViewById works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
        // These ids come from the captcha module's R, imported above as R.
        val phone = page.requireView().findViewById<EditText>(R.id.code_input)!!
        val next = page.requireView().findViewById<TextView>(R.id.submit_button)!!
        phone.setText("13812345678")
        // The field inserts spaces, so its text differs from what was set.
        assertEquals("138 1234 5678", phone.text.toString())
        assertTrue(next.isEnabled)
        // Ten digits are too short, so the button turns off again.
        phone.setText("1381234567")
        assertFalse(next.isEnabled)
    }
}
