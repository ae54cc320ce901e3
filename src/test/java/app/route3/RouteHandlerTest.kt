/*
 * Tests the authentication routes through a recording Screen installed as the navigator. The error
 * route shows a tip dialog whose text depends on the error and scene, whether they are passed as
 * parameters or inside an ApiResult. The new-auth route opens IdentityAuthDialog. Every call goes
 * through route(), which navigates and then drains the main looper so posted work reaches Screen.
 * tipText reads the tip's private text by reflection and calls its dismiss listener, which the
 * base dialog class holds as a function field.
 */
package app.route3

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.auth.ui.IdentityAuthDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteHandlerTest {

    /** Stands in for the main container: records the dialogs it is asked to show. */
    private class Screen : Navigator {
        val shown = mutableListOf<Fragment>()
        override val fragmentManager: FragmentManager? = null
        override fun navigate(builder: NavigationRequest) { shown += builder.fragment!! }
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) { shown += dialog }
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = null
    }

    private val screen = Screen()

    @Before
    fun setUp() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        NavigatorHolder.install(screen)
    }

    /** The tip's text; the tip is then dismissed, so the next auth tip may show. */
    @Suppress("UNCHECKED_CAST")
    private fun tipText(dialog: Fragment): String? {
        assertEquals("GotoAuthTipDialog", dialog.javaClass.simpleName)
        // getDeclaredField looks only at the dialog's own class, so mContent must be declared
        // there and not inherited, or NoSuchFieldException fails the test.
        val text = dialog.javaClass.getDeclaredField("mContent").apply { isAccessible = true }.get(dialog) as String?
        (BaseDialogFragment::class.java.getDeclaredField("mDialogDismissListener").apply { isAccessible = true }
            .get(dialog) as () -> Unit).invoke()
        return text
    }

    private fun route(path: String, vararg params: Pair<String, Any?>) {
        Router.navigateWithParams(path, *params)
        // The main looper is idled because the route's work may be posted. Without it, shown could
        // still be empty when the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun authErrorRouteShowsTheAuthTipWithTheRealNameTextForAVideoOnlyError() {
        // fvbioonly with scene live must pick the expected text, and single() also checks that
        // exactly one dialog was shown.
        route("/authentication/dialog", "error" to "fvbioonly", "scene" to "live")
        assertEquals("为保证信息真实，请完成「实名认证」", tipText(screen.shown.single()))
    }

    /** The API error handlers send the server's reply as api_result: its error and scene reach the tip. */
    @Test
    fun authErrorRouteReadsTheServersReplyWhenTheErrorComesAsApiResult() {
        // The server reply is passed as a single api_result value instead of separate error and
        // scene parameters. The route must read both fields from it to choose this text.
        route("/authentication/dialog", "api_result" to ApiResult().apply { error = "need_face"; scene = "live" })
        assertEquals("为保证信息真实，请完成「身份验证」", tipText(screen.shown.single()))
    }

    @Test
    fun newAuthRouteSendsATwoFactorSceneToTheIdentityDialog() {
        // source and error are passed too, but the test checks only the dialog's class, not what
        // the dialog receives.
        route("/new/auth/dialog", "scene" to "two_factor", "source" to 2, "error" to "e")
        assertEquals(IdentityAuthDialog::class.java, screen.shown.single().javaClass)
    }
}
