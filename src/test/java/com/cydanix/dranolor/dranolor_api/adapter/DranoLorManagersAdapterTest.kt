/*
 * Checks that DranoLorManagersAdapter.setData(null) empties the adapter and still notifies
 * observers. An observer registered before any data counts onChanged calls across one real list
 * and then a null one.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorManagersAdapterTest {

    @Test
    fun aNullListClearsTheShownManagersAndTellsTheList() {
        val adapter = DranoLorManagersAdapter()
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        adapter.setData(listOf(DranoLorMember().apply { nickname = "小夏" }))
        adapter.setData(null)
        assertEquals(0, adapter.itemCount)
        // Two changes means both setData calls, the null one included, raised a full onChanged.
        assertEquals(2, changes)
    }
}
