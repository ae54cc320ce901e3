/*
 * Extends the room model with call-state flags and incremental updates. parse copies a fetched
 * room into this one, and the two parse...Info methods replace or merge member lists into the
 * maps. notifyMemberMicWithStatusChanged moves one member between the mic and off-mic maps on a
 * status event and reports whether the maps changed. getLiveMemberUids and the inherited queries
 * then read the resulting maps.
 */
package cn.com.lorlalor.bean

import app.util.StringUtils
import base.lib.utils.common.convert.IdConverter
import app.log6.LogUtil
class InterestBallRoomDetail : InterestBallRoom() {
    private val TAG = InterestBallRoomDetail::class.java.simpleName
    var mJoinedAgoraChannel: Boolean = false
    /**
     * Cleared whenever a mic status event arrives for the own id.
     */
    var isApplyingMic: Boolean = false

    private var memberCount = 0
    fun getMemberCount(): Int {
        // Derived from the two map sizes rather than the stored field. For example, 3 on mic and 5
        // off gives 8.
        return micMembersMap.size + unmicMembersMap.size
    }

    fun setMemberCount(memberCount: Int) {
        this.memberCount = memberCount
    }

    //获取麦上用户ID的整型列表
    fun getLiveMemberUids(): IntArray {
        // Converts the mic map ids, in mic order, with the MEMBER id type. An empty map gives an
        // empty array.
        val uIds = intArrayOf()
        val memberIds = micMembersMap.keys
        if (memberIds.isEmpty()) {
            return uIds
        }
        val intArray = IntArray(memberIds.size)
        memberIds.forEachIndexed { i, id ->
            intArray[i] = IdConverter.toIntId(id, IdConverter.IdType.MEMBER)
        }
        return intArray
    }

    //解析兴趣星球房间详情的数据
    fun parse(room: InterestBallRoom?) {
        LogUtil.d(
            TAG,
            "parse :: currRoomId = $room_id\n" +
                    "room = $room"
        )
        // A room is only accepted when no room id is set yet or the ids match, so data for another
        // room is ignored. Only the mic map is rebuilt here, and the off-mic map keeps its entries
        // until parseUnmicMembers or parseUnmicMembersInfo runs.
        if (room != null && (StringUtils.isEmpty(room_id) || room_id == room.room_id)) {
            room_id = room.room_id
            live_id = room.live_id
            chat_room_id = room.chat_room_id
            status = room.status
            name = room.name
            background_url = room.background_url
            member = room.member
            mic_list_members = room.mic_list_members
            unmic_list_members = room.unmic_list_members
            rtc_server = room.rtc_server
            parseMicMembers()      //解析麦上用户数据
        }
    }

    //解析获取到的麦上用户数据
    fun parseMicMembersInfo(members: ArrayList<LiveMember>?, isReset: Boolean) {
        //重置麦上的用户数据
        if (isReset) {
            // With reset, the list field takes the new list and the map is rebuilt from it.
            // Without reset, members are added or replaced in the map only, and the list field is
            // left as it was.
            mic_list_members?.clear()
            mic_list_members = members
            micMembersMap.clear()
        }
        members?.forEach { member ->
            member.id?.let {
                micMembersMap[it] = member
            }
        }
        //房主成为麦上用户
        member?.let {
            // This is the same front insertion as parseMicMembers, keeping the room member at
            // index 0 after every mic update.
            if (it.id != null && !isInMic(it.id)) {
                mic_list_members?.add(0, it)

                val map = LinkedHashMap<String, LiveMember>()
                map[it.id!!] = it
                map.putAll(micMembersMap)
                micMembersMap = map
            }
        }
    }

    //解析获取到的未在麦上的用户数据
    fun parseUnmicMembersInfo(members: ArrayList<LiveMember>?, isReset: Boolean) {
        //重置未在麦上的用户数据
        if (isReset) {
            // Reset and merge behave as in parseMicMembersInfo, without any front insertion.
            unmic_list_members?.clear()
            unmic_list_members = members
            unmicMembersMap.clear()
        }
        members?.forEach { member ->
            member.id?.let {
                unmicMembersMap[it] = member
            }
        }
    }

    //处理观众上麦或者下麦事件
    fun notifyMemberMicWithStatusChanged(member: LiveMember?): Boolean {
        LogUtil.d(
                "LiveInterestBallManager",
                "notifyMemberMicWithStatusChanged :: " +
                        "can_speak = ${member?.can_speak}, " +
                        "is_in_mic = ${member?.is_in_mic}"
        )
        //容错处理
        if (StringUtils.isEmpty(member?.id))
            // A blank id returns false before any flag or map is touched.
            return false

        //处理自己变化通知
        if (member?.id == mSelfId) {
            isApplyingMic = false
        }

        //处理观众上麦通知变化
        member?.let {
            // A member new to mic is taken from the off-mic map when present, and that stored
            // object gets both flags set true; otherwise the event object itself is added. Either
            // way it goes to the end of the mic order.
            if (it.is_in_mic) {
                val micMember = micMembersMap[it.id]
                LogUtil.d(
                        "LiveInterestBallManager",
                        "notifyMemberMicWithStatusChanged :: " +
                                "micMember can_speak = ${micMember?.can_speak}"
                )
                if (micMember == null) {
                    val remove = unmicMembersMap.remove(it.id)
                    if (remove != null) {
                        remove.is_in_mic = true
                        remove.can_speak = true
                        micMembersMap[remove.id!!] = remove
                    } else {
                        micMembersMap[it.id!!] = it
                    }
                    return true
                }
                //处理麦上用户的禁言/解禁操作
                if (micMember.can_speak != it.can_speak) {
                    // For a member already on mic, only a can_speak change counts. With no change
                    // it falls through to false.
                    micMember.can_speak = it.can_speak
                    return true
                }
            } else {
                //处理麦上用户下麦通知
                val remove = micMembersMap.remove(it.id)
                // The member leaves the mic map first, then joins the off-mic map only if absent
                // there and that map holds fewer than 500 entries. At 500 the member is dropped
                // from mic but not listed, and the call still returns true because the removal
                // succeeded.
                if (unmicMembersMap[it.id] == null && unmicMembersMap.size < 500) {
                    if (remove == null) {
                        unmicMembersMap[it.id!!] = it
                    } else {
                        remove.is_in_mic = false
                        remove.can_speak = false
                        unmicMembersMap[remove.id!!] = remove
                    }
                    return true
                }
                if (remove != null) return true
            }
        }
        // false means neither member map changed, although isApplyingMic may have been cleared
        // above.
        return false
    }
}
