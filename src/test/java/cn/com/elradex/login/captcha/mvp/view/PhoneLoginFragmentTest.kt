/*
 * Checks the number field on the phone login screen. A PhoneLoginFragment is added to a bare
 * FragmentActivity, and its EditText and submit button are then driven directly. screen
 * initializes the router before it builds the activity and the fragment.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.com.elradex.login.captcha.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.router.config.Router
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class PhoneLoginFragmentTest {

    private fun screen(): PhoneLoginFragment {
        Router.initialize(RuntimeEnvironment.getApplication(), null) // as the program's start does
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PhoneLoginFragment()
        // commitNow brings the fragment up to a created view before it returns, so requireView
        // works straight after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun elevenDigitMobileNumberIsSpacedAndEnablesNext() {
        val f = screen()
        val phone = f.requireView().findViewById<EditText>(R.id.et_captcha)!!
        val next = f.requireView().findViewById<TextView>(R.id.btn_submit)!!
        phone.setText("13812345678")
        // Eleven digits are shown grouped 3-4-4 with spaces, so 13812345678 reads as 138 1234
        // 5678.
        assertEquals("138 1234 5678", phone.text.toString())
        assertTrue(next.isEnabled)
        // A number of the same length that starts with 2 leaves the button disabled, so length
        // alone does not enable it.
        phone.setText("23812345678")
        assertFalse(next.isEnabled)
    }

    @Test
    fun aSpaceTypedAfterTheDigitsIsDropped() {
        val f = screen()
        val phone = f.requireView().findViewById<EditText>(R.id.et_captcha)!!
        phone.setText("138 1")
        // A space appended after "138 1" must leave the text as it was.
        phone.text.append(" ")
        assertEquals("138 1", phone.text.toString())
    }
}
