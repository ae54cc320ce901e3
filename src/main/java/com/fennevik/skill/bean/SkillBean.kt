/*
 * Carries one skill as the server sends it, with Gson key names set by SerializedName, plus two
 * local fields for the list's state. insertSkillInfo fills this object's empty fields from another
 * instance of the same skill and overwrites the levels and rates passed beside it.
 * bindUpgradeSelectedData copies another instance's upgrade costs and rates. isSelected is a
 * second name for selected, set from Java through setSelectedValue.
 */
package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * One skill of the skill list, with its release (hit) and upgrade previews. viewType and
 * selected are the list's own state, not the server's.
 */
class SkillBean : BaseBean() {

    @SerializedName("skill_id")
    var skillId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("skill_icon")
    var skillIcon: String? = null

    @SerializedName("level")
    var level: Int = 0

    @SerializedName("max_level")
    var maxLevel: Int = 0

    @SerializedName("unlock_lv")
    var unlockLv: Int = 0

    @SerializedName("unlock_tips")
    var unlockTips: String? = null

    @SerializedName("hit_rate")
    var hitRate: Int? = null

    @SerializedName("peer_hit_rate")
    var peerHitRate: Int? = null

    @SerializedName("member_skill_lv")
    var memberSkillLevel: Int? = null

    @SerializedName("target_skill_lv")
    var targetSkillLevel: Int? = null

    @SerializedName("hit_cost_gold")
    var hitCostGold: Long? = null

    @SerializedName("hit_cost_piglet")
    var hitCostPiglet: Long? = null

    @SerializedName("upgrade_cost_gold")
    var upgradeCostGold: Long? = null

    @SerializedName("upgrade_cost_piglet")
    var upgradeCostPiglet: Long? = null

    @SerializedName("upgrade_cost_gold_rate")
    var upgradeCostGoldRate: Int? = null

    @SerializedName("upgrade_cost_piglet_rate")
    var upgradeCostPigletRate: Int? = null

    @SerializedName("upgrade_extra_success_rate")
    var upgradeExtraSuccessRate: Int? = null

    /**
     * Has no SerializedName, so Gson fills it only from a key named viewType and otherwise leaves
     * it at 0.
     */
    var viewType: Int = 0

    var selected: Boolean = false

    /**
     * The JVM setter is renamed because selected already owns setSelected.
     */
    @set:JvmName("setSelectedValue") var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /**
     * Completes this preview (from the server) with what the list item already knows, and with
     * the levels and rates that came beside it; returns this.
     */
    fun insertSkillInfo(
        skillBean: SkillBean?,
        hitRate: Int? = null,
        memberSkillLv: Int? = null,
        targetSkillLv: Int? = null,
        extraUpRate: Int? = null
    ): SkillBean {
        // A null source skips the copying, but the levels and rates passed below still apply.
        if (skillBean != null) {
            // Only empty fields are filled: a null id, null or empty texts, and zero numbers. So a
            // level the server sent as 0 is replaced too: level 0 here and 3 there gives 3, while
            // 2 here stays 2.
            if (skillId == null) skillId = skillBean.skillId
            if (name.isNullOrEmpty()) name = skillBean.name
            if (desc.isNullOrEmpty()) desc = skillBean.desc
            if (skillIcon.isNullOrEmpty()) skillIcon = skillBean.skillIcon
            if (level == 0) level = skillBean.level
            if (maxLevel == 0) maxLevel = skillBean.maxLevel
            if (unlockLv == 0) unlockLv = skillBean.unlockLv
            if (unlockTips.isNullOrEmpty()) unlockTips = skillBean.unlockTips
            // viewType and selected are taken from the source whatever this object holds, since
            // they are the list's state.
            viewType = skillBean.viewType
            selected = skillBean.selected
        }
        // Arguments left null keep the current values, so callers pass only what they have.
        if (hitRate != null) this.hitRate = hitRate
        if (memberSkillLv != null) memberSkillLevel = memberSkillLv
        if (targetSkillLv != null) targetSkillLevel = targetSkillLv
        if (extraUpRate != null) upgradeExtraSuccessRate = extraUpRate
        return this
    }

    /** Takes the upgrade costs and rates of the preview for the same skill. */
    fun bindUpgradeSelectedData(skillBean: SkillBean?) {
        skillBean ?: return
        // Each field is overwritten even when the source's value is null, so a null there clears
        // the value here.
        upgradeCostGold = skillBean.upgradeCostGold
        upgradeCostPiglet = skillBean.upgradeCostPiglet
        upgradeCostGoldRate = skillBean.upgradeCostGoldRate
        upgradeCostPigletRate = skillBean.upgradeCostPigletRate
        upgradeExtraSuccessRate = skillBean.upgradeExtraSuccessRate
    }
}
