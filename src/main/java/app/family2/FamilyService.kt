/*
 * Declares the family operations: joining and answering applications, roles, ownership, removal,
 * reports, and info, rank, banner and room queries. No method returns a value. Each one reports
 * through a callback that takes a Boolean and an untyped Any? payload, so callers must cast the
 * payload to the type they expect. Most ids are nullable Strings, so the interface itself checks
 * no input.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

interface FamilyService {
    /**
     * reason defaults to null, so Kotlin callers can leave it out and pass only familyId, userId
     * and agree.
     */
    fun answerJoin(familyId: String?, userId: String?, agree: Boolean, reason: String? = null, callback: (Boolean, Any?) -> Unit): Unit

    fun applyToFamily(familyId: String?, remark: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun changeNickname(familyId: String?, nickname: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun dismissFamily(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun editFamilyInfo(body: FamilyEditBody?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchApplyList(callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyBanner(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    /**
     * The only lookup that takes the family id as a non-null Int rather than a nullable String.
     */
    fun fetchFamilyById(familyId: Int, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyDetail(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyEvents(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyGift(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyMembers(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyOverview(callback: (Boolean, Any?) -> Unit): Unit

    fun fetchFamilyRank(rankType: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchMemberCount(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun fetchMyFamilyStatus(callback: (Boolean, Any?) -> Unit): Unit

    /**
     * page is nullable, so callers may pass no page at all.
     */
    fun fetchRoomPage(roomId: String?, page: Int?, callback: (Boolean, Any?) -> Unit): Unit

    fun inviteMember(familyId: String?, userId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun loadMyFamily(callback: (Boolean, Any?) -> Unit): Unit

    fun quitFamily(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    /**
     * Unlike reportMember, this takes no familyId, so the member is named by userId alone.
     */
    fun removeMember(userId: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun reportMember(familyId: String?, userId: String?, callback: (Boolean, Any?) -> Unit): Unit

    /**
     * source is a non-null Int, while message and channel may be null.
     */
    fun sendJoinRequest(familyId: String?, message: String?, source: Int, channel: String?, callback: (Boolean, Any?) -> Unit): Unit

    fun setMemberRole(familyId: String?, userId: String?, role: Int, callback: (Boolean, Any?) -> Unit): Unit

    fun setMemberState(memberId: String?, state: Int, callback: (Boolean, Any?) -> Unit): Unit

    fun transferOwner(familyId: String?, userId: String?, callback: (Boolean, Any?) -> Unit): Unit

    /** Applies to join the family, the same request as fetchMemberCount. */
    fun applyJoinFamily(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    /**
     * The family's full info (room, members, applications), as fetchFamilyGift returns it.
     */
    fun queryFamilyInfo(familyId: String?, callback: (Boolean, Any?) -> Unit): Unit

    /**
     * item is non-null, unlike the nullable body that editFamilyInfo accepts.
     */
    fun updateFamilyItem(item: FamilyListItem, callback: (Boolean, Any?) -> Unit): Unit

}
