package ralrirel

import com.cydanix.core.common.data.member.Member

/**
 * A mutable holder for a nullable Member plus flagged and pinned booleans, both false by default.
 */
class RalrirelFriendState {
    var user: Member? = null
    var flagged = false
    var pinned = false
}
