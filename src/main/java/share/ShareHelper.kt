/*
 * Turns a share route into a share action. It reads action_type and rebuilds the cached
 * FriendSharePresenter when the current activity changes. If the presenter has no share bean yet,
 * it loads the invite code before sharing. Otherwise it shares at once.
 */
package share

import app.zenrario.FriendSharePresenter
import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 分享管理器
 * 处理路由跳入的分享逻辑
 */
object ShareHelper {

    /**
     * Built on the first route and rebuilt whenever the current activity changes; later routes in
     * the same activity reuse it.
     */
    private var sharePresenter: FriendSharePresenter? = null

    /**
     * Held weakly so the cache does not keep a finished activity alive; the activity check
     * compares by identity.
     */
    private var presenterActivity: WeakReference<Activity>? = null

    fun handleShareRoute(requireRoute: Route) {
        val actionType = requireRoute.getString("action_type")

        val activity = NavigatorHolder.getCurrentFragment()?.activity
        if (sharePresenter == null || presenterActivity?.get() !== activity) {
            sharePresenter = FriendSharePresenter(
                activity,
                null
            )
            presenterActivity = activity?.let { WeakReference<Activity>(it) }
        }

        if (sharePresenter?.getShareFriendBean() == null) {
            sharePresenter?.loadInviteCode {
                dispatchShare(actionType)
            }
        } else {
            dispatchShare(actionType)
        }
    }

    private fun dispatchShare(actionType: String?) {
        // Maps route actions to channel names: copy_link stays copy_link, share_qq becomes qq,
        // share_wx becomes weixin; null or unknown actions do nothing.
        when (actionType) {
            "copy_link" -> sharePresenter?.shareTo("copy_link")
            "share_qq" -> sharePresenter?.shareTo("qq")
            "share_wx" -> sharePresenter?.shareTo("weixin")
        }
    }
}
