/*
 * Carries a flat set of configuration values as mutable properties, plus a nested MomentSubject
 * holding two SubjectDesc title/description pairs. Nothing here computes anything. Each property
 * keeps its default until assigned, so a reader gets null, an empty string, 0 or the nonzero
 * default shown.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean
class V3ModuleConfig : BaseBean() {
    var modular_configuration: String? = null
    var hot_update: Int = 0
    /**
     * Non-null and starts as an empty list.
     */
    var chat_filter = ArrayList<String>()
    var moment_subject: MomentSubject? = null
    var boost_setting: String? = null
    var msg_digest: String? = null

    var new_someone_nearby_switch: Int = 0
    var new_message_system_switch: Int = 0

    var app_icon_unread_count_time: String? = null

    /**
     * Starts at 10, not 0.
     */
    var total_vaild_rounds = 10

    var seven_friend_on: Boolean = false

    var blind_date_entrance_tips: String? = ""

    var blind_date_newhandler_tips_title: String? = ""

    var blind_date_newhandler_tips_content: String? = ""

    var dialog_tip: String? = ""

    var regisger_default_age_male: String? = ""

    var regisger_default_age_female: String? = ""

    // 微信一键登录的控制
    var back_wechat_one_click_login: String = ""

    /**
     * A numeric-looking value kept as a String, defaulting to "1".
     */
    var android_auth_flow_rate: String = "1"

    // 女性登录是否显示绑定手机号页面
    var switch_female_bind_phone: Int = 1

    var voice_room_pop_show: Long = 0
    var voice_room_pop_interval: Long = 0
    var voice_room_close_flag: Int = 0
    var small_team_gift_bubble_msg: String? = null
    var join_team_dialog_time: Int = 0

    var send_gift_alert_show_threshold: String? = null

    var strengthen_guard_rose_count: String = ""
    var start_guard_rose_count: String = ""

    /**
     * Both entries are nullable and start as null.
     */
    class MomentSubject : BaseBean() {
        var me: SubjectDesc? = null
        var subject: SubjectDesc? = null

        class SubjectDesc : BaseBean() {
            var title: String? = null
            var desc: String? = null
        }
    }

}
