/*
 * Shows LiveEditDialog in a FragmentActivity and recreates the activity, as a configuration change
 * would. It then checks that the new activity's fragment manager restored a LiveEditDialog under
 * the same tag.
 */
package cn.com.elradex.live.businiss

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveEditDialogTest {

    @Test
    fun sheetShownWhileTheScreenRotatesComesBack() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        LiveEditDialog(activity) {}.show(activity.supportFragmentManager, "edittextDialog")
        // Idling runs the pending show transaction, so the dialog is in the fragment manager
        // before the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // controller.get() now returns the recreated activity, so the lookup runs in the new
        // fragment manager.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("edittextDialog")
        assertTrue(restored is LiveEditDialog)
    }
}
