/*
 * Binds one rights row through MineVipRightListAdapter outside any RecyclerView: it creates a
 * holder, binds position 0 and checks that the bean's title lands in tv_title and its description
 * in tv_right_des.
 */
package com.brivotra.mine.vip.adapter

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.elradex.member.bean.MemberVipRightBean
import com.brivotra.mine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineVipRightListAdapterTest {

    @Test
    fun aRightsRowShowsItsTitleInTheTitleAndItsDescriptionBelow() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = MineVipRightListAdapter(context, mutableListOf(MemberVipRightBean(0, "Badge", "A badge by your name")))
        // View type 0 is passed, and the bare FrameLayout only serves as the parent whose layout
        // params the row inflates against.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Badge", holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("A badge by your name", holder.itemView.findViewById<TextView>(R.id.tv_right_des).text.toString())
    }
}
