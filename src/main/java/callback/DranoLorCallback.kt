/*
 * Delivers pages of DranoLorMember applicants, flagged as refresh or append, plus friend-status
 * changes per target.
 */
package callback

import com.cydanix.core.common.data.live.DranoLorMember

interface DranoLorCallback {
    fun notifyApplyList(success: Boolean, isRefresh: Boolean, list: List<DranoLorMember?>?)

    fun notifyFriendStatusChanged(targetId: String?, isAgree: Boolean?)
}
