package com.cydanix.core.common.data.live

import java.io.Serializable

/** A room-list tab handed to a sub room list page: its tab type, name and whether the page may switch tabs. */
data class TtRoomTabItem(
    var tab_type: Int? = null,
    var name: String? = null,
    var needChangeRoomTab: Boolean = false,
) : Serializable
