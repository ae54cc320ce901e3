/*
 * Tests LeagueAssistantImageListAdapter both on its own and nested inside
 * LeagueAssistantMessageListAdapter. For the click and delete checks, rows are bound by hand. The
 * nested case attaches the message list to a real activity so the notice row can build its inner
 * picture list. It then taps a picture and expects the notice's click listener to receive that
 * notice. A deleteEnabled of false hides the delete view, and addData(null) leaves the data
 * unchanged.
 */
package com.cydanix.dranolor.dranolor_api.assistant.adapter

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// ImageLoader logs through xlog, whose native library the test's JVM can't load: Robolectric turns
// System.loadLibrary into nothing in the packages it instruments.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class LeagueAssistantImageListAdapterTest {

    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Inflates a fresh holder and binds the given position; there is no layout pass and no holder
     * reuse.
     */
    private fun <T> LeagueAssistantImageListAdapter<T>.row(position: Int) =
        onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }

    @Test
    fun theLeagueFormsPicturesCanBeOpenedAndDeletedOneByOne() {
        val opened = mutableListOf<File>()
        val pictures = listOf(File("a.png"), File("b.png"), File("c.png"))
        val adapter = LeagueAssistantImageListAdapter<File>().apply {
            setData(pictures)
            itemClickListener = { opened += it }
        }
        // Tapping position 2 opens c.png. The delete on position 1 then removes b.png, leaving
        // a.png and c.png in adapter.data in their first order.
        adapter.row(2).itemView.performClick()
        adapter.row(1).deleteView.performClick()
        assertEquals(listOf(File("c.png")), opened)
        assertEquals(listOf(File("a.png"), File("c.png")), adapter.data)
    }

    @Test
    fun aTapOnANoticesPictureOpensTheNotice() {
        val opened = mutableListOf<String?>()
        val notices = LeagueAssistantMessageListAdapter().apply {
            setData(listOf(LeagueFormBean().apply { title = "本周联盟活动"; user_id = "1001"; images = listOf("a.png") }))
            setClickListener { notice, _ -> opened += notice.title }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The inner picture list is looked up in the activity's view tree. It exists only after
        // the outer list has created and laid out its first notice row.
        activity.setContentView(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = notices })
        // Idling the main looper runs the pending layout that creates and binds that notice row.
        shadowOf(Looper.getMainLooper()).idle()
        val pictures = activity.findViewById<RecyclerView>(R.id.DranoLor_image_list)
        // The first child of the inner list is the notice's only picture, a.png.
        StandIn.tap(pictures.getChildAt(0))
        // A second idle lets any work the tap posted finish before the recorded titles are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("本周联盟活动"), opened)
    }

    @Test
    fun aReviewListShowsNoDeleteButtonAndANullPageAddsNothing() {
        val adapter = LeagueAssistantImageListAdapter<File>(deleteEnabled = false).apply { setData(listOf(File("a.png"))) }
        assertEquals(View.GONE, adapter.row(0).deleteView.visibility)
        // A null page is ignored rather than failing, so the single row stays.
        adapter.addData(null)
        assertEquals(1, adapter.itemCount)
    }
}
