package app.config5

/**
 * desc 会员设置常量
 */
data class MemberSetConstant(

    /**
     * 邀请有礼
     */
    var inviteFriendH5: String = "",

    /**
     * 赚金币
     */
    var getGoldH5: String = "",

    /**
     * 营销钱包
     */
    var walletH5: String = "",

    /**
     * 签到
     */
    var signInH5: String = "",

    /**
     * 帮助与客服
     */
    var helpH5: String = "",

    /**
     * 帮助与反馈
     */
    var helpFeedbackH5: String = "",

    /**
     * 红包活动
     */
    var redPacketH5: String = "",

    /**
     * 金币规则
     */
    var goldRule: String = "",

    /**
     * 安全引导
     */
    var safeGuide: String = "",

    /**
     * 防骗警示
     */
    var bannerAntiFraud: String = "",

    /**
     * 工会管理
     */
    var laborUnionManage: String = ""
)
