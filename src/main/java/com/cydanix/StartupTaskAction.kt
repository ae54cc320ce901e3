/*
 * No-argument action that asks FriendStateRepository to fetch the friend state.
 */
package com.cydanix

import app.game.seat.FriendStateRepository

object StartupTaskAction : Function0<Unit> {
    override fun invoke() {
        FriendStateRepository.fetchFriendState()
    }
}
