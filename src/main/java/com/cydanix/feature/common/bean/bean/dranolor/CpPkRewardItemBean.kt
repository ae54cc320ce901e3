package com.cydanix.feature.common.bean.bean.dranolor

/** The room bean of the same name. */
typealias CpPkRewardItemBean = com.quararo.cydanix.dranolor.common.bean.CpPkRewardItemBean
