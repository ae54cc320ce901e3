/*
 * Holds one nullable flag about using a work thread, which starts as null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABImInit : BaseBean() {
    var use_work_thread: Boolean? = null
}
