/*
 * Holds three nullable flags that each default to false, on a BaseBean.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class PlaymateGlobalSetting : BaseBean() {
    var switch: Boolean? = false
    var force: Boolean? = false
    var tag: Boolean? = false
}
