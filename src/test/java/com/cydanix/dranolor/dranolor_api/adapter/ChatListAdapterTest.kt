/*
 * Builds a ChatListAdapter holding one join_room message whose member has only an id and a
 * nickname. The test creates and binds that row by hand against a RecyclerView parent and checks
 * that the row's background view still gets a drawable when the member has no relation.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class ChatListAdapterTest {

    /**
     * The layout manager gives onCreateViewHolder a usable parent to inflate rows against.
     */
    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    @Test
    fun aJoinRoomRowOfAMemberWithNoRelationGetsTheDefaultFrame() {
        val joined = PublicLiveChatMsgBean().apply {
            meta_type = "join_room"
            member = DranoLorMember().apply { id = "2001"; nickname = "小夏" }
        }
        val adapter = ChatListAdapter(parent.context, mutableListOf(joined), false)
        // The view type comes from getItemViewType(0), so meta_type "join_room" must select
        // JoinRoomHolder or the cast fails.
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as ChatListAdapter.JoinRoomHolder
        adapter.onBindViewHolder(row, 0)
        assertNotNull(row.backgroundView.background)
    }
}
