/*
 * Holds detection settings with non-null defaults: switch off, 1.5 scale, 500 interval, 10000
 * report interval and an empty tag range.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABSwitchBitmapWatchConfig : BaseBean() {

    var is_switch_on = false
    /**
     * 2 * 2048 * 1024 = 4194304, stored as a Float.
     */
    var max_detect_size = (2 * 2048 * 1024).toFloat()
    var max_detect_scale = 1.5f
    var min_detect_interval = 500L
    var report_interval = 10 * 1000L
    var code_tag_range = arrayOf<String>()

}
