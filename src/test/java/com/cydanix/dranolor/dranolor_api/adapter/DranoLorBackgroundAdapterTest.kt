/*
 * Tests DranoLorBackgroundAdapter by creating and binding its rows directly. With canUpload it
 * lists the given backgrounds and then one upload entry, labels each with "小猪劵x<price>" or "已购买",
 * marks the selected id and passes clicks to the listener. markBackgroundBought changes only the
 * matching id. Without upload rights the list holds just the data, or nothing for null.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// ImageLoader logs through xlog, whose native library the test's JVM can't load: Robolectric turns
// System.loadLibrary into nothing in the packages it instruments.
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class DranoLorBackgroundAdapterTest {

    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }
    /**
     * The listener records clicks here in order, so the test can check both which items were
     * clicked and their sequence.
     */
    private val clicks = mutableListOf<String>()
    private val adapter = DranoLorBackgroundAdapter(canUpload = true).apply {
        setListener(object : DranoLorBackgroundAdapter.BackgroundSelectListener {
            override fun onUploadClick() { clicks += "upload" }
            override fun onItemClick(bean: DranoLorBackgroundItemBean) { clicks += "bg${bean.id}" }
        })
    }

    /**
     * price null means no price; bought defaults to null, so is_buy stays unset unless given.
     */
    private fun bg(id: Int, price: Int?, bought: Boolean? = null) =
        DranoLorBackgroundItemBean().apply { this.id = id; name = "bg$id"; this.price = price; is_buy = bought }

    /**
     * Each call creates and binds a new holder, so it shows the adapter's data at the time of the
     * call.
     */
    private fun row(position: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun roomBackgroundsShowPriceOrBoughtAndTheUploadEntryComesLast() {
        // Two backgrounds plus the upload entry give 3 items; selectId 4 picks the second
        // background.
        adapter.setData(listOf(bg(3, 5), bg(4, null, bought = true)), selectId = 4)
        assertEquals(3, adapter.itemCount)

        val priced = row(0)
        assertEquals("小猪劵x5", (priced as DranoLorBackgroundAdapter.BackgroundItemHolder).binding.textValue.text.toString())
        // textLabel's selected state shows the selection: id 3 is not selected, id 4 is.
        assertFalse(priced.binding.textLabel.isSelected)
        val bought = row(1) as DranoLorBackgroundAdapter.BackgroundItemHolder
        assertEquals("已购买", bought.binding.textValue.text.toString())
        assertTrue(bought.binding.textLabel.isSelected)

        val upload = row(2) as DranoLorBackgroundAdapter.UploadItemHolder
        // The upload entry hides its label.
        assertEquals(View.GONE, upload.binding.textLabel.visibility)
        upload.itemView.performClick()
        priced.itemView.performClick()
        // Clicks reach the listener in tap order: the upload entry, then background 3.
        assertEquals(listOf("upload", "bg3"), clicks)
    }

    @Test
    fun buyingMarksOnlyTheBackgroundWithThatId() {
        adapter.setData(listOf(bg(3, 5)), selectId = null)
        // No background has id 9, so row 0 still shows its price.
        adapter.markBackgroundBought(9)
        assertEquals("小猪劵x5", (row(0) as DranoLorBackgroundAdapter.BackgroundItemHolder).binding.textValue.text.toString())
        adapter.markBackgroundBought(3)
        assertEquals("已购买", (row(0) as DranoLorBackgroundAdapter.BackgroundItemHolder).binding.textValue.text.toString())
    }

    @Test
    fun withoutUploadRightsNoUploadEntryIsListed() {
        // The default constructor adds no upload entry, so itemCount equals the size of the data.
        val plain = DranoLorBackgroundAdapter()
        plain.setData(listOf(bg(1, 1)), null)
        assertEquals(1, plain.itemCount)
        // Null data leaves the list empty.
        plain.setData(null, null)
        assertEquals(0, plain.itemCount)
    }
}
