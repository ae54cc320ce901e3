/*
 * Exercises the router's web routes, with the Robolectric application passed to Router.initialize
 * and a recording Screen installed as the navigator before each test. Each route is built through
 * Router.buildRoute with name-value parameters, and each test checks a different outlet. The get
 * route returns its dialog from build(), and the test reads that dialog's arguments. The show
 * route posts a WebConfig on the default EventBus, which a Receiver collects. The webview routes
 * hand their fragments to the installed navigator, where Screen records them in call order.
 */
package app.res2

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.web.WebConfig
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import org.greenrobot.eventbus.EventBus
import app.web.WebConfig as WebDialogEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewManagerTest {

    /**
     * The url is both the input and the expected value, so the tests only check that it
     * round-trips unchanged.
     */
    private val url = "https://h5.example.test/page"

    /** Stands in for the main container: records what it is asked to show. */
    private class Screen : Navigator {
        /**
         * Order matters here: the webview test destructures the first two entries as the page and
         * then the dialog.
         */
        val shown = mutableListOf<Fragment>()
        override val fragmentManager: FragmentManager? = null
        /**
         * builder.fragment!! throws if a request arrives without a fragment, which fails the test
         * instead of recording a null.
         */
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
        // JUnit makes a new test instance for each method, so each test has a fresh Screen, and
        // installing it here sends that test's route calls to it.
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        NavigatorHolder.install(screen)
    }

    @Test
    fun getWebDialogRouteBuildsTheWebDialogForTheUrl() {
        // On this route, build() returns the dialog itself instead of showing it, so nothing
        // reaches the navigator.
        val dialog = Router.buildRoute("/get/web/dialog").addParameter("url", url).addParameter("show_title", true).build()

        val args = (dialog as WebViewDialogFragment).requireArguments()
        assertEquals(url, args.getString(WebViewDialogFragment.KEY_URL))
        assertEquals(true, args.getBoolean(WebViewDialogFragment.KEY_SHOW_TITLE))
        // js_enable was never passed, so true here is the route's own default.
        assertEquals(true, args.getBoolean(WebViewDialogFragment.KEY_JS_ENABLE))
    }

    /** Subscribes the way the main screen does (MainActivity.onShowWebDialog). */
    class Receiver {
        val received = mutableListOf<WebDialogEvent>()
        /**
         * WebDialogEvent is an import alias of WebConfig, so this method collects every WebConfig
         * posted on the default bus while the receiver is registered.
         */
        @Subscribe fun on(config: WebDialogEvent) { received += config }
    }

    @Test
    fun showWebDialogRouteAsksTheMainContainerToOpenTheUrl() {
        val receiver = Receiver()
        // The receiver is registered only around build() and unregistered in finally. A failing
        // build therefore cannot leave it on the process-wide default bus for later tests.
        EventBus.getDefault().register(receiver)
        try {
            Router.buildRoute("/show/web/dialog").addParameter("url", url).addParameter("js_enable", false).build()
        } finally {
            EventBus.getDefault().unregister(receiver)
        }
        // single() fails if the route posted no config or more than one.
        val config = receiver.received.single()
        assertEquals(url, config.url)
        assertEquals(false, config.jsEnable)
        // show_loading was not passed, so true comes from the route, while js_enable keeps the
        // false it was given.
        assertEquals(true, config.showLoading)
    }

    @Test
    fun webviewRoutesShowTheWebPageOrTheWebDialogWithTheUrl() {
        // Both routes go through the navigator, so shown receives the page and then the dialog, in
        // this order.
        Router.buildRoute("/webview").addParameter("url", url).build()
        Router.buildRoute("/webview_dialog").addParameter("url", url).build()

        // Destructuring needs at least two entries, and any extra entries are ignored.
        val (page, dialog) = screen.shown
        assertEquals(WebViewFragment::class.java, page.javaClass)
        // The page's url argument must equal the url parameter given to the route.
        assertEquals(url, page.requireArguments().getString("url"))
        assertEquals(WebViewDialogFragment::class.java, dialog.javaClass)
    }
}
