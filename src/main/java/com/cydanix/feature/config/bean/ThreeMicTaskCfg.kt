package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The three-mic room's task stages from remote config: each stage's cumulative end count.
 */
class ThreeMicTaskCfg : BaseBean() {
    var step1: Step? = null
    var step2: Step? = null
    var step3: Step? = null

    class Step : BaseBean() {
        var num_max: Int? = null
    }
}
