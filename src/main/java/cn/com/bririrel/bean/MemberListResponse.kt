/*
 * Holds a member list along with male and female counts, both of which start at zero.
 */
package cn.com.bririrel.bean

import cn.com.lorlalor.bean.LiveMember
import com.daltavia.core.common.bean.BaseModel

class MemberListResponse : BaseModel() {

    var male_count: Int = 0
    var female_count: Int = 0
    var members: List<LiveMember>? = null

}
