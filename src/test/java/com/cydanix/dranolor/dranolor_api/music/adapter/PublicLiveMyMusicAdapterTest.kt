/*
 * Checks, under Robolectric, that PublicLiveMyMusicAdapter shows one row per playlist with its
 * song count, then a footer row that counts the playlists, and that it passes clicks to its
 * listener with a type code. A real RecyclerView serves as the parent for every created holder.
 * The row helper creates and binds holders the way RecyclerView itself would. The second test
 * covers the empty-list and null-list edge cases.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.music.SongListInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLiveMyMusicAdapterTest {

    /**
     * RecyclerView builds its children's layout params through its layout manager, so inflating a
     * row against this parent needs one set.
     */
    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    private fun playlist(name: String, total: Int?) = SongListInfo().apply { this.name = name; this.total = total }

    /**
     * Creates a holder of the view type the adapter reports for the position and binds it at once,
     * so each call yields a freshly bound row.
     */
    private fun PublicLiveMyMusicAdapter.row(position: Int) =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }

    @Test
    fun myMusicListsEachPlaylistWithItsSongCountThenAFooterCountingThem() {
        val clicks = mutableListOf<String>()
        val adapter = PublicLiveMyMusicAdapter(parent.context, listOf(playlist("Pop", 12), playlist("Rock", null)), isShowMore = true)
        // Each click is recorded as "name@position:type", so one list checks both which playlist
        // was clicked and which part of the row was clicked.
        adapter.setListener { _, list, position, type -> clicks += "${list?.name}@$position:$type" }
        // Two playlists plus the footer row give 3.
        assertEquals(3, adapter.itemCount)

        val first = adapter.row(0) as PublicLiveMyMusicAdapter.SingViewHolder
        assertEquals("12首", first.countView.text.toString())
        assertEquals(View.VISIBLE, first.moreButton.visibility)
        // A playlist whose total is null shows "0首" rather than an empty count.
        assertEquals("0首", (adapter.row(1) as PublicLiveMyMusicAdapter.SingViewHolder).countView.text.toString())
        assertEquals("共2个歌单", (adapter.row(2) as PublicLiveMyMusicAdapter.EmptyViewHolder).emptyText.text.toString())

        first.moreButton.performClick()
        first.itemView.performClick()
        // The more button reports type 1 and the row itself reports type 2, both for position 0,
        // in click order.
        assertEquals(listOf("Pop@0:1", "Pop@0:2"), clicks)
    }

    @Test
    fun noPlaylistsShowOnlyTheFooterAndANullListNothing() {
        // An empty list still gets the footer (1 item), while a null list gets no rows at all.
        assertEquals(1, PublicLiveMyMusicAdapter(parent.context, emptyList(), false).itemCount)
        assertEquals(0, PublicLiveMyMusicAdapter(parent.context, null, false).itemCount)
    }
}
