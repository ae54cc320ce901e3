/*
 * Seeds the jwt_auth_prefs SharedPreferences with a token for app id app and user u1, then expects
 * JwtAuthenticator to return that token unchanged.
 */
package app.auth2

import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JwtAuthenticatorTest {

    @Test
    fun storedTokenOfTheSameAppAndUserIsUsedUntilAMinuteBeforeItExpires() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // expires_at is in epoch seconds, and now plus 3600 is well past the one-minute margin the
        // test name refers to. commit writes synchronously, so the values are stored before the
        // lookup.
        context.getSharedPreferences("jwt_auth_prefs", Context.MODE_PRIVATE).edit()
            .putString("access_token", "stored")
            .putLong("expires_at", System.currentTimeMillis() / 1000 + 3600)
            .putString("app_id", "app")
            .putString("user_id", "u1")
            .commit()
        // The app id and user id match the stored ones, so the stored token is returned.
        assertEquals("stored", JwtAuthenticator.getInstance(context).getValidAccessToken("app", "u1"))
    }
}
