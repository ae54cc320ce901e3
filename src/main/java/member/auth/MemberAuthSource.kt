/*
 * Callback-based contract for fetching real-name data, Wx auth info, and member data as a string
 * with a success flag.
 */
package member.auth

import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean

interface MemberAuthSource {
    fun fetchRealName(cb: (RealName?) -> Unit)
    fun fetchWxAuthInfo(cb: (WxAuthInfoBean?) -> Unit)
    fun fetchMember(cb: (success: Boolean, data: String?) -> Unit)
}
