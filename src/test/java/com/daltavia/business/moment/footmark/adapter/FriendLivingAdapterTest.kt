/*
 * Binds one FriendLivingAdapter row for a MomentLivingRoomBean that has only a nickname set. It
 * checks the row's name text and its action text. Robolectric instruments the xlog log package for
 * this test.
 */
package com.daltavia.business.moment.footmark.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.core.common.data.live.MomentLivingRoomBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class FriendLivingAdapterTest {

    /** Footprints' friends-in-rooms row: the friend's name and, for an open room, the join text. */
    @Test
    fun friendRowShowsTheNameAndJoinText() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = FriendLivingAdapter(context, "footmark", 0)
        // The item goes straight into the adapter's beans list. No notify call is needed, because
        // the row is created and bound by hand.
        adapter.beans.add(MomentLivingRoomBean(nickname = "Ann"))
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals("Ann", row.nickname.text.toString())
        // The whole join text is compared, emoji included, so any change to that text breaks this
        // assertion.
        assertEquals("一起玩 🥳", row.actionText.text.toString())
    }
}
