/*
 * Keeps the signed-in member in local storage with a volatile in-memory cache, and fetches it from
 * the server through MemberAuthRepository. Every save goes through saveMemberInternal, which
 * stores the JSON, copies token and member_id to their own keys, refreshes the cache under the
 * lock and posts the member to observers on the main thread. Reads go through getMember, and every
 * alias delegates to it.
 */
package app.member

import app.common.util.isNullish
import app.session.AuthSession.logger
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.WxAuthInfoBean
import member.auth.MemberAuthRepository
import member.auth.MemberAuthSource
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MemberStore : MemberProvider {

    private val tag = MemberStore::class.java.simpleName


    /**
     * Set under the lock; volatile lets the unlocked fast path in getMember see new values.
     */
    @Volatile
    private var cachedMember: Member? = null

    /**
     * Public because the inline updateMember body uses it at call sites.
     */
    val lock = ReentrantLock()



    private val dispatcher: MemberAuthSource = MemberAuthRepository()

    /**
     * 执行更新或保存, 如果原先没有会自动创建
     * @param init 可以对具体内容进行配置
     */
    inline fun updateMember(crossinline init: Member.() -> Unit) {
        // The change and serialization happen under the lock, while the storage write and cache
        // replacement follow later on a background thread.
        val json = lock.withLock {
            // With nothing saved this is a fresh, uncached Member, so the change survives only
            // through that save.
            val member = getMember()
            member.init()
            JsonUtils.toJson(member)
        }
        Threads.runInBackground {
            saveMemberJson(json)
        }
    }

    /**
     * 从服务端获取member信息, 成功时保存到本地
     * @param callback 回调获取到的JSON串
     */
    override fun requestRealName(callback: ((String?) -> Unit)?) {
        // Fetch, disk write and callback run on separate hops: background, background again, then
        // the main thread.
        Threads.runInBackground {
            dispatcher.fetchMember { success, json ->
                logger.i(tag, "updateMember\$getMember :: member = ")
                Threads.runInBackground {
                    // Only a successful fetch with a body is saved, and it is not merged; the
                    // callback gets json either way, possibly null.
                    if (success) {
                        if (json != null) {
                            saveMemberInternal(json, false)
                        }
                    }
                    Threads.runOnMainDelayed {
                        callback?.invoke(json)
                    }
                }
            }
        }
    }

    fun getMember(): Member {
        // Double-checked: the second read inside the lock stops two threads from both parsing
        // storage.
        return cachedMember ?: lock.withLock { cachedMember ?: run {
            val jsonStr = getSavedMemberJson()
            // With nothing stored, each call returns a new empty Member without caching it.
            if (jsonStr.isNullish()) {
                logger.e(tag, "getMemberAs :: no save member info found")
                Member()
            } else {
                // A null parse result falls back to an empty Member, which is then cached.
                val savedMember = JsonUtils.fromJson(jsonStr, Member::class.java) ?: Member()
                cachedMember = savedMember
                savedMember
            }
        } }
    }

    fun getSavedMemberJson(): String? {
        return StorageManager.defaultStorage.getString("current_member_info")
    }

    /**
     * 获取用户真实姓名
     * @param callback 回调用户真实信息
     */
    fun fetchRealName(callback: ((realName: String?) -> Unit)?) {
        dispatcher.fetchRealName {
            callback?.invoke(it?.name)
        }
    }

    /**
     * 绑定微信的信息
     */
    fun fetchWxAuthInfo(callback: ((wxAuthInfo: WxAuthInfoBean?) -> Unit)?) {
        dispatcher.fetchWxAuthInfo {
            callback?.invoke(it)
        }
    }

    /**
     * 存放member信息到本地
     *
     * @param json json串的信息
     */
    fun saveMemberJson(json: String?) {
        saveMemberInternal(json, false)
    }


    /**
     * 真实的保存对 [Member] 的操作,
     * 存放member信息到本地, 并同步token和member_id, 更新缓存的member
     *
     * @param depthUpdate 是否与本地已保存的JSON合并后再保存
     */
    fun saveMemberInternal(json: String?, depthUpdate: Boolean) {
        // Such input is logged and dropped; nothing is stored and observers are not notified.
        if (json.isNullish()) {
            logger.e(tag, "saveMemberInternal :: error, json string is empty")
            return
        }

        try {
            // Malformed JSON throws here, before any write, and goes to the catch below.
            var newJsonObject = JSONObject(json)

            // 合并成员信息以保证数据的完整性
            if (depthUpdate) {
                // Example: saved {"a":1,"b":{"x":1}} merged with {"b":{"y":2}} stores
                // {"a":1,"b":{"x":1,"y":2}}, which keeps the fields a partial update leaves out.
                val jsonStr = getSavedMemberJson()

                newJsonObject = (if (jsonStr.isNullish()) {
                    JSONObject()
                } else {
                    JSONObject(jsonStr)
                }).merge(newJsonObject)
            }

            logger.i(tag, "saveMemberInternal :: save : updating member to")
            StorageManager.defaultStorage.putString("current_member_info", newJsonObject.toString())

            // token同步加到本地
            val token = newJsonObject.opt("token")?.toString()
            // A missing token gives null from opt, so the token stored earlier stays in place;
            // member_id below follows the same rule.
            if (token != null && !token.isNullish()) {
                logger.infoReport(tag, "saveMemberInternal :: save : updating token", true)
                StorageManager.defaultStorage.putString("pre_local_user_token", token)
            }

            // 当前用户的id信息
            val memberId = newJsonObject.opt("member_id")?.toString()
            if (memberId != null && !memberId.isNullish()) {
                logger.infoReport(tag, "saveMemberInternal :: save : updating uid(encrypt id) to $memberId", true)
                StorageManager.defaultStorage.putString("pre_local_user_id", memberId)
            }

            // 更新缓存
            lock.withLock { cachedMember = JsonUtils.fromJson(json, Member::class.java) }
            notifyMemberObservers()
        } catch (e: Exception) {
            logger.e(tag, "saveMember :: error, exp = ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 功能:清理Member中保存的相关信息
     */
    fun clearMember() {
        // No observers are notified here, and the cache reset is not taken under the lock.
        StorageManager.defaultStorage.remove("current_member_info")
        StorageManager.defaultStorage.remove("pre_local_user_id")
        StorageManager.defaultStorage.remove("pre_local_user_token")
        cachedMember = null
    }
    /**
     * 保存用户数据信息
     */
    fun saveMember2(member: Member?) {
        logger.i(tag, "saveMember(T)")
        if (member != null) {
            // Goes through JSON, so it replaces the stored member without merging.
            saveMemberJson(JsonUtils.toJson(member))
        } else {
            logger.e(tag, "saveMember(T) :: error, member is null")
        }
    }

    // ---- Other names the callers use for the signed-in member. ----

    @get:JvmName("memberValue")
    val member: Member get() = getMember()

    /**
     * Without JvmName this getter would compile to getCurrentMember() and clash with the function
     * below; the other renamed getters avoid the same clash.
     */
    @get:JvmName("currentMemberValue")
    val currentMember: Member get() = getMember()

    fun getCurrentMember(): Member = getMember()

    @get:JvmName("currentUserValue")
    val currentUser: Member get() = getMember()

    fun getCurrentUser(): Member = getMember()

    @get:JvmName("userValue")
    val user: Member get() = getMember()

    fun getUser(): Member = getMember()

    @get:JvmName("userInfoValue")
    val userInfo: Member get() = getMember()

    fun getUserInfo(): Member = getMember()

    val profile: Member get() = getMember()

    fun getSelf(): Member = getMember()

    fun get(): Member = getMember()

    fun getLoginUserData(): Member = getMember()

    /** The signed-in member's id, as saveMemberInternal stores it. */
    val userId: String? get() = StorageManager.defaultStorage.getString("pre_local_user_id")

    fun saveMember(member: Member?) = saveMember2(member)

    /** Changes the saved member in place, as [updateMember] does. */
    fun saveMember(init: Member.() -> Unit) = updateMember { init() }

    /** Fetches the member from the server again; the callback gets the raw json. */
    fun addListener(callback: (String?) -> Unit) = requestRealName(callback)

    /**
     * Fetches and saves the server copy; observers still hear of a successful save.
     */
    fun refresh() = requestRealName(null)

    /** Fetches and saves the member from the server, then calls back on the main thread. */
    fun fetchMemberState(callback: () -> Unit) = requestRealName { callback() }

    private val memberObservers = java.util.concurrent.CopyOnWriteArrayList<(Member?) -> Unit>()

    /** Calls [observer] with the current member now and again on the main thread after each save. */
    fun observeMember(observer: (Member?) -> Unit) {
        memberObservers.add(observer)
        // This first call runs on the caller's thread, unlike later notifications.
        observer(getMember())
    }

    private fun notifyMemberObservers() {
        // Snapshots the cache before posting, so each save delivers the member as it stood at that
        // save.
        val member = cachedMember
        Threads.runOnMainDelayed {
            memberObservers.forEach { it(member) }
        }
    }
}
