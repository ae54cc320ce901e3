package com.daltavia.core.router.apt.modules

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateConditionDialog
import com.cydanix.dranolor.dranolor_api.family.ui.SelfCreateFamilyConditionDialog
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.daltavia.core.router.apt.modules.PartRouteOpener.show
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "retrofit2"])
class FamilyRowsShownTest {

    private fun shown(path: String, vararg params: Pair<String, Any?>): Fragment {
        val opened = open(path, *params)
        show(opened)
        return opened.dialog ?: opened.page!!
    }

    /** Lays the page out on a 360 x 800 dp screen, as a phone does. */
    private fun laidOut(page: Fragment): View {
        val root = page.requireView().rootView
        val density = root.resources.displayMetrics.density
        root.measure(View.MeasureSpec.makeMeasureSpec((360 * density).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((800 * density).toInt(), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, (360 * density).toInt(), (800 * density).toInt())
        return root
    }

    /** With the answers on the main thread: the family page's and the member manage page's member rows show each avatar as a square of its own size (the avatar view's inset leaves the picture its width). */
    @Test
    fun familyMemberRowsKeepTheirAvatarsSquare() = StandIn.run {
        StandIn.signIn("1001", "token")
        for ((page, avatar) in listOf(shown("/public/live/family/info", "room_id" to "401") to R.id.id_avatar_view,
                shown("/public/live/family/member_manage", "family_id" to "401", "family_role" to 4) to R.id.idAvatar)) {
            StandIn.until { (laidOut(page).findViewById<ViewGroup>(avatar)?.getChildAt(0)?.width ?: 0) > 0 }
            val picture = page.requireView().findViewById<ViewGroup>(avatar).getChildAt(0)
            assertEquals(picture.height, picture.width)
        }
    }

    /** With the answers on the main thread: the league assistant's review page shows the message's two pictures side by side on the screen. */
    @Test
    fun assistantReviewShowsItsPicturesSideBySide() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/friend/live/league_assistant_review", "row_id" to 1)
        val pictures = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.until { pictures.adapter?.itemCount == 2 && laidOut(page).let { pictures.childCount == 2 } }
        assertEquals(pictures.getChildAt(0).top, pictures.getChildAt(1).top)
        assertTrue(pictures.getChildAt(1).left >= pictures.getChildAt(0).right && pictures.getChildAt(1).right <= pictures.width)
    }

    /** With the answers on the main thread, in hall 401: the hall manage page shows the hall's name inside its nickname row. */
    @Test
    fun hallManageShowsItsNameInItsRow() = StandIn.run {
        StandIn.signIn("1001", "token")
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "401" }
        try {
            val page = shown("/public/live/hall/manage")
            val name = page.requireView().findViewById<TextView>(R.id.nameText)
            StandIn.until { name.text.toString() == "星光家族" }
            laidOut(page)
            assertTrue(name.width > 0 && generateSequence(name.parent) { it.parent }.any { it === page.requireView().findViewById<View>(R.id.blacklistLayout) })
        } finally {
            DranoLorState.currentRoom = null
        }
    }

    /** With the answers on the main thread: the create-family dialog (the square's create button) shows the stand-in's cost inside the cost row. */
    @Test
    fun createFamilyDialogShowsItsCostInItsRow() = StandIn.run {
        StandIn.signIn("1001", "token")
        val dialog = SelfCreateFamilyConditionDialog()
        show(PartRouteOpener.Opened(null, dialog))
        val cost = dialog.requireView().findViewById<TextView>(R.id.family_label_text8)
        StandIn.until { cost.text.toString() == "1000" }
        assertTrue(cost.isShown && generateSequence(cost.parent) { it.parent }.any { it === dialog.requireView().findViewById<View>(R.id.family_row_layout3) })
    }

    /** With the answers on the main thread: the family list's create dialog shows the stand-in's cost inside its cost row. */
    @Test
    fun familyListCreateDialogShowsItsCostInItsRow() = StandIn.run {
        StandIn.signIn("1001", "token")
        val dialog = FamilyCreateConditionDialog()
        show(PartRouteOpener.Opened(null, dialog))
        val cost = dialog.requireView().findViewById<TextView>(R.id.sixthTextId)
        StandIn.until { cost.text.toString() == "1000" }
        assertTrue(cost.isShown && generateSequence(cost.parent) { it.parent }.any { it === dialog.requireView().findViewById<View>(R.id.thirdRelativeLayoutId) })
    }

    /** With the answers on the main thread: member 1001 (role 1 in family 401) sees the manage page's invite control, which his role allows, and not the cover edit control, which it doesn't. */
    @Test
    fun familyManageShowsTheControlsItsMembersRoleAllows() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/public/live/family/manage", "family_id" to "401")
        StandIn.until { page.requireView().findViewById<View>(R.id.inviteArrow).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.backImage).visibility)
    }
}
