/*
 * Delivers pages of FollowMeBean entries and follow-status changes; here the status type is an
 * Int.
 */
package callback

import com.daltavia.feature.moment.friend.bean.FollowMeBean

interface FollowStatusCallback {
        fun notifyApplyList(success: Boolean, isRefresh: Boolean, list: MutableList<FollowMeBean>?)

        fun notifyFollowStatusChanged(targetId: String?, type: Int?)
    }
