package com.quararo.cydanix.dranolor.common.bean

/** The room bean. */
typealias DranoLorRoom = com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
