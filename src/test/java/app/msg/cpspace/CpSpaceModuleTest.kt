/*
 * Runs the CpSpace module's routes and startup under Robolectric and checks what each one shows or
 * starts. Before each test the router is initialized with the application and a recording Screen
 * is installed as the navigator, so any dialog a route asks for lands in Screen.shown instead of a
 * real fragment container. ChatToBossHolder.data is cleared so a value left by one test cannot
 * bring up the love notice in another. Dialog tests navigate by route path and inspect the single
 * recorded fragment. The sync test points HTTP traffic at a local ApiServer loaded from the assets
 * file and waits for both the request and the callback.
 */
package app.msg.cpspace

import android.app.Application
import android.view.Gravity
import android.view.LayoutInflater
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.msg.contract.MsgListCallback
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import app.msg.util.ChatPageConfig
import app.msg.util.MsgSyncManager
import org.junit.Assert.assertTrue
import server.ApiServer
import java.nio.file.Paths
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat.ChatToBossHolder
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.cydanix.msg.msg_api.conversation.dialog.CpSpaceExpressLoveDialog
import com.cydanix.msg.msg_api.dialog.LoveNoticeDialog
import com.cydanix.msg.msg_common.msg.bean.ChatToBossData
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.daltavia.core.uikit.databinding.UikitFragmentCommonDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CpSpaceModuleTest {

    /** Stands in for the main container: records the dialogs it is asked to show. */
    private class Screen : Navigator {
        /**
         * Both navigate and showDialog append here in call order, so single() in a test fails if a
         * route shows nothing or more than one dialog.
         */
        val shown = mutableListOf<Fragment>()
        /**
         * No real FragmentManager exists here, and showDialog ignores whichever manager it is
         * given.
         */
        override val fragmentManager: FragmentManager? = null
        /**
         * The !! makes a navigation request without a fragment throw, failing the test instead of
         * being silently skipped.
         */
        override fun navigate(builder: NavigationRequest) { shown += builder.fragment!! }
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) { shown += dialog }
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        /**
         * Always false, so any code that asks whether a fragment is already present before showing
         * it will find none.
         */
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = null
    }

    private val screen = Screen()

    @Before
    fun setUp() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        // Installed after Router.initialize; JUnit builds a new test instance for each test, so
        // shown starts empty every time.
        NavigatorHolder.install(screen)
        ChatToBossHolder.data = null
    }

    @Test
    fun loveNoticeKeptWhileInTheLivePageIsShownOnceOnCheck() {
        ChatToBossHolder.data = ChatToBossData()
        // With data set, the first navigation shows LoveNoticeDialog and clears the holder, so the
        // second finds null and adds nothing; single() proves only one dialog appeared.
        Router.navigate2("/check/love/notice")
        Router.navigate2("/check/love/notice")
        assertEquals(LoveNoticeDialog::class.java, screen.shown.single().javaClass)
        assertNull(ChatToBossHolder.data)
    }

    @Test
    fun sendMissYouRouteShowsTheExpressLoveDialog() {
        Router.navigate2("/chat/send_miss_you")
        assertEquals(CpSpaceExpressLoveDialog::class.java, screen.shown.single().javaClass)
    }

    @Test
    fun integralRuleDialogSetsItsRuleFromTheStartAndKeepsTheTextColour() {
        Router.navigate2("/chat/integral/show_rule")
        val dialog = screen.shown.single() as UiKitCommonDialogFragment
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // onCreateView is called directly with no container, and the returned view is bound so the
        // fields can be read as the dialog set them up.
        val shown = UikitFragmentCommonDialogBinding.bind(dialog.onCreateView(inflater, null, null)!!)
        // A freshly inflated copy of the same layout supplies the default text colour to compare
        // against the dialog's.
        val plain = UikitFragmentCommonDialogBinding.inflate(inflater, null, false)
        // Only the relative horizontal gravity bits are compared, so vertical flags set alongside
        // START do not fail the check.
        assertEquals(Gravity.START, shown.noticeText.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(plain.messageText.currentTextColor, shown.messageText.currentTextColor)
    }

    /** init starts the message sync: a queued page sync asks the server (its stand-in here) and calls back. */
    @Test
    fun initStartsTheMessageSyncThatQueuedPagesWaitFor() {
        // The server takes its canned responses from the assets JSON; the relative path resolves
        // against the working directory the tests run in.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // The URL is set before RetrofitProvider.resetData and before CpSpaceModule.init, so
        // anything they set up sees the local server's address.
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            CpSpaceModule.init(RuntimeEnvironment.getApplication())
            val done = CountDownLatch(1)
            // The latch is released only when this page's endCallback is called, whether the list
            // it receives is null or not.
            MsgSyncManager.enqueue(ChatPageConfig(from = "test", endCallback = object : MsgListCallback {
                override fun onMsgsLoaded(msgs: List<MsgBean>?) = done.countDown()
            }))
            // The pull request is awaited first, with 10_000 passed as awaitRequest's limit, and
            // then the callback gets up to 10 seconds.
            assertTrue(server.awaitRequest("GET /chats/v1/pull_msg", 10_000))
            assertTrue(done.await(10, TimeUnit.SECONDS))
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running for
            // later tests.
            server.stop()
        }
    }
}
