/*
 * Holds one member's weekly contribution, rank and display identity. Numbers default to zero and
 * strings to null.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class ContributionMember : BaseBean() {
    var week_contribution: Int? = 0
    var rank: Int? = 0
    var avatar_url: String? = null
    var nickname: String? = null
    var member_id: String? = null
}
