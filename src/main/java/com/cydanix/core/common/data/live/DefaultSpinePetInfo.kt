package com.cydanix.core.common.data.live

/** The bean of the same name. */
typealias DefaultSpinePetInfo = com.cydanix.feature.common.bean.bean.DefaultSpinePetInfo
