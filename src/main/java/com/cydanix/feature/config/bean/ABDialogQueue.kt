/*
 * Holds two nullable popup switches, both of which start as null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABDialogQueue : BaseBean() {

    /**
     * 心动小助手
     */
    var assistant_popup_switch: Boolean? = null


    /**
     * 每日任务
     */
    var daily_popup_switch: Boolean? = null

}
