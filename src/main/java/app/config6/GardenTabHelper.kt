/*
 * Decides whether the bottom "garden" tab should be hidden, using the ab_hide_garden_tab block
 * read from the module config and the current member_id from the auth session. shouldHideGardenTab
 * goes through a chain of guards, and each one ends in "show". Only an enabled switch, a non-empty
 * tail list and a non-empty member_id lead to the suffix match. isSwitchOn and hasMemberId read
 * the same config block on their own.
 */
package app.config6

import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * 功能：判断底部导航"花园"Tab 是否应隐藏的统一入口。
 * 逻辑：开关开 + member_id 命中 last_id_number_array = 隐藏；开关关或 member_id 空 = 显示。
 */
object GardenTabHelper : Any() {

    /**
     * 校验当前用户 member_id 是否以 last_id_number_array 中的某个尾号结尾（忽略大小写），
     * 是则返回 true（开启隐藏花园Tab）
     *
     * @return true 表示需要实际隐藏花园Tab
     */
    fun shouldHideGardenTab(): Boolean {
        // The config is read again on every call, so a config update takes effect on the next
        // check. A null anywhere in the chain keeps the tab shown.
        val config = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_hide_garden_tab
        if (config == null) {
            LogFacade.info("HideGardenTabHelper", "shouldHideGardenTab=false, ab_hide_garden_tab config null")
            return false
        }
        // Comparing against true makes a null is_switch_on count as off.
        if (true != config.is_switch_on) {
            LogFacade.info("HideGardenTabHelper", "shouldHideGardenTab=false, is_switch_on=${config.is_switch_on}")
            return false
        }
        val tailArray = config.last_id_number_array
        if (tailArray == null || tailArray.isEmpty()) {
            LogFacade.info("HideGardenTabHelper", "shouldHideGardenTab=false, last_id_number_array empty")
            return false
        }
        val memberId = AuthSession.getStore().member.member_id
        if (memberId.isNullOrEmpty()) {
            LogFacade.info("HideGardenTabHelper", "shouldHideGardenTab=false, member_id empty (decision unreliable)")
            return false
        }
        // Each tail is turned into a string with toString and tested as a suffix, ignoring case.
        // For example, member_id "10027" with tails [7, 3] matches on "7" and returns true. With
        // tails [5] it returns false.
        val result = tailArray.any { memberId.endsWith(it.toString(), ignoreCase = true) }
        LogFacade.info("HideGardenTabHelper", "shouldHideGardenTab=$result, member_id=$memberId, tails=${tailArray.joinToString()}")
        return result
    }

    fun isSwitchOn(): Boolean {
        val switch = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_hide_garden_tab
        // When the config or the flag is missing, this returns true, while shouldHideGardenTab
        // treats the same case as off.
        return switch?.is_switch_on ?: true
    }

    fun hasMemberId(): Boolean {
        // When the switch is off, the member id is not needed, so this reports true without
        // reading the session.
        if (isSwitchOn().not()) {
            return true
        }
        val memberId = AuthSession.getStore().member.member_id
        return memberId.isNullOrEmpty().not()
    }
}
