package app.common.request

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api2.ApiService
import app.api4.RetrofitProvider
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
class UnroutedWriteTest {

    /** A write that the stand-in routes nowhere is refused, logged, and the app's request shows the refusal as its failure. */
    @Test
    fun aWriteWithNoRouteShowsAsAFailure() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        var failed = false
        RetrofitProvider.getService(ApiService::class.java).claimShareReward().request {
            onSuccess { _, _ -> }
            onError { _, _ -> failed = true }
        }
        StandIn.until { failed }
        // The error flag and the toast are awaited separately, so the toast text is only read once
        // a toast exists.
        StandIn.until { ShadowToast.getLatestToast() != null }
        assertTrue(server.log().any { it.contains("no route for POST /member-asset/v1/share_reward_task") })
        assertEquals("服务器未处理该请求: POST /member-asset/v1/share_reward_task", texts(ShadowToast.getLatestToast().view))
    }

    /**
     * Joins the text of every TextView under v, depth-first in child order; any other view, or
     * null, adds nothing.
     */
    private fun texts(v: View?): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
