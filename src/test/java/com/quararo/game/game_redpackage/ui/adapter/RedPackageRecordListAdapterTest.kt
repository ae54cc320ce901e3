/*
 * Checks how RedPackageRecordListAdapter renders records and how setData builds its items. Rows
 * are made by calling onCreateViewHolder and onBindViewHolder directly against a real RecyclerView
 * parent, then read through the holder's binding.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.app.Application
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedPackageRecordListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val adapter = RedPackageRecordListAdapter()
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun record(amount: Long, desc: String, at: Long = 0) =
        GameRedPackageRecordBean().apply { this.amount = amount; this.desc = desc; created_timestamp = at }

    /**
     * Each call creates a fresh holder of view type 0 and binds the given position, so no two rows
     * share views.
     */
    private fun row(position: Int) =
        adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }.binding

    @Test
    fun eachRecordShowsWhatItWasItsSignedAmountInYuanAndItsTime() {
        // UTC keeps the time text the same on any machine: created_timestamp counts seconds, so
        // 86_400 is one day after the epoch, "1970.01.02 00:00:00".
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        adapter.setData(listOf(record(1050, "garden red packet", 86_400), record(-3000, "withdraw")), isRefresh = true)

        val gain = row(0)
        assertEquals("garden red packet", gain.amountText.text.toString())
        // Amounts count hundredths: 1050 shows as "+10.5元" in #0095FF, and -3000 shows as "-30元"
        // in #333333.
        assertEquals("+10.5元", gain.statusText.text.toString())
        assertEquals(Color.parseColor("#0095FF"), gain.statusText.currentTextColor)
        assertEquals("1970.01.02 00:00:00", gain.timeText.text.toString())

        val spent = row(1)
        assertEquals("-30元", spent.statusText.text.toString())
        assertEquals(Color.parseColor("#333333"), spent.statusText.currentTextColor)
    }

    @Test
    fun morePagesAppendAndARefreshReplaces() {
        // isRefresh false appends to the current items; isRefresh true replaces them.
        adapter.setData(listOf(record(1, "a")), isRefresh = true)
        adapter.setData(listOf(record(2, "b")), isRefresh = false)
        assertEquals(listOf("a", "b"), adapter.items.map { it.desc })
        adapter.setData(listOf(record(3, "c")), isRefresh = true)
        assertEquals(listOf("c"), adapter.items.map { it.desc })
    }
}
