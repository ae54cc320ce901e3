/*
 * Drives FamilyCommonListAdapter rows through their titleText button, whose text and click route
 * depend on the room. The user's current family offers entry and calls onItemClick. A
 * family_join_limit of -1 offers direct join, and other families offer to apply; both of these
 * call onApplyClick. A family marked as requested reads 已申请 and ignores clicks. Paging adds only
 * rooms with unseen ids, replaceData(null) empties the list, and formatCount keeps 9999 as is but
 * shows 15000 as 1.5w.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean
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
class FamilyCommonListAdapterTest {

    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }
    private val clicks = mutableListOf<String>()

    /**
     * joinLimit defaults to 0, which is the apply-to-join case; every room gets an empty
     * DranoLorExtBean as its ext.
     */
    private fun family(id: String, joinLimit: Int = 0) =
        DranoLorRoom().apply { this.id = id; family_join_limit = joinLimit; ext = DranoLorExtBean() }

    private fun adapter(vararg rooms: DranoLorRoom) =
        FamilyCommonListAdapter(parent.context, false, rooms.toMutableList()).apply {
            setItemClickListener(object : FamilyCommonListAdapter.OnItemClickListener {
                override fun onItemClick(room: DranoLorRoom?) { clicks += "open ${room?.id}" }
                override fun onApplyClick(room: DranoLorRoom?) { clicks += "apply ${room?.id}" }
            })
        }

    /**
     * Returns the bound row's titleText, which holds both the join-state text and the click routed
     * to the listener.
     */
    private fun FamilyCommonListAdapter.row(position: Int) =
        onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemBinding.titleText

    @Test
    fun familySquareRowsOfferToApplyJoinDirectlyOrEnterTheUsersOwnFamily() {
        val adapter = adapter(family("11"), family("12", joinLimit = -1), family("13"))
        adapter.setCurrentFamilyId("13")
        // Room 11 has limit 0 and shows 申请加入, room 12 with -1 shows 立即加入, and room 13, the current
        // family, shows 进入家族.
        assertEquals(listOf("申请加入", "立即加入", "进入家族"), (0..2).map { adapter.row(it).text.toString() })

        (0..2).forEach { adapter.row(it).performClick() }
        // Both join texts route to onApplyClick; only the current family routes to onItemClick.
        assertEquals(listOf("apply 11", "apply 12", "open 13"), clicks)
    }

    @Test
    fun aRequestedFamilyShowsRequestedAndTakesNoSecondRequest() {
        val adapter = adapter(family("11"), family("12"))
        // The mark is keyed by room id, so only row 1 changes while row 0 keeps 申请加入.
        adapter.markJoinRequested("12")
        val button = adapter.row(1)
        assertEquals("已申请", button.text.toString())
        button.performClick()
        // The click on the requested family reaches neither listener method.
        assertEquals(emptyList<String>(), clicks)
        assertEquals("申请加入", adapter.row(0).text.toString())
    }

    @Test
    fun aNextPageAddsOnlyFamiliesNotListedYet() {
        val adapter = adapter(family("1"), family("2"))
        // Id 2 is already listed, so only 3 is added, giving 3 rows rather than 4.
        adapter.addData(listOf(family("2"), family("3")))
        assertEquals(3, adapter.itemCount)
        adapter.replaceData(null)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun experienceFromTenThousandIsShownInTenThousands() {
        val adapter = adapter()
        // 9999 stays in plain digits, while 15000 divided by 10000 gives 1.5 with a w suffix.
        assertEquals("9999", adapter.formatCount(9999))
        assertEquals("1.5w", adapter.formatCount(15000))
    }
}
