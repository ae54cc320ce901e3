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

    private fun tipText(dialog: Fragment): String? {
        assertEquals("GotoAuthTipDialog", dialog.javaClass.simpleName)
        return dialog.javaClass.getDeclaredField("mContent").apply { isAccessible = true }.get(dialog) as String?
    }

    private fun route(path: String, vararg params: Pair<String, Any?>) {
        Router.navigateWithParams(path, *params)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun authErrorRouteShowsTheAuthTipWithTheRealNameTextForAVideoOnlyError() {
        route("/authentication/dialog", "error" to "fvbioonly", "scene" to "live")
        assertEquals("为保证信息真实，请完成「实名认证」", tipText(screen.shown.single()))
    }

    @Test
    fun newAuthRouteSendsATwoFactorSceneToTheIdentityDialog() {
        route("/new/auth/dialog", "scene" to "two_factor", "source" to 2, "error" to "e")
        assertEquals(IdentityAuthDialog::class.java, screen.shown.single().javaClass)
    }
}
