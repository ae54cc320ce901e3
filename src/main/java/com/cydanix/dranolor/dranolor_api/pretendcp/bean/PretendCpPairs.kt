/*
 * Holds one couple for the public live list: the female and male members, their love value, a
 * snapshot and a stream address.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class PretendCpPairs : BaseBean() {

    var female_member: Member? = null

    var male_member: Member? = null

    /**
     * 爱情值
     */
    var love_value: Long? = null

    /**
     * 快照
     */
    var pub_snapshot: String? = null

    /**
     * 直播流地址
     */
    var publish_url: String? = null
}
