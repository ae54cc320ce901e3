package com.cydanix.core.common.data.live

/** The bean of the same name. */
typealias SpinePetConfig = com.cydanix.feature.common.bean.bean.SpinePetConfig
