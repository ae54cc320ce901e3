/*
 * Binds one row of PublicLiveQqmListAdapter by hand, outside any layout pass. It checks that the
 * row shows the knocking member's nickname and a countdown built from ttl. Its avatar and both
 * buttons must pass that same member to the listener, and a null list must give zero items.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// ImageLoader logs through xlog, whose native library the test's JVM can't load: Robolectric turns
// System.loadLibrary into nothing in the packages it instruments.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class PublicLiveQqmListAdapterTest {

    /**
     * A RecyclerView with a layout manager serves as the parent that onCreateViewHolder inflates
     * rows against; it is never laid out.
     */
    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    @Test
    fun eachKnockShowsItsMemberAndExpiryAndItsButtonsAnswerForThatMember() {
        val knocks = listOf(QiaomenMember().apply { nickname = "Ann"; ttl = 30 }, QiaomenMember().apply { nickname = "Bo"; ttl = 5 })
        val answers = mutableListOf<String>()
        val adapter = PublicLiveQqmListAdapter(parent.context, knocks)
        adapter.listener = object : PublicLiveQqmListAdapter.QqmListener {
            override fun onAvatarClick(member: QiaomenMember?) { answers += "card ${member?.nickname}" }
            override fun onPrimaryButtonClick(member: QiaomenMember?) { answers += "let in ${member?.nickname}" }
            override fun onSecondaryButtonClick(member: QiaomenMember?) { answers += "refuse ${member?.nickname}" }
        }
        // Position 1 is bound, so the row must hold the second member; this shows the adapter
        // reads the bound position and not the first entry.
        val row = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Bo", row.nickname.text.toString())
        // A ttl of 5 appears as 5秒后失效.
        assertEquals("5秒后失效", row.countdown.text.toString())

        // Clicks run in this order, so the recorded answers go avatar, primary, secondary, each
        // naming the member bound at position 1.
        row.avatar.performClick(); row.primaryButton.performClick(); row.secondaryButton.performClick()
        assertEquals(listOf("card Bo", "let in Bo", "refuse Bo"), answers)
        assertEquals(0, PublicLiveQqmListAdapter(parent.context, null).itemCount)
    }
}
