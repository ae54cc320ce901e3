/*
 * Loads a game from a timed text event, passing the event time as a decimal millisecond string and
 * the event text as the second argument, or the room id when the text is null.
 */
package com.cydanix.dranolor.dranolor_api

import app.event2.TimedTextEvent
import app.enter.EnterSource
import app.enter.PublicLiveGameLoadHelper
import kotlinx.coroutines.CoroutineScope

class OnGameEventCoroutine(
    private val event: TimedTextEvent,
    private val fragment: PublicLiveFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val txt = event.timeMillis.toString()
        var str = event.text
        if (str == null) {
            // This is empty when both the text and the room info are null.
            str = fragment.roomInfo?.id ?: ""
        }
        PublicLiveGameLoadHelper.loadGame(txt, str, fragment, fragment.mBinding?.frameLayout7, fragment.mCurrentMember, EnterSource.FROM_IM)
    }
}
