package com.fennevik.rank_list.fragment

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class CpRankListFragmentTest {

    /** The CP rank (/rank/list/cp/intimacy) shows the server's day rank: its pairs, and the member's own pair and place. */
    @Test
    fun theRankShowsItsPairsAndTheMembersOwnPlace() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/rank/list/cp/intimacy")
        PartRouteOpener.show(opened)
        val root = opened.page!!.requireView()
        StandIn.until { root.findViewById<TextView>(res.R.id.tvSelfScore).text.toString() == "亲密度：5200" }
        assertEquals("1", root.findViewById<TextView>(res.R.id.tvSelfRank).text.toString())
        // the header row holds the top three pairs; the fourth pair is a row of its own
        assertEquals(2, root.findViewById<RecyclerView>(res.R.id.recyclerView).adapter!!.itemCount)
    }
}
