/*
 * Delivers follow-list pages, flagged as refresh or append, and reports a follow operation's type
 * per friend.
 */
package callback

import com.daltavia.feature.moment.common.bean.FriendFollow

interface FollowCallback {
    fun notifyFollowList(success: Boolean, isRefresh: Boolean, list: MutableList<FriendFollow?>?)
    fun notifyOpFollowFriend(friendId: String?, type: String?)
}
