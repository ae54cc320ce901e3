package com.cydanix.member.common.utils

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.CpInfo

/** The CP gift (ring or mount) as the gift that the mount player and the gift panels take. */
fun CpInfo.CpGift.asGift(): Gift = Gift().also { gift ->
    gift.id = id?.toIntOrNull()
    gift.name = name
    gift.icon_url = icon_url
}
