package base.aifriend.feature.module.event

/** The AI chat task is done; data goes back to the H5 page as it is. */
class ChatTaskFinishedEvent(val data: String?)
