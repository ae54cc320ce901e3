/*
 * Bridges the FamilyService contract to the SelvoFen Retrofit endpoints: every overriding or
 * public method makes exactly one endpoint call and wraps the caller's cb in a response handler.
 * Most methods use a named handler class that takes cb, while answerJoin and check build an inline
 * handler. The last six overrides hold no request code of their own; each forwards to another
 * method in this class, sometimes reusing the argument under a different role. No state is kept
 * between calls, so the methods can be called in any order.
 */
package app.family2

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.family.SelvoFen
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

/**
 * Each method builds its request from the SelvoFen Retrofit instance and hands it to
 * HttpLauncher.enqueue. Results reach the caller only through cb, never as a return value.
 * Nullable ids and bodies are passed on unchanged, with no check here.
 */
class SelvoFenImpl : FamilyService {

    /**
     * roomId and page go to getFriendList in that order; FamilyInviteListRequest is the only code
     * here that sees cb, so it decides what success and response mean for this call.
     */
    override fun fetchRoomPage(roomId: String?, page: Int?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getFriendList(roomId, page), false, FamilyInviteListRequest(cb))
    }

    /**
     * The level value is forwarded untouched to upgradeFamilyWithCost, so any range check on it
     * has to happen on the caller's side or on the server.
     */
    override fun setMemberState(familyId: String?, level: Int, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).upgradeFamilyWithCost(familyId, level), false, RequestCallbacksFourth(cb))
    }

    /**
     * Unlike the other family calls, this id is a non-null Int, so getHomeList never receives a
     * missing id from this method.
     */
    override fun fetchFamilyById(familyId: Int, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getHomeList(familyId), false, FamilyListRequest(cb))
    }

    override fun applyToFamily(familyId: String?, targetUserId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // The two ids reach swapLeagueFamily in the same order they arrive: familyId first, then
        // targetUserId.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).swapLeagueFamily(familyId, targetUserId), false, RequestCallbacksFifth(cb))
    }

    override fun answerJoin(familyId: String?, userId: String?, agree: Boolean, statement: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // The Boolean is turned into a numeric code before sending: agree = true sends 3, agree =
        // false sends 4, and statement passes through unchanged, including null.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).answerJoin(familyId, userId, if (agree) 3 else 4, statement), false) {
            // On success the raw response object is handed to cb as it came from HttpLauncher,
            // with no cast or unwrapping.
            onSuccess { _, response -> cb(true, response) }
            // Failure and error both report (false, null), so a caller of answerJoin cannot tell
            // the two cases apart or read any message from them.
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun loadMyFamily(cb: (success: Boolean, response: Any?) -> Unit) {
        // Takes no id at all; the request comes only from getCdTime with no arguments.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getCdTime(), false, QuitFamilyCdTimeRequest(cb))
    }

    /**
     * Not part of FamilyService; fetchFamilyRank reaches it, and its rankType arrives here as
     * familyId.
     */
    fun getFamilyUserInfo(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getFamilyUserInfo(familyId), false, DranoLorMemberRequestSetup(cb))
    }

    override fun removeMember(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // Uses applyJoinFamilyNew, while fetchMemberCount uses applyJoinFamily with a different
        // handler, so the two paths must be kept apart when changing either.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).applyJoinFamilyNew(familyId), false, FamilyApplyVariantRequestBuilder(cb))
    }

    override fun dismissFamily(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).upgradeFamilyWithRoom(familyId), false, GenericRequestConfigurer(cb))
    }

    override fun fetchApplyList(cb: (success: Boolean, response: Any?) -> Unit) {
        // No argument reaches getMentorState, so the result depends only on what the server holds
        // for the current session.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getMentorState(), false, MentorRequestConfigurer(cb))
    }

    override fun editFamilyInfo(body: FamilyEditBody?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).editFamily(body), false, ObjectRequestSetup(cb))
    }

    override fun sendJoinRequest(familyId: String?, userId: String?, type: Int, reason: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // type and reason are forwarded unchanged to changeRole in the order familyId, userId,
        // type, reason.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).changeRole(familyId, userId, type, reason), false, ObjectRequestBuilder(cb))
    }

    /**
     * Not an override; fetchFamilyDetail delegates here, so changing this request also changes
     * that interface method.
     */
    fun view(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getMemberFamilyInfo(familyId), false, DranoLorRoomRequest(cb))
    }

    override fun fetchMyFamilyStatus(cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getSketch(), false, FamilyCreateConditionRequest(cb))
    }

    override fun inviteMember(familyId: String?, userId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).inviteToFamily(familyId, userId), false, RequestCallbacksSecond(cb))
    }

    override fun transferOwner(familyId: String?, targetUserId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).quitFamily(familyId, targetUserId), false, RequestCallbacksThird(cb))
    }

    fun check(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // Same inline handler shape as answerJoin: only a success hands back a response, and both
        // failure paths give cb(false, null).
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).checkUpgrade(familyId), false) {
            onSuccess { _, response -> cb(true, response) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    /**
     * body is non-null here, unlike editFamilyInfo, and it goes straight to createFamily with
     * ApiResultRequestBuilder as the handler.
     */
    override fun updateFamilyItem(body: FamilyListItem, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).createFamily(body), false, ApiResultRequestBuilder(cb))
    }

    override fun fetchMemberCount(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).applyJoinFamily(familyId), false, FamilyApplyRequestBuilder(cb))
    }

    override fun changeNickname(familyId: String?, text: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).summonMembers(familyId, text), false, ObjectRequestSetupAlt(cb))
    }

    override fun fetchFamilyMembers(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // The request issued is the dismissFamily endpoint, and ObjectVariantRequestBuilder
        // handles its result.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).dismissFamily(familyId), false, ObjectVariantRequestBuilder(cb))
    }

    override fun fetchFamilyBanner(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getLeagueAdminList(familyId), false, MemberListRequest(cb))
    }

    override fun reportMember(familyId: String?, userId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        // Both ids go to inviteToGroup, and RequestCallbacksFirst handles the result.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).inviteToGroup(familyId, userId), false, RequestCallbacksFirst(cb))
    }

    override fun fetchFamilyGift(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getFamilyInfo(familyId), false, FamilyInfoRequest(cb))
    }

    fun getLeagueFamilyList(cb: (success: Boolean, response: Any?) -> Unit) {
        // Public but not an override; fetchFamilyOverview is the interface route into it.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getLeagueFamilyList(), false, LeagueFamilyListRequest(cb))
    }

    override fun setMemberRole(familyId: String?, userId: String?, operationType: Int, cb: (success: Boolean, response: Any?) -> Unit) {
        // operationType is sent as-is to leagueAdminOperate, and RawRequestSetup handles the
        // result.
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).leagueAdminOperate(familyId, userId, operationType), false, RawRequestSetup(cb))
    }

    override fun fetchFamilyEvents(familyId: String?, cb: (success: Boolean, response: Any?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.ApiHolder.getInstanceForClass(SelvoFen::class.java).getClassifyList(familyId), false, FamilyCategoryMemberListRequest(cb))
    }

    /**
     * Chain for fetchFamilyDetail: view, then getMemberFamilyInfo, with DranoLorRoomRequest
     * getting the callback.
     */
    override fun fetchFamilyDetail(familyId: String?, callback: (Boolean, Any?) -> Unit) = view(familyId, callback)

    override fun fetchFamilyOverview(callback: (Boolean, Any?) -> Unit) = getLeagueFamilyList(callback)

    /**
     * rankType is passed where a family id is expected, so fetchFamilyRank("x") sends "x" to
     * getFamilyUserInfo.
     */
    override fun fetchFamilyRank(rankType: String?, callback: (Boolean, Any?) -> Unit) = getFamilyUserInfo(rankType, callback)

    /**
     * Quitting without naming anyone to hand the family to.
     */
    override fun quitFamily(familyId: String?, callback: (Boolean, Any?) -> Unit) = transferOwner(familyId, null, callback)

    /**
     * applyJoinFamily runs through fetchMemberCount, ending at the applyJoinFamily endpoint with
     * FamilyApplyRequestBuilder.
     */
    override fun applyJoinFamily(familyId: String?, callback: (Boolean, Any?) -> Unit) = fetchMemberCount(familyId, callback)

    /**
     * queryFamilyInfo and fetchFamilyGift issue the same getFamilyInfo request with the same
     * FamilyInfoRequest handler.
     */
    override fun queryFamilyInfo(familyId: String?, callback: (Boolean, Any?) -> Unit) = fetchFamilyGift(familyId, callback)
}
