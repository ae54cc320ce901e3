/*
 * Checks that three room-list adapter styles, each used through ILeagueRoomListAdapter, report a
 * further page to a RecyclerView as one insertion after the rooms already shown. nextPage seeds
 * two rooms, then registers an observer, then appends one room, so each test expects exactly
 * "inserted 2+1".
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueRoomListAdaptersTest {

    /** Two rooms shown, then a further page of one room: what the adapter tells the list. */
    private fun nextPage(adapter: ILeagueRoomListAdapter): List<String> {
        val told = mutableListOf<String>()
        adapter.setData(listOf(PublicRoomListData(), PublicRoomListData()))
        // The observer is registered after setData, so only what addData reports is recorded. A
        // change notification adds a line. A plain notifyDataSetChanged reaches neither override,
        // so it would leave the list empty. Either way, the test fails.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { told += "inserted $start+$count" }
            override fun onItemRangeChanged(start: Int, count: Int) { told += "changed $start+$count" }
        })
        adapter.addData(listOf(PublicRoomListData()))
        return told
    }

    @Test
    fun style1InsertsTheNextPagesRooms() = assertEquals(listOf("inserted 2+1"), nextPage(LeagueRoomListStyle1Adapter(null)))

    @Test
    fun style2InsertsTheNextPagesRooms() = assertEquals(listOf("inserted 2+1"), nextPage(LeagueRoomListStyle2Adapter()))

    @Test
    fun style4InsertsTheNextPagesRooms() = assertEquals(listOf("inserted 2+1"), nextPage(LeagueRoomListStyle4Adapter(22)))
}
