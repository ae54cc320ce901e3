/*
 * Inflates the generated binding against the test application. It checks that topDivider is the
 * layout's view_line1 and that bottomDivider is its view_divide.
 */
package cn.com.elradex.mine.setting.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.elradex.mine.setting.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentMineBindingAlipayBindingTest {

    @Test
    fun theTopDividerIsTheLineUnderTheToolbarAndTheBottomOneTheLowerDivider() {
        val context = RuntimeEnvironment.getApplication()
        // The FrameLayout is passed as the parent with attach set to false, so layout params
        // resolve but nothing is added to it.
        val binding = FragmentMineBindingAlipayBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        assertEquals(R.id.view_line1, binding.topDivider.id)
        assertEquals(R.id.view_divide, binding.bottomDivider.id)
    }
}
