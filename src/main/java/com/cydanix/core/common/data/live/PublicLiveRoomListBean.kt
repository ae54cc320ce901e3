package com.cydanix.core.common.data.live

/** The bean of the same name. */
typealias PublicLiveRoomListBean = com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
