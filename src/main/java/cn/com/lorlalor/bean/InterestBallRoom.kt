/*
 * Models a live room and keeps two ordered lookups keyed by member id, one for members on mic and
 * one for the rest, built from the raw list fields. parseMicMembers and parseUnmicMembers must run
 * after those lists are filled, because the index, list, membership and lookup queries read only
 * the maps. The member field, which isLeader treats as the leader, is kept at the front of the mic
 * order. The own id is read from the session once at construction, and isSelfLeader compares
 * against that snapshot.
 */
package cn.com.lorlalor.bean

import cn.com.elradex.member.bean.RtcServerBean
import app.util.StringUtils
import com.daltavia.core.common.bean.BaseBean
import app.session.AuthSession as AppSession
open class InterestBallRoom : BaseBean() {
    var room_id: String? = null
    var live_id: String? = null
    var name: String? = null
    var chat_room_id: String? = null
    /**
     * Reading a negative value resets the stored value to 0, so callers only ever see 0 or more.
     */
    var request_mic_count: Int = 0
        get() {
            if (field < 0) {
                field = 0
            }
            return field
        }

    var member: LiveMember? = null
    var mic_list_members: ArrayList<LiveMember>? = null
    var unmic_list_members: ArrayList<LiveMember>? = null

    var background_url: String? = null

    var rtc_server: RtcServerBean? = null

    var status: Int = 0

    var mSelfId: String? = null    //保存自己的id值

    //在麦上的用户列表（有序）
    var micMembersMap: LinkedHashMap<String, LiveMember> = LinkedHashMap()

    //未在麦上的用户列表
    var unmicMembersMap: LinkedHashMap<String, LiveMember> = LinkedHashMap()

    companion object {

        const val LIVING_STATUS = 1
        const val CLOSED_STATUS = 0
    }

    init {
        // Read once here, so a session change after construction is not seen by isSelfLeader.
        mSelfId = AppSession.getInstance().getMember()?.id
    }

    //解析房间麦上的用户数据
    fun parseMicMembers() {
        micMembersMap.clear()
        // With no mic list, the list becomes just the room member. With no member either, the
        // method returns right after clearing, leaving the map empty.
        if (mic_list_members.isNullOrEmpty()) {
            mic_list_members = arrayListOf(member ?: return)
        }
        // Entries without an id are skipped. A repeated id keeps its first position but holds the
        // later object.
        mic_list_members?.forEach { mic_list_member ->
            mic_list_member.id?.let {
                micMembersMap[it] = mic_list_member
            }
        }
        // If the room member is not yet on mic, a new map is built with it first and the old
        // entries after, since LinkedHashMap only appends. For example, mic ids [b, c] with member
        // a give [a, b, c].
        member?.let {
            if (it.id != null && !isInMic(it.id)) {
                mic_list_members?.add(0, it)

                val map = LinkedHashMap<String, LiveMember>()
                map[it.id!!] = it
                map.putAll(micMembersMap)
                micMembersMap = map
            }
        }
    }

    //解析房间未在麦上的用户数据
    fun parseUnmicMembers() {
        unmicMembersMap.clear()
        if (unmic_list_members.isNullOrEmpty()) {
            return
        }
        unmic_list_members?.forEach { unmic_list_member ->
            unmic_list_member.id?.let {
                unmicMembersMap[it] = unmic_list_member
            }
        }
    }

    //获取用户在麦上列表中的位置
    fun getMicMemberIndex(leaderId: String?): Int {
        val keys = micMembersMap.keys
        if (StringUtils.isEmpty(leaderId) || keys.isEmpty()) return -1

        // Gives the position in insertion order, so the front-inserted room member is 0. A blank
        // or unknown id gives -1.
        keys.forEachIndexed { _, roomMemberId ->
            if (leaderId == roomMemberId)
                return keys.indexOf(leaderId)
        }
        return -1
    }

    //在麦上的用户列表
    fun getMicMembersList(): ArrayList<LiveMember> {
        // Returns a new list each call, so changing it leaves the map untouched.
        val arrayList = arrayListOf<LiveMember>()
        arrayList.addAll(micMembersMap.values)
        return arrayList
    }

    //获取用户在未在麦上列表中的位置
    fun getUnmicMemberIndex(leaderId: String?): Int {
        val keys = unmicMembersMap.keys
        if (StringUtils.isEmpty(leaderId) || keys.isEmpty()) return -1

        keys.forEachIndexed { _, roomMemberId ->
            if (leaderId == roomMemberId)
                return keys.indexOf(leaderId)
        }
        return -1
    }

    //未在麦上的用户列表
    fun getUnmicMembersList(): ArrayList<LiveMember> {
        val arrayList = arrayListOf<LiveMember>()
        arrayList.addAll(unmicMembersMap.values)
        return arrayList
    }

    //用户是否在麦上
    fun isInMic(userId: String?): Boolean {
        return !StringUtils.isEmpty(userId) && micMembersMap.containsKey(userId)
    }

    //用户是否是队长
    fun isLeader(userId: String?): Boolean {
        return !StringUtils.isEmpty(userId) && userId == member?.id
    }

    //自己是否是队长
    fun isSelfLeader(): Boolean {
        return mSelfId != null && member?.id == mSelfId
    }

    //频道是否直播中
    fun isLiving(): Boolean {
        return status == LIVING_STATUS
    }

    //获取用户数据
    fun getMemberById(userId: String?): LiveMember? {
        return if (StringUtils.isEmpty(userId)) {
            null
        } else {
            // The mic map is checked first, so an id present in both maps returns the mic entry.
            micMembersMap[userId] ?: unmicMembersMap[userId]
        }
    }
}
