/*
 * Taps freshly bound rows of PublicLiveFleetGameSelectAdapter in its two modes. With false and a
 * cap of 3, it is a multi choice that refuses taps beyond the cap and drops an item on a second
 * tap. With true, it is a single choice where each tap replaces the earlier pick.
 */
package com.cydanix.dranolor.dranolor_api.fleet.adapter

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.AreaItem
import com.cydanix.feature.config.bean.GameItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLiveFleetGameSelectAdapterTest {

    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Inflates and binds a new holder for the position and clicks it; no holder is reused between
     * taps.
     */
    private fun <T> PublicLiveFleetGameSelectAdapter<T>.tap(position: Int) =
        onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView.performClick()

    @Test
    fun aFleetTakesAtMostThreeGamesAndATapAgainDropsOne() {
        val games = (1..4).map { n -> GameItem().apply { game_name = "game$n" } }
        val adapter = PublicLiveFleetGameSelectAdapter<GameItem>(false, 3).apply { setData(games) }
        (0..3).forEach { adapter.tap(it) }
        assertEquals(listOf("game1", "game2", "game3"), adapter.getSelectedItems().map { it.game_name })
        // Tapping game2 again drops it, which frees room for game4 on the next tap.
        adapter.tap(1)
        adapter.tap(3)
        assertEquals(listOf("game1", "game3", "game4"), adapter.getSelectedItems().map { it.game_name })
    }

    @Test
    fun theAreaIsASingleChoiceThatTheNextTapReplaces() {
        val areas = listOf("QQ", "WeChat").map { n -> AreaItem().apply { area_name = n } }
        val adapter = PublicLiveFleetGameSelectAdapter<AreaItem>(true).apply { setData(areas) }
        adapter.tap(0)
        // The second tap moves the single pick from QQ to WeChat.
        adapter.tap(1)
        assertEquals(listOf("WeChat"), adapter.getSelectedItems().map { it.area_name })
    }
}
