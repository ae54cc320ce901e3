package com.cydanix.feature.common.bean.bean.dranolor

/** The song a room plays: the room bean's song. */
typealias SongInfo = com.quararo.cydanix.dranolor.common.bean.SongInfo
