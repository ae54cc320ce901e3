/*
 * Checks BatteryOptimizationHelper against Robolectric's PowerManager and activity shadows. The
 * ignored-optimizations check must follow the shadow's flag for this package, and the request must
 * start the system settings action for this package and ask for a result.
 */
package com.cydanix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryOptimizationHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun appCountsAsWhitelistedOnlyWhenThePowerManagerSaysSo() {
        // A fresh shadow reports the package as not ignored, so this first assert shows that the
        // helper does not answer true on its own.
        assertFalse(BatteryOptimizationHelper.isBatteryOptimizationIgnored(app))
        val pm = app.getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(pm).setIgnoringBatteryOptimizations(app.packageName, true)
        assertTrue(BatteryOptimizationHelper.isBatteryOptimizationIgnored(app))
    }

    @Test
    fun requestFromAnActivityAsksForAResultForThisPackage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(activity)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The request code is pinned as the helper sends it; any result handler that tests the
        // code relies on this same number.
        assertEquals(12312, started.requestCode)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.intent.action)
        // The data is a package: URI built from this app's own package name, so the settings
        // screen targets this package and no other.
        assertEquals("package:${activity.packageName}", started.intent.dataString)
    }
}
