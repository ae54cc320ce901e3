package com.cydanix.feature.common.bean.bean.dranolor

/** The room bean of the same name. */
typealias PublicLiveMicStateInfo = com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
