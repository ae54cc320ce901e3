package com.cydanix.feature.common.bean.bean.dranolor

/** The room bean of the same name. */
typealias DranoLorRoomListWrapper = com.quararo.cydanix.dranolor.common.bean.DranoLorRoomListWrapper
