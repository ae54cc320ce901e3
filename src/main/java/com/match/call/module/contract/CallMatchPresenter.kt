package com.match.call.module.contract

/** Asks the server to match a 1:1 call (callType 6 video, 7 audio; mode 2 keeps matching, 1 leaves). */
interface CallMatchPresenter {
    fun requestMatch(callType: Int, mode: Int, matchId: String?, pageType: Int?, timeout: Int = 0)
}
