package app.session

import app.common.util.isNullish
import app.util7.JsonUtils
import com.cydanix.core.common.data.member.Member
import app.log6.LogFacade
import app.member.MemberStore
import app.storage2.StorageManager

object AuthSession {

    val logger = LogFacade.newModule("core:member")
    private val tag = AuthSession::class.java.simpleName
    @JvmStatic
    @get:JvmName("storeValue")
    val store = MemberStore()

    @JvmStatic
    fun clearSession() {
        store.clearMember()
    }

    @JvmStatic
    val authToken: String? get() = StorageManager.defaultStorage.getString("pre_local_user_token")
    @JvmStatic
    val userId: String? @JvmName("userIdValue") get() = StorageManager.defaultStorage.getString("pre_local_user_id")

    @JvmStatic
    val isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = !authToken.isNullish() && !userId.isNullish()

    @JvmStatic
    fun saveAuthToken(authId: String?) {
        // The token is masked in logs; null or blank values are logged as they are.
        logger.i(tag, "saveAuthId :: authId = ${if (authId.isNullOrBlank()) authId else "***"}")
        // Null or blank input is ignored, so an earlier stored value stays. saveUserId follows the
        // same rule.
        if (!authId.isNullOrBlank()) {
            StorageManager.defaultStorage.putString("pre_local_user_token", authId)
        }
    }

    @JvmStatic
    fun saveUserId(userId: String?) {
        logger.i(tag, "saveAuthId :: uid = $userId")
        if (!userId.isNullOrBlank()) {
            StorageManager.defaultStorage.putString("pre_local_user_id", userId)
        }
    }

    // ---- Other names the callers use. The signed-in
    // member lives in store; a bean class other than Member is read from the same saved json. ----

    @JvmStatic
    fun getUserId(): String? = userId

    /** The name of the signed-in member's own message database (their user id); null when signed out. */
    fun getDatabaseName(): String? = userId

    @JvmStatic
    fun getMemberId(): String? = userId

    @JvmStatic
    fun currentUid(): String? = userId

    @JvmStatic
    fun currentUserId(): String? = userId

    @JvmStatic
    fun currentAuthId(): String? = authToken

    @JvmStatic
    fun getToken(): String? = authToken

    @JvmStatic
    fun isLoggedIn(): Boolean = isLoggedIn

    /** Visitor mode: browsing without a signed-in account. */
    @JvmStatic
    fun isVisitorMode(): Boolean = !isLoggedIn

    @JvmStatic
    fun getStore(): MemberStore = store

    @get:JvmName("instanceValue")
    val instance: AuthSession get() = this

    @JvmStatic
    fun getInstance(): AuthSession = this

    @JvmStatic
    fun instance(): AuthSession = this

    @JvmStatic
    fun get(): AuthSession = this

    fun getMember(): Member = store.getMember()

    fun getCurrentMember(): Member = store.getMember()

    fun loadMember(): Member = store.getMember()

    fun getSelf(): Member = store.getMember()

    fun getMemberBean(): Member = store.getMember()

    @get:JvmName("memberValue")
    val member: Member get() = store.getMember()

    @get:JvmName("currentMemberValue")
    val currentMember: Member get() = store.getMember()

    fun setMember(member: Member?) = store.saveMember2(member)

    fun saveMember(member: Member?) = store.saveMember2(member)

    /** The signed-in member as the given bean class (read from the saved member json). */
    fun <T> get(clazz: Class<T>): T? {
        val member = store.getMember()
        if (clazz.isInstance(member)) return clazz.cast(member)
        return JsonUtils.fromJson(JsonUtils.toJson(member), clazz)
    }

    fun <T> getData(clazz: Class<T>): T? = get(clazz)

    fun <T> getBean(clazz: Class<T>): T? = get(clazz)

    fun <T> getSelfAs(clazz: Class<T>): T? = get(clazz)

    /** Hands the signed-in member, as the given bean class, to the callback. */
    fun <T> fetch(clazz: Class<T>, callback: (T?) -> Unit) = callback(get(clazz))

    /** Asks the server for the signed-in member, keeps it, then hands it (the kept one when the ask fails) to the callback. */
    fun <T> fetchMember(clazz: Class<T>, callback: (T?) -> Unit) = store.requestRealName { callback(get(clazz)) }

    fun <T> refreshMember(clazz: Class<T>, callback: (T?) -> Unit) = callback(get(clazz))

    fun <T> refresh(clazz: Class<T>, callback: (T?) -> Unit) = callback(get(clazz))

    fun <T> loadData(clazz: Class<T>, callback: (T?) -> Unit) = callback(get(clazz))

    fun <T> observe(clazz: Class<T>, callback: (T?) -> Unit) = callback(get(clazz))

    /** Lets the callback change the bean, then saves it back as the signed-in member. */
    fun <T> updateMember(clazz: Class<T>, update: (T) -> Unit) {
        val bean = get(clazz) ?: return
        update(bean)
        store.saveMemberJson(JsonUtils.toJson(bean))
    }

    // More of the names the callers use for the session and its member.

    fun currentMember(): Member = store.getMember()

    fun getSelfInfo(): Member = store.getMember()

    @JvmStatic
    fun currentMemberId(): String? = userId

    @JvmStatic
    fun getUId(): String? = userId

    @JvmStatic
    fun selfId(): String? = userId

    @JvmStatic
    fun session(): AuthSession = this

    @JvmStatic
    fun getAccount(): AuthSession = this

    @JvmStatic
    fun requireStore(): AuthSession = this

    @get:JvmName("currentValue")
    val current: MemberStore get() = store

    @get:JvmName("userValue")
    val user: Member get() = store.getMember()

    @get:JvmName("memberManagerValue")
    val memberManager: AuthSession get() = this

    fun fetchCurrentMember(callback: (Member?) -> Unit) = callback(store.getMember())
}
