package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The version of the remote config. */
class ConfigVersion : BaseBean() {
    var version: Int? = null

    /** Version of the basic (module) config. */
    var static: String? = null

    /** Version of the full config. */
    var cfg: String? = null
}
