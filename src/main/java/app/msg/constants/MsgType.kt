/*
 * Message types that each pair a numeric code with a Chinese description. Entries are declared in
 * ascending code order, and no entry uses 259 or 266 to 271.
 */
package app.msg.constants

enum class MsgType(val value: Int, val description: String) {
    Push_Msg(257, "私聊消息"),
    SYS_ABNORMAL_DETECTION(258, "违规图片"),
    CHAT_INPUT_STATE(260, "输入状态"),

    MomentLike(261, "动态点赞"),
    MomentComment(262, "动态评论"),
    MomentCommentReply(263, "评论回复"),
    MomentCommentLike(264, "评论点赞"),

    PullMsgControl(265, "消息同步"),
    DOUBLE_CHAT_TO_MIC(272, "私聊转连麦"),
    FAMILY_OUT_OF_ROOM_REALTIME_MSG(273, "家族消息"),
    CHAT_MSG_TO_BOSS(274, "恋爱通告"),
    POP_TOP_BOSS(275, "老板铃"),
    CASH_REQUEST_SMALL_AMOUNT(276, "提现提示"),
    POP_TOP_PARTY_HALL(277, "派对大厅弹窗"),
    POP_CENTER_FAMILY_SQUARE(278, "家族广场邀请弹窗")
}
