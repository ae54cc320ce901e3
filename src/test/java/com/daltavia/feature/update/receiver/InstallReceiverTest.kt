/*
 * Calls InstallReceiver.onReceive directly with package-installer status intents, then reads any
 * started activity from the Robolectric shadow of the application. A pending-user-action status
 * that carries an EXTRA_INTENT must start that intent in a new task. With no such intent, even
 * when an apk_path extra points at a file that does not exist, or with a success status, nothing
 * is started.
 */
package com.daltavia.feature.update.receiver

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReceiverTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun installWaitingForTheUserOpensTheSystemConfirmationScreen() {
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        InstallReceiver().onReceive(app, Intent()
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, confirm))

        val started = shadowOf(app).nextStartedActivity
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", started.action)
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun pendingInstallWithoutConfirmationIntentOrApkStartsNothing() {
        val receiver = InstallReceiver()
        receiver.onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra("apk_path", app.filesDir.resolve("missing.apk").path))
        receiver.onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        // A null result means neither of the two calls started any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
