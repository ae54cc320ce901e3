package ralrirel

import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean

/**
 * Starts with no user and both flags false.
 */
class RalrirelFriendState {
    var user: RalrirelFriendBean.User? = null
    var flagged = false
    var pinned = false
}
