package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The version of the remote config. */
class ConfigVersion : BaseBean() {
    var version: Int? = null
}
