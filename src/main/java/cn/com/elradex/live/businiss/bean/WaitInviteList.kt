/*
 * Waiting-invite list with read-only male and female counts, both 0 by default, plus nullable
 * members.
 */
package cn.com.elradex.live.businiss.bean

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.BaseBean
class WaitInviteList:BaseBean(){
    val male_count = 0
    val female_count = 0
    val members: List<Member>? = null
}
