package feature.call.live.api.contract

/** The call screen's own requests during a 1:1 call. */
interface LiveCallApi {
    /** Asks the peer [targetId] for a like (a liked call is free to go on). */
    fun sendLike(targetId: String, callType: Int, liveId: String?)
}
