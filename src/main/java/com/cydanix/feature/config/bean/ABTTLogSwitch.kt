/*
 * Holds a nullable master switch, four upload flags defaulting to false, and a check interval of
 * 180000 (3 * 60 * 1000).
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABTTLogSwitch : BaseBean() {
    var is_switch_on: Boolean? = null
    var is_upload_db: Boolean = false
    var is_upload_zego: Boolean = false
    var is_upload_sud: Boolean = false
    var is_upload_cocos: Boolean = false
    var check_interval: Long? = 3 * 60 * 1000
}
