/*
 * Checks which dialog AuthManager.handleAuthResult opens for a failed auth result. It does this by
 * installing a Navigator that records every showDialog argument instead of showing anything.
 * Private fields of the dialogs are read by reflection, and their dismiss listener is invoked the
 * same way. The tests therefore depend on the field names mScene, mSource, mContent and
 * mDialogDismissListener.
 */
package app.auth

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.auth.ui.GotoAuthTipDialog
import com.daltavia.feature.auth.ui.IdentityAuthDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {

    private val dialogs = mutableListOf<DialogFragment>()

    @Before
    fun setUp() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        // A dynamic proxy implements every Navigator method: only showDialog records its first
        // argument, and the rest just return a default.
        val recorder = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "showDialog") dialogs += args[0] as DialogFragment
            // Methods returning a primitive boolean get false, because null cannot be unboxed to a
            // primitive; all other methods get null.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Navigator
        NavigatorHolder.install(recorder)
    }

    /**
     * getDeclaredField only finds fields declared on IdentityAuthDialog itself, not on its
     * superclasses.
     */
    private fun field(dialog: Any, name: String) =
        IdentityAuthDialog::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dialog)

    @Test
    fun twoFactorSceneGoesThroughTheGameAuthOnlyRouteToTheIdentityDialog() {
        // The map's scene and source, together with the content need_face, end up in the dialog's
        // mScene, mSource and mContent.
        AuthManager.handleAuthResult(1, "need_face", mapOf("scene" to "two_factor", "source" to 3))
        val dialog = dialogs.single()
        assertTrue(dialog is IdentityAuthDialog)
        assertEquals("two_factor", field(dialog, "mScene"))
        assertEquals(3, field(dialog, "mSource"))
        assertEquals("need_face", field(dialog, "mContent"))
    }

    /**
     * Calls the dismiss callback stored in BaseDialogFragment without a real window; the test
     * relies on this to let the next failure open a dialog again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun dismiss(dialog: DialogFragment) =
        (BaseDialogFragment::class.java.getDeclaredField("mDialogDismissListener").apply { isAccessible = true }
            .get(dialog) as () -> Unit).invoke()

    /** Other scenes get the auth tip dialog, one at a time: a second failure while it shows opens none. */
    @Test
    fun otherScenesGetTheAuthTipDialogInstead() {
        AuthManager.handleAuthResult(1, "need_face", mapOf("scene" to "chat"))
        AuthManager.handleAuthResult(1, "need_face", mapOf("scene" to "chat"))
        // The tip dialog goes through the main looper, so pending tasks are run before counting;
        // two calls still leave a single dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs.single() is GotoAuthTipDialog)
        dismiss(dialogs.single())
        AuthManager.handleAuthResult(1, "need_face", mapOf("scene" to "chat"))
        shadowOf(Looper.getMainLooper()).idle()
        // After the dismiss, a third call opens a second dialog. That dialog is dismissed too, so
        // the next test does not start with a tip dialog still counted as open.
        assertEquals(2, dialogs.size)
        dismiss(dialogs[1])
    }
}
