/*
 * Holds three counts, left_num, max_num and used_num, each defaulting to 0.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class EncounterRemainCount : BaseBean() {
    var left_num: Int = 0
    var max_num: Int = 0
    var used_num: Int = 0
}
