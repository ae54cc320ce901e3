package app.event.bus

/**
 * The give-up-chat dialog's outcome: [type] is its request result (1 confirm, 2 cancel, 3 success,
 * 4 fail), [chatId] the conversation, [fromClazz] the page that opened the dialog, and
 * [endTimestamp] when the chat ends (on success). Readers name some fields differently: source and tag are
 * fromClazz, data is chatId, conversationId is chatId and action is type.
 */
class GiveUpChatEvent @JvmOverloads constructor(
    val type: Int,
    val chatId: String?,
    val fromClazz: String?,
    val endTimestamp: String = "0"
) : BaseEvent() {
    val source: String? get() = fromClazz
    val conversationId: String? get() = chatId
    val chatEndTime: String get() = endTimestamp
    val action: Int get() = type
    val tag: String? get() = fromClazz
    val data: String? get() = chatId
}
