package cn.com.elradex.account.banned

import app.dranolor.dialog.NavigatorHolder
import app.main.member.account.banned.BannedDialogManager
import app.route2.Route
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * The account-restriction dialogs the router opens (BannedModule's consumers). Each method shows
 * its dialog through NavigatorHolder. The banned, avatar-audit and swipe-limit dialogs clear their
 * BannedDialogManager flag when they close, so a second request while one shows is dropped.
 */
object BannedRoute {

    private fun show(dialog: BaseDialogFragment) {
        NavigatorHolder.showDialog(dialog)
    }

    fun avatarAuditFailedDialog(route: Route) {
        if (BannedDialogManager.isAvatarAuditFailedShowing()) return
        BannedDialogManager.setAvatarAuditFailedShowing(true)
        show(AvatarAuditFailedDialog(route.getString("avatar_url").orEmpty()))
    }

    fun dailySwipeCardLimitDialog(route: Route) {
        if (BannedDialogManager.isSwipeLimitShowing()) return
        BannedDialogManager.setSwipeLimitShowing(true)
        show(DailySwipeCardLimitDialog())
    }

    fun mineInfoGiftIntroduceDialog(route: Route) {
        show(MineInfoGiftIntroduceDialog())
    }

    fun mineInfoNoCompleteDialog(route: Route) {
        show(MineInfoNoCompleteDialog())
    }

    fun mineMDZIntroduceDialog(route: Route) {
        show(MineMDZIntroduceDialog())
    }

    fun mineMDZNotEnoughDialog(route: Route) {
        show(MineMDZNotEnoughDialog())
    }

    fun noAvatarChatRightDialog(route: Route) {
        show(NoAvatarChatRightDialog())
    }

    fun openNotificationDialog(route: Route) {
        show(OpenNotificationDialog())
    }

    fun openRealAvatarDialog(route: Route) {
        show(LiveOpenRealAvatarDialog())
    }

    fun permissionGrantedDialog(route: Route) {
        val type = route.getString("permission_type")
        show(if (type.isNullOrEmpty()) PermissionGrantedDialog() else PermissionGrantedDialog(type))
    }

    /** The account is locked: the dialog shows the server's error text and offers the appeal. */
    fun showAppealForLockedDialog(route: Route) {
        if (BannedDialogManager.isAccountBannedShowing()) return
        BannedDialogManager.setAccountBannedShowing(true)
        show(AccountBannedDialog(route.getString("error").orEmpty()))
    }

    /** Real-name authentication: "source" is the entry, "msg" the text, "force" hides cancel. */
    fun showAuthDialog(route: Route) {
        show(LiveSetRealNameDialog(route.getInt("source"), route.getBoolean("force"), route.getString("msg")))
    }

    /** Real-avatar authentication, asked for by the same callers with source/msg/force. */
    fun showAuthRealAvatarDialog(route: Route) {
        show(LiveOpenRealAvatarDialog())
    }
}
