package app.base.common.live.ui.action

/** What a video room's member dialog asks the room to do with a member. */
enum class ActionType {
    BANNED,
    NOT_BANNED,
    INVITE_MIC,
    GIVE_GIFT
}
