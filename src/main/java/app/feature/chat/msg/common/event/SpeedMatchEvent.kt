package app.feature.chat.msg.common.event

/** A speed match's result pushed to the matching screen: the conversation it opened. */
class SpeedMatchEvent(val conversationId: String?) {
    fun handle(): String? = conversationId
}
