package com.cydanix.core.common.data.live

/** The bean of the same name. */
typealias PublicRoomListData = com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
