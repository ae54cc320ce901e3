/*
 * Checks that the kick-out notice is restored after its activity is recreated and still shows its
 * time. It is shown on a bare FragmentActivity with a time in epoch milliseconds. The time must
 * therefore survive the saved state, not only the constructor call.
 */
package cn.com.elradex.ui.kickout

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.router.config.Router
import cn.com.elradex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KickOutDialogTest {

    @Test
    fun noticeShownWhileTheScreenRotatesComesBackWithItsTime() {
        // The time is in epoch milliseconds, as passed to Date.
        val time = 1_700_000_000_000L
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        KickOutDialog(time).show(activity.supportFragmentManager, "kickOut")
        // Idling lets the show transaction commit before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val restored = controller.get().supportFragmentManager.findFragmentByTag("kickOut")
        assertTrue(restored is KickOutDialog)
        // requireView reads the restored instance's own view, which is built after recreation.
        val message = restored!!.requireView().findViewById<TextView>(R.id.message_tv).text.toString()
        // The displayed text is passed as the failure message so that a mismatch shows what was
        // shown. contains allows other words around the yyyy-MM-dd HH:mm:ss timestamp, which is
        // formatted in the JVM's default zone and locale.
        assertTrue(message, message.contains(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))))
    }
}
