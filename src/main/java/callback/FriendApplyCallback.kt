/*
 * Delivers friend-application pages, reports the action taken on a target's application, and
 * requests a friend-limit dialog with icon and text.
 */
package callback

import com.daltavia.feature.moment.friend.bean.ApplyFriendBean

interface FriendApplyCallback {
    fun notifyApplyList(success: Boolean, isRefresh: Boolean, list: MutableList<ApplyFriendBean>?)

    fun notifyFriendStatusChanged(targetId: String?, action: Int?)

    fun showFriendLimitDialog(icon: String?, text: String?)
}
