/*
 * Holds a push's message id and task id, both defaulting to empty strings.
 */
package app.push

data class PushInfo(
    val messageId: String = "",
    val taskId: String = "",
) {
    override fun toString() = "PushInfo(messageId = $messageId, taskId = $taskId)"
}
