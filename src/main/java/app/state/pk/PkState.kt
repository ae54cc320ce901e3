package app.state.pk

import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueFriendsCPBean

/**
 * PK相关状态
 */
object PkState {
    // 成员缓存
    val members = HashMap<String, Member>()
    // pk信息
    var currentPkBean: PKLeagueFriendsCPBean? = null
}
