package app.event2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.feature.login.register.R
import com.daltavia.feature.login.register.ui.RegisterChatGuideFragment
import event.value.RegLastStepClickEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import java.nio.file.Paths

/** The click on the last registration step reaches the home page's subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"]) // the log's native load becomes a no-op
class ClickChatEventTest {

    class Home {
        val lastSteps = mutableListOf<Boolean>()
        // The event type MainFragment.onReceiveRegLastStepClickEvent subscribes to.
        @Subscribe fun on(e: RegLastStepClickEvent) { lastSteps += e.isLastStep }
    }

    private val home = Home()

    @Before
    fun setUp() = EventBus.getDefault().register(home)

    @After
    fun tearDown() = EventBus.getDefault().unregister(home)

    @Test
    fun skippingTheChatGuideTellsTheHomePageItWasNotTheGoChatClick() {
        // The guide asks the server for its chat data as it opens.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            skipTheGuide()
        } finally {
            server.stop()
        }
        assertEquals(listOf(false), home.lastSteps)
    }

    private fun skipTheGuide() {
        // The guide's base class reports its page view through the router as it resumes.
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guide = RegisterChatGuideFragment.newInstance()
        guide.show(activity.supportFragmentManager, "guide")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        guide.requireView().findViewById<android.view.View>(R.id.sixthTextView)!!.performClick()
        ShadowLooper.idleMainLooper()
    }
}
