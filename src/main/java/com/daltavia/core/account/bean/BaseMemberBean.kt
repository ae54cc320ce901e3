/*
 * Holds a member's profile fields and adds helpers that read the sex and online codes. Most fields
 * carry @JvmField, so Java code reads them as plain fields; member_rank and wealth lack it and are
 * reached through generated getters and setters. The class and its nested ExcellentCreator are
 * both Serializable, so they can be passed where a Serializable is required.
 */
package com.daltavia.core.account.bean

import com.daltavia.core.common.bean.BaseBean
import java.io.Serializable

open class BaseMemberBean : BaseBean(), Serializable {
    @JvmField
    var age = 0
    @JvmField
    var avatar_status = 0
    @JvmField
    var avatar_url: String? = null

    @JvmField
    var creator_label: ExcellentCreator? = null

    class ExcellentCreator : BaseBean(), Serializable {
        // 标签文案内容
        var label_text: String? = null

        // 标签文案类型
        var label_type: String? = null

        var is_excellent_creator = false
    }

    @JvmField
    var height = 0
    @JvmField
    var id = ""

    @JvmField
    var is_matchmaker = false

    // 是否教程tab
    @JvmField
    var is_teach = false

    @JvmField
    var is_trump = false
    @JvmField
    var is_vip = false
    @JvmField
    var location: String? = null
    @JvmField
    var logout = false
    @JvmField
    var member_id: String? = null
    var member_rank = 0
    @JvmField
    var monologue_status = 0
    @JvmField
    var nickname: String? = null

    @JvmField
    var online = 0
    @JvmField
    var phone: String? = null
    @JvmField
    var phoneValidate = false
    @JvmField
    var register_at: String? = null
    @JvmField
    var rose_count = 0
    @JvmField
    var sex = 0
    @JvmField
    var token: String? = null
    @JvmField
    var vip = false
    var wealth: String? = null
    @JvmField
    var wechat: String? = null
    @JvmField
    var weight = 0

    /**
     * sex 1 counts as female and 0 as male; any other value makes both isFemale and isMale return
     * false.
     */
    fun isFemale() : Boolean {
        return sex == 1
    }

    fun isMale() : Boolean {
        return sex == 0
    }

    /**
     * Maps online 1, 2 and 3 to ONLIINE, LEAVE and OFFLINE; for example online = 2 returns
     * "leave".
     */
    fun getOnlineState() : String {
        return when (online) {
            1 -> {
                ONLIINE
            }
            2 -> {
                LEAVE
            }
            3 -> {
                OFFLINE
            }
            else -> {
                // 0 或者是其他类型 , 返回 unknown
                UNKNOWN
            }
        }
    }

    companion object {
        const val ONLIINE = "online"
        const val LEAVE = "leave"
        const val OFFLINE = "offline"
        const val UNKNOWN = ""
    }
}
