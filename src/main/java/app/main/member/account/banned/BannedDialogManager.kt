/*
 * Holds twelve independent true-or-false flags, one per dialog, each behind a static getter and
 * setter so that Java code calls them as plain static methods. No flag affects another, nothing
 * here shows or hides a dialog, and every flag starts false when the process starts.
 */
package app.main.member.account.banned

/**
 * Which account-restriction dialogs are on screen. Whoever opens one marks it showing (and skips
 * a second copy while it is); each dialog clears its flag when it is dismissed.
 */
object BannedDialogManager {

    /**
     * If a dismissal never calls its setter with false, the flag stays true for the rest of the
     * process, and every later check skips that dialog.
     */
    private var accountBannedShowing = false

    /**
     * Getters read the field as it stands; a false answer is the caller's cue to set the flag and
     * show the dialog.
     */
    @JvmStatic
    fun isAccountBannedShowing(): Boolean = accountBannedShowing

    private var avatarAuditFailedShowing = false

    @JvmStatic
    fun isAvatarAuditFailedShowing(): Boolean = avatarAuditFailedShowing

    private var swipeLimitShowing = false

    @JvmStatic
    fun isSwipeLimitShowing(): Boolean = swipeLimitShowing

    private var mineMDZNotEnoughDialogShowing = false

    @JvmStatic
    fun isMineMDZNotEnoughDialogShowing(): Boolean = mineMDZNotEnoughDialogShowing

    private var mineInfoGiftIntroduceDialogShowing = false

    @JvmStatic
    fun isMineInfoGiftIntroduceDialogShowing(): Boolean = mineInfoGiftIntroduceDialogShowing

    private var liveOpenRealAvatarDialogShowing = false

    @JvmStatic
    fun isLiveOpenRealAvatarDialogShowing(): Boolean = liveOpenRealAvatarDialogShowing

    private var liveSetRealNameDialogShowing = false

    @JvmStatic
    fun isLiveSetRealNameDialogShowing(): Boolean = liveSetRealNameDialogShowing

    private var mineMDZIntroduceDialogShowing = false

    @JvmStatic
    fun isMineMDZIntroduceDialogShowing(): Boolean = mineMDZIntroduceDialogShowing

    private var mineInfoNoCompleteDialogShowing = false

    @JvmStatic
    fun isMineInfoNoCompleteDialogShowing(): Boolean = mineInfoNoCompleteDialogShowing

    /**
     * Setters store exactly the value given without checking the current one, so showing or
     * dismissing twice leaves the flag the same.
     */
    @JvmStatic
    fun setAccountBannedShowing(showing: Boolean) {
        accountBannedShowing = showing
    }

    @JvmStatic
    fun setAvatarAuditFailedShowing(showing: Boolean) {
        avatarAuditFailedShowing = showing
    }

    @JvmStatic
    fun setSwipeLimitShowing(showing: Boolean) {
        swipeLimitShowing = showing
    }

    @JvmStatic
    fun setMineMDZNotEnoughDialogShowing(showing: Boolean) {
        mineMDZNotEnoughDialogShowing = showing
    }

    @JvmStatic
    fun setMineInfoGiftIntroduceDialogShowing(showing: Boolean) {
        mineInfoGiftIntroduceDialogShowing = showing
    }

    @JvmStatic
    fun setLiveOpenRealAvatarDialogShowing(showing: Boolean) {
        liveOpenRealAvatarDialogShowing = showing
    }

    @JvmStatic
    fun setLiveSetRealNameDialogShowing(showing: Boolean) {
        liveSetRealNameDialogShowing = showing
    }

    @JvmStatic
    fun setMineMDZIntroduceDialogShowing(showing: Boolean) {
        mineMDZIntroduceDialogShowing = showing
    }

    @JvmStatic
    fun setMineInfoNoCompleteDialogShowing(showing: Boolean) {
        mineInfoNoCompleteDialogShowing = showing
    }

    /**
     * This flag and the two after it follow the same pattern under is...Show and set...Show names.
     */
    private var permissionDialogShow = false

    @JvmStatic
    fun isPermissionDialogShow(): Boolean = permissionDialogShow

    @JvmStatic
    fun setPermissionDialogShow(showing: Boolean) {
        permissionDialogShow = showing
    }

    private var accountMessageShow = false

    @JvmStatic
    fun isAccountMessageShow(): Boolean = accountMessageShow

    @JvmStatic
    fun setAccountMessageShow(showing: Boolean) {
        accountMessageShow = showing
    }

    private var notificationDialogShow = false

    @JvmStatic
    fun isNotificationDialogShow(): Boolean = notificationDialogShow

    @JvmStatic
    fun setNotificationDialogShow(showing: Boolean) {
        notificationDialogShow = showing
    }
}
