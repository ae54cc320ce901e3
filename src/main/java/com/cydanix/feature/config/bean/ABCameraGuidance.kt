/*
 * Holds an optional string array, which is null rather than empty by default.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABCameraGuidance : BaseBean() {
    var use_guidance_nums: Array<String>? = null
}
