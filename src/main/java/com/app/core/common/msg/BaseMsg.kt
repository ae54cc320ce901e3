package com.app.core.common.msg

import java.util.Date

/**
 * A chat message that can be ordered by its creation time.
 */
interface BaseMsg : Comparable<BaseMsg> {
    val createdAt: Date?
}
