/*
 * Immutable holder of two optional members, two optional texts and a date text.
 */
package com.cydanix.zalvonor.dialog

import com.cydanix.core.common.data.member.Member

data class GuanpeiliangyuanViewData(
    val member1: Member?,
    val member2: Member?,
    val text1: String?,
    val text2: String?,
    val dateText: String?
)
