/*
 * Inflates LoginFragmentGuideBinding against a detached FrameLayout and checks that its content
 * and phone group fields hold the views with the matching ids.
 */
package cn.com.elradex.login.api.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.elradex.login.api.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFragmentGuideBindingTest {

    @Test
    fun theContentAndPhoneGroupsHoldTheirOwnViews() {
        val context = RuntimeEnvironment.getApplication()
        // With attachToParent false, the parent only supplies layout params, and the root is not
        // added to it.
        val binding = LoginFragmentGuideBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        assertEquals(R.id.content_group, binding.contentGroup.id)
        assertEquals(R.id.phone_group, binding.phoneGroup.id)
    }
}
