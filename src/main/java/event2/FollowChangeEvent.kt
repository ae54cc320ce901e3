package event2

/**
 * 关注状态变更事件
 *
 * @param targetId 目标 ID
 */
data class FollowChangeEvent(
    val targetId: String?,
    val type: String?
)
