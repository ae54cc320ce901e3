/*
 * Holds module switches and tuning values as mutable properties, each starting from a default
 * until assigned. Flags are ints or booleans, times and intervals are ints or longs, and many
 * thresholds and text settings are strings. The nested MomentSubject groups two SubjectDesc
 * entries, each holding a title and description.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

class V3ModuleConfig : BaseBean() {
    var switch_female_bind_phone: Int = 1
    /**
     * The rate is kept as a string, "1" by default, not as a number.
     */
    var android_auth_flow_rate: String = "1"
    var boost_setting: String? = null
    var back_wechat_one_click_login: String = ""
    var modular_configuration: String? = null
    var new_message_system_switch: Int = 0
    var regisger_default_age_male: String? = ""
    /**
     * These ages are nullable strings that start empty, so callers may see either null or an empty
     * string.
     */
    var regisger_default_age_female: String? = ""

    var dialog_tip: String? = ""
    var blind_date_newhandler_tips_content: String? = ""
    var blind_date_newhandler_tips_title: String? = ""
    var blind_date_entrance_tips: String? = ""
    var total_vaild_rounds: Int = 10

    // 聊天过滤词
    var chat_filter: ArrayList<String> = arrayListOf()

    var new_someone_nearby_switch: Int = 0
    var seven_friend_on: Boolean = false
    var small_team_gift_bubble_msg: String? = null
    var voice_room_close_flag = 0
    var voice_room_pop_show: Long = 0
    var voice_room_pop_interval: Long = 0
    var join_team_dialog_time = 0
    var msg_digest: String? = null
    var send_gift_alert_show_threshold: String? = null

    //安卓图标红点显示
    var app_icon_unread_count_time: String? = null
    /**
     * These rose counts are strings that default to empty, unlike the numeric flags above.
     */
    var strengthen_guard_rose_count = ""
    var start_guard_rose_count = ""


    var hot_update = 0

    //动态主体配置
    var moment_subject: MomentSubject? = null
    class MomentSubject : BaseBean() {
        var me: SubjectDesc? = null
        var subject: SubjectDesc? = null
        class SubjectDesc : BaseBean() {
            var desc: String? = null
            var title: String? = null
        }
    }
}
