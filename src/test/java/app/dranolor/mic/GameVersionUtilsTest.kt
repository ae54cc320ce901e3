/*
 * Checks that a game's minimum app version is compared with the installed app's versionName. The
 * game is supported when its minimum is at most the app version, and always when the game gives
 * none. appVersion initializes AppGlobals with the test application, then sets the version name
 * through Robolectric's package manager shadow.
 */
package app.dranolor.mic

import android.app.Application
import app.common3.AppGlobals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameVersionUtilsTest {

    private fun appVersion(name: String) {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = name
    }

    @Test
    fun gameNeedsAnAppVersionAtLeastItsMinimum() {
        appVersion("1.3.0")
        assertTrue(GameVersionUtils.isVersionSupported("1.2.3"))
        assertTrue(GameVersionUtils.isVersionSupported("1.3.0"))
        assertFalse(GameVersionUtils.isVersionSupported("1.3.1"))
        assertFalse(GameVersionUtils.isVersionSupported("2.0.0"))
        assertTrue(GameVersionUtils.isVersionSupported(null))
    }

    @Test
    fun buildSuffixJoinsThePatchButOnlyItsFirstThreeDigitsCount() {
        appVersion("5.10.100-25")
        // Per the test's name, the -25 suffix joins the patch and only the first three digits of
        // that count, so with app 5.10.100-25 a minimum of 5.10.100 is met and 5.10.101 is not.
        assertTrue(GameVersionUtils.isVersionSupported("5.10.100"))
        assertFalse(GameVersionUtils.isVersionSupported("5.10.101"))
    }
}
