package com.cydanix.core.common.data.live

/** The bean of the same name. */
typealias DressConfig = com.cydanix.feature.common.bean.bean.DressConfig
