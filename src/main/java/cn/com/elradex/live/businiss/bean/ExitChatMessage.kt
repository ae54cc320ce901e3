package cn.com.elradex.live.businiss.bean

/** The chat-room notice that a member left the video room's chat, with its text. */
class ExitChatMessage(var content: String?)
