/*
 * Checks that H5UrlProvider picks its host from the application's debuggable flag on each read of
 * the URL. The test clears FLAG_DEBUGGABLE and expects one host, then sets the flag on the same
 * instance and expects the other. A value cached at the first lookup would therefore fail the
 * second assert.
 */
package app.h5

import android.app.Application
import android.content.pm.ApplicationInfo
import app.common3.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class H5UrlProviderTest {

    @Test
    fun hostFollowsTheDebugFlagOnEveryLookup() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        // Clearing the one bit with and plus inv leaves every other flag as it was.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertEquals(
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/shop/index.html",
            H5UrlProvider.instance.cpDiaryShopUrl
        )
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertEquals(
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/shop/index.html",
            H5UrlProvider.instance.cpDiaryShopUrl
        )
    }
}
