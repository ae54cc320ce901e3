package com.cydanix.core.common.data.live

/** The bean of the same name. */
typealias SpinePetInfo = com.cydanix.feature.common.bean.bean.SpinePetInfo
