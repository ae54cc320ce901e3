package skill.api

import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2

/**
 * Member-asset skill endpoints. Every call returns a ResponseBaseBean wrapped in o0OO0O0_2.
 */
interface SkillApi {
    /**
     * skill_id and cost_type use o0O0O0Oo_2, the same parameter annotation as releaseSkill.
     */
    @o0O0OO0_2
    @o0OO000_2("/member-asset/v1/skill/upgrade")
    fun upgradeSkill(
        @o0O0O0Oo_2("skill_id") skillId: Int,
        @o0O0O0Oo_2("cost_type") costType: Int
    ): o0OO0O0_2<ResponseBaseBean<SkillResultBean>>

    @o0O0OOO0_2("/member-asset/v1/asset")
    fun getAssets(): o0OO0O0_2<ResponseBaseBean<SelfAssetsBean>>

    /**
     * Takes the same target, skill and room as releaseSkill, but annotated with o0OO00o0_2.
     */
    @o0O0OOO0_2("/member-asset/v1/skill/release_preview")
    fun previewRelease(
        @o0OO00o0_2("target_id") targetId: String,
        @o0OO00o0_2("skill_id") skillId: Int,
        @o0OO00o0_2("room_id") roomId: Int
    ): o0OO0O0_2<ResponseBaseBean<SkillWrapperBean>>

    @o0O0OO0_2
    @o0OO000_2("/member-asset/v1/skill/release")
    fun releaseSkill(
        @o0O0O0Oo_2("target_id") targetId: String,
        @o0O0O0Oo_2("skill_id") skillId: Int,
        @o0O0O0Oo_2("room_id") roomId: Int,
        @o0O0O0Oo_2("use_times") useTime: Int,
        @o0O0O0Oo_2("cost_type") costType: Int
    ): o0OO0O0_2<ResponseBaseBean<SkillResultBean>>

    @o0O0OOO0_2("/member-asset/v1/skill/info")
    fun getSkillInfo(
        @o0OO00o0_2("target_id") targetId: String
    ): o0OO0O0_2<ResponseBaseBean<SkillWrapperBean>>

    @o0O0OOO0_2("/member-asset/v1/skill/upgrade_preview ")
    fun previewUpgrade(
        @o0OO00o0_2("skill_id") skillId: Int
    ): o0OO0O0_2<ResponseBaseBean<SkillWrapperBean>>
}
