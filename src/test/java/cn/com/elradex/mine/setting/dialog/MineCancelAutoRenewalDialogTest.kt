/*
 * Checks that the cancel-renewal confirmation survives recreation of its activity. It is shown on
 * a bare FragmentActivity and must be restored by the new activity's fragment manager under the
 * same tag.
 */
package cn.com.elradex.mine.setting.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.router.config.Router
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineCancelAutoRenewalDialogTest {

    @Test
    fun confirmShownWhileTheScreenRotatesComesBack() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        MineCancelAutoRenewalDialog {}.show(activity.supportFragmentManager, "cancelRenewal")
        // show commits its transaction later, so idling is what puts the dialog into the fragment
        // manager before the activity is rebuilt.
        shadowOf(Looper.getMainLooper()).idle()

        // recreate saves state, destroys the activity and builds a new one from that state. The
        // fragment manager must therefore be able to recreate the dialog from its saved state
        // alone.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The lookup uses the new activity that controller.get() now returns.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("cancelRenewal")
        assertTrue(restored is MineCancelAutoRenewalDialog)
    }
}
