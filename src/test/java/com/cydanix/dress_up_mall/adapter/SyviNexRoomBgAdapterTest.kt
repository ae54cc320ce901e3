/*
 * Puts SyviNexRoomBgAdapter, built with the activity, into a three-column grid with one empty
 * content item loaded by setItems(list, true). It then calls setItems(null, true) and checks that
 * the grid goes from one laid-out row to none. Idling the main looper after each change runs the
 * layout that change posts.
 */
package com.cydanix.dress_up_mall.adapter

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class SyviNexRoomBgAdapterTest {

    /** A refresh that clears and brings no list leaves no rows on the grid. */
    @Test
    fun aClearingRefreshWithNoListEmptiesTheGrid() {
        // A set-up activity gives the grid a window, so its rows are really laid out and counted.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = SyviNexRoomBgAdapter(activity).apply { setItems(listOf(SyviNexContentBean()), true) }
        val grid = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(grid)
        // Layout runs from the main looper, so the child count is read only after idling it.
        ShadowLooper.idleMainLooper()
        assertEquals(1, grid.childCount)
        // Passing null with the same flag as the first load must remove the single row.
        adapter.setItems(null, true)
        ShadowLooper.idleMainLooper()
        assertEquals(0, grid.childCount)
    }
}
