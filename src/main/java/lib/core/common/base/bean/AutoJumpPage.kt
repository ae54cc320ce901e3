package lib.core.common.base.bean

/**
 * The page MainFragment opens on top of the home tabs when the launch intent's IntentData names
 * one (with the target's id): a live room, a conversation or a member's profile.
 */
enum class AutoJumpPage {
    LIVE_VIDEO,
    MSG_CONVERSATION,
    MEMBER_DETAIL
}
