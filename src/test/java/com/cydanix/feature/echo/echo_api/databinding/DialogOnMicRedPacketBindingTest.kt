/*
 * Inflates the on-mic red packet dialog's view binding without attaching it. It checks that the
 * coverImage and iconImage fields hold the views that carry those ids, so the two fields are
 * neither swapped nor bound to other views.
 */
package com.cydanix.feature.echo.echo_api.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.feature.echo.echo_api.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogOnMicRedPacketBindingTest {

    @Test
    fun theCoverAndIconFieldsHoldTheCoverAndIconViews() {
        val context = RuntimeEnvironment.getApplication()
        // attachToRoot is false: the FrameLayout only supplies layout params for the root.
        val binding = DialogOnMicRedPacketBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        assertEquals(R.id.coverImage, binding.coverImage.id)
        assertEquals(R.id.iconImage, binding.iconImage.id)
    }
}
