/*
 * Wraps the family PK endpoints of FamilyPkApi in callback-style calls. Each method gets the
 * service from RetrofitProvider on every call, builds one request and hands it to HttpLauncher.
 * The outcome comes back through cb as a success flag plus response data. The class keeps no
 * state, so the methods need no call order. onFailure and onError both report (false, null), so
 * callers cannot tell the two apart.
 */
package app.room.api

import app.api.pk.FamilyPkApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean

class RoomApiImpl : RoomInviteApi {

    override fun respondToInvite(
        room_id: String,
        invite_id: String,
        ope: Int?,
        cb: (success: Boolean, data: Any?) -> Unit
    ) {
        // Arguments are passed to the request unchanged, and no validation happens on this side.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).pkEndResponse(room_id, invite_id, ope)
        // cb runs from whichever HttpLauncher handler fires. On success the response body goes
        // through without any check.
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun getInviteState(
        room_id: String,
        cb: (success: Boolean, data: Any?) -> Unit
    ) {
        // Only room_id is sent, and it goes to pkEndRequest.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).pkEndRequest(room_id)
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun getFamilyList(
        room_id: String,
        cb: (success: Boolean, data: FamilyListWrapper?) -> Unit
    ) {
        // The callback's data type is FamilyListWrapper, so a success hands back the typed list
        // response rather than Any.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).pkLivingList(room_id)
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun startPk(
        room_id: String,
        target_room_id: String,
        time_duration: Int?,
        cb: (success: Boolean, data: Any?) -> Unit
    ) {
        // time_duration stays nullable all the way to pkStart, so what null means is left to the
        // FamilyPkApi declaration.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).pkStart(room_id, target_room_id, time_duration)
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun getPkContribution(
        room_id: String,
        cb: (success: Boolean, data: PKContributionBean?) -> Unit
    ) {
        // This calls joinAuxiliary, and its result is delivered typed as PKContributionBean.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).joinAuxiliary(room_id)
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun replyInvite(
        invite_id: String,
        ope: Int?,
        cb: (success: Boolean, data: Any?) -> Unit
    ) {
        // This needs no room id; the call to pkInviteOpe carries only the invite and the operation
        // code.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).pkInviteOpe(invite_id, ope)
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    override fun updateRoomInvite(
        room_id: String,
        ope: Int?,
        cb: (success: Boolean, data: Any?) -> Unit
    ) {
        // room_id and ope are passed straight to acceptOuterAudio.
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).acceptOuterAudio(room_id, ope)
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }

    /**
     * This is not declared as an override, so code that holds only a RoomInviteApi reference
     * cannot reach it.
     */
    fun sendPkInvite(
        invite_id: String?,
        invitee_id: String?,
        room_id: String?,
        cb: (success: Boolean, data: Any?) -> Unit
    ) {
        // Unlike the other methods, this one accepts nulls and turns each into an empty string
        // with orEmpty before building the sudScoresReport request. For example, room_id = null
        // goes out as "".
        val request = RetrofitProvider.instance.getInstanceForClass(FamilyPkApi::class.java).sudScoresReport(invite_id.orEmpty(), invitee_id.orEmpty(), room_id.orEmpty())
        HttpLauncher.enqueue(request) {
            onSuccess { _, data -> cb(true, data) }
            onFailure { _, _ -> cb(false, null) }
            onError { _, _ -> cb(false, null) }
        }
    }
}
