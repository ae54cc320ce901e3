/*
 * Emits a FriendListState on the view model's invite flow carrying the body's uids joined by
 * commas.
 */
package com.cydanix.dranolor.dranolor_api

import app.model.live.FriendListState
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody

suspend internal fun inviteFriendCoroutine(viewModel: PublicLiveViewModel, body: DranoLorInviteFriendBody?) {
    val flow = PublicLiveViewModel.inviteFlow(viewModel)
    val uids = body?.uids
    // Uids [3, 7] give "3,7"; a null body or uid list sends null.
    val uidString = if (body != null && uids != null) {
        uids.joinToString(",")
    } else {
        null
    }
    flow.emit(FriendListState(uidString, null))
}
