package app.aifriend.module.chat.event

/** Posted when the conversation of a scene could not be created. */
class SceneConversationFailedEvent(val sceneId: String?)
