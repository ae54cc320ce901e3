/*
 * Sets up the room list callbacks. Success goes to FilteredRoomListCallback, which filters the
 * tabs and updates the fragment, and errors and thrown failures are ignored.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.common.request.ResponseCallbacks
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem

class RoomListRequestBuilder(
    private val callback: (List<RoomTabItem>) -> Unit,
    private val fragment: TogetherPlayFragment
) : Function1<ResponseCallbacks<PublicLiveRoomListBean>, Unit> {

    override fun invoke(responseCallbacks: ResponseCallbacks<PublicLiveRoomListBean>) {
        // A new success handler is built on each call and holds this builder's callback and
        // fragment.
        responseCallbacks.setOnSuccess(FilteredRoomListCallback(callback, fragment))
        responseCallbacks.setOnError(IgnoreApiResult)
        responseCallbacks.setOnFailure(IgnoreThrowable)
    }
}
