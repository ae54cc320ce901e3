package callback

import com.daltavia.feature.moment.common.bean.ShareFriendBean

/**
 * What the close-friend invite page asks of its presenter: the invite code, the share targets,
 * the scan page and the second-degree recommend popup.
 */
interface FriendShareContract {
    fun loadInviteCode(callback: () -> Unit)
    fun getShareFriendBean(): ShareFriendBean?
    fun loadSecondRecommendDialog(jumpId: Int?)
    fun showAddFriendPage()
    fun shareTo(type: String)
    fun subscribeBindFriendEvent()
}
