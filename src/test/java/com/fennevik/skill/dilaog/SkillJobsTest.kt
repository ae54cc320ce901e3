package com.fennevik.skill.dilaog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.router.config.Router
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import parameter.ParameterType
import skill.api.SkillApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"], qualifiers = "w360dp-h800dp")
class SkillJobsTest {

    /** The upgrade dialog, opened for a skill as the skill list opens it, upgrades the skill a level and takes its coins. */
    @Test
    fun upgradingASkillRaisesItsLevelForItsCoins() = StandIn.run {
        StandIn.signIn("1001", "token")
        PartRouteOpener.record {}
        val api = StandIn.api(SkillApi::class.java)
        val skill = api.getSkillInfo("1002").data()!!.skillList!![0]
        val dialog = Router.buildRoute("route://skill/upgrade/preview").addParameter("skill_bean", skill, ParameterType.JSON)
            .addOptionalParameter("target_id", "1002").build() as SkillUpgradeDialog
        PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
        val view = dialog.requireView()
        // the upgrade button, among the list rows' views of the same id
        fun upgrade() = all(view).filter { it.id == res.R.id.titleText }.filterIsInstance<TextView>().firstOrNull { it.text == "升级" }
        until { view.findViewById<TextView>(resources.R.id.tip_text).text == "500" && upgrade() != null }
        upgrade()!!.performClick()
        until { ShadowToast.getLatestToast() != null }
        assertEquals("技能升级成功", texts(ShadowToast.getLatestToast().view).joinToString("").ifEmpty { ShadowToast.getTextOfLatestToast() })
        assertEquals(3 to 400L, api.getSkillInfo("1002").data()!!.skillList!![0].level to api.getAssets().data()!!.totalCount)
    }

    /**
     * In room 301 the release dialog, opened on the room's owner, releases the first skill for its coins: the dialog
     * shows the coins and the cost, and after 释放 the member has 10 coins fewer. Out of the room a release is refused.
     */
    @Test
    fun releasingASkillInARoomTakesItsCoins() = StandIn.run {
        StandIn.signIn("1001", "token")
        PartRouteOpener.record {}
        val api = StandIn.api(SkillApi::class.java)
        assertEquals(90400, api.releaseSkill("1004", 1, 301, 1, 0).execute().body()!!.code)
        DranoLorState.currentRoom = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
        try {
            val dialog = Router.buildRoute("route://skill/release/preview").addParameter("member_id", "1001")
                .addParameter("target_id", "1004").addParameter("target_nickname", "大鹏").build() as SkillReleaseDialog
            PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
            val view = dialog.requireView()
            fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
            until { text(resources.R.id.previewText10) == "500" && text(resources.R.id.previewText3) == "10" }
            view.findViewById<View>(resources.R.id.previewText17).performClick()
            until { ShadowToast.getLatestToast() != null }
            assertEquals("对 大鹏 释放 甜蜜暴击 技能命中1次", texts(ShadowToast.getLatestToast().view).joinToString("").ifEmpty { ShadowToast.getTextOfLatestToast() })
            assertEquals(490L, api.getAssets().data()!!.totalCount)
        } finally {
            DranoLorState.currentRoom = null
        }
    }

    /** Waits while the main looper's clock goes on: the dialog binds its answers on delayed posts. */
    private fun until(done: () -> Boolean) = StandIn.untilTimePasses(done = done)

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View?): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
