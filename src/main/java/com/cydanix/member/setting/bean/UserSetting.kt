/*
 * Groups user switches as nullable Booleans, each starting false. An unset switch reads false,
 * while an explicit null is still possible.
 */
package com.cydanix.member.setting.bean

import com.daltavia.core.common.bean.BaseBean

class UserSetting : BaseBean() {
    var switch_prologue_male: Boolean?=false//开场白（仅男士）
    var switch_personalized_recommendation: Boolean?=false
    var no_disturb: Boolean?=false
    var no_disturb_auto_close_on_dissolve_cp: Boolean?=false
    var recommend_second_degree: Boolean?=false
    var send_custom_msg: Boolean?=false
}
