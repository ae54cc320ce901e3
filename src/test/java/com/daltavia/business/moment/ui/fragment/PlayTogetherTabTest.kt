/*
 * Hosts NewTabMomentFragment in a bare activity inside StandIn.run, after a StandIn sign-in, and
 * checks that the play-together tab fills its two lists. The main looper is advanced so the pager
 * adds its pages. The test then finds the one MomentPlayTogetherFragment among the home's child
 * fragments and takes the adapters of its game and room RecyclerViews. It waits with StandIn.until
 * for exactly two games and a non-empty room list.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.config.Router
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.business.moment.R
import com.daltavia.business.moment.adapter.MomentMorePlaylistAdapter
import com.daltavia.business.moment.adapter.RecomRoomListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The moment home's first tab, play together, shows the server's games and its rooms. */
@RunWith(RobolectricTestRunner::class)
// the log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class PlayTogetherTabTest {

    @Test
    fun playTogetherTabShowsTheServersGamesAndRooms() = StandIn.run {
        // Router is initialized inside the run block, before the page that uses it is created.
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        StandIn.signIn("1001", "token")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = NewTabMomentFragment()
        // commitNow attaches the home and its view at once; its pager pages appear only after the
        // looper step below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // the pager adds its pages on its first layout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // filterIsInstance tolerates other child fragments, but single() requires exactly one
        // play-together tab.
        val tab = home.childFragmentManager.fragments.filterIsInstance<MomentPlayTogetherFragment>().single()
        // The adapters are taken once; the wait below reads their counts as the data arrives.
        val games = tab.requireView().findViewById<RecyclerView>(R.id.rv_game_list).adapter as MomentMorePlaylistAdapter
        val rooms = tab.requireView().findViewById<RecyclerView>(R.id.rv_recommend_room_list).adapter as RecomRoomListAdapter
        // Polls until both lists are filled rather than checking once, because they fill after the
        // view exists.
        StandIn.until { games.itemCount == 2 && !rooms.getRooms().isNullOrEmpty() }
        // The title compared is that of the first room in the adapter's list.
        assertEquals("夜聊电台", rooms.getRooms()!!.first().title_theme)
    }
}
