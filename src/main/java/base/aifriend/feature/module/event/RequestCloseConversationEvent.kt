package base.aifriend.feature.module.event

/** Asks the AI H5 page to close the open conversation. */
class RequestCloseConversationEvent
