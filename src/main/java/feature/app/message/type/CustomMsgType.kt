package feature.app.message.type

/**
 * The kind of a custom IM message, carried in the message beans' msgType field. The first commit
 * names no kind, so none is listed yet.
 */
enum class CustomMsgType
