package app.session

import app.common.util.isNullish
import app.log6.LogFacade
import app.member.MemberStore
import app.storage2.StorageManager

object AuthSession {

    val logger = LogFacade.newModule("core:member")
    private val tag = AuthSession::class.java.simpleName
    @JvmStatic
    val store = MemberStore()

    @JvmStatic
    fun clearSession() {
        store.clearMember()
    }

    @JvmStatic
    val authToken: String? get() = StorageManager.getDefaultStorage().getString("pre_local_user_token")
    @JvmStatic
    val userId: String? get() = StorageManager.getDefaultStorage().getString("pre_local_user_id")

    @JvmStatic
    val isLoggedIn: Boolean
        get() = !authToken.isNullish() && !userId.isNullish()

    @JvmStatic
    fun saveAuthToken(authId: String?) {
        // The token is masked in logs; null or blank values are logged as they are.
        logger.i(tag, "saveAuthId :: authId = ${if (authId.isNullOrBlank()) authId else "***"}")
        // Null or blank input is ignored, so an earlier stored value stays. saveUserId follows the
        // same rule.
        if (!authId.isNullOrBlank()) {
            StorageManager.getDefaultStorage().putString("pre_local_user_token", authId)
        }
    }

    @JvmStatic
    fun saveUserId(userId: String?) {
        logger.i(tag, "saveAuthId :: uid = $userId")
        if (!userId.isNullOrBlank()) {
            StorageManager.getDefaultStorage().putString("pre_local_user_id", userId)
        }
    }

}
