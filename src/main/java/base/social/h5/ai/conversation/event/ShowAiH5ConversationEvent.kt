package base.social.h5.ai.conversation.event

/** Asks the AI H5 page to open the conversation of a scene (isSceneChat: the scene chat screen). */
class ShowAiH5ConversationEvent(val scene: String?, val isSceneChat: Boolean = false)
