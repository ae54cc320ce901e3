package app.config5

/**
 * desc 支付常量
 */
data class PayConstant(

    /**
     * 消费明细
     */
    var consumeH5: String = "",

    /**
     * 收益说明
     */
    var poundageH5: String = "",

    /**
     * 电子协议签署
     */
    var signH5: String = "",

    /**
     * 帮助中心
     */
    var helpH5: String = "",

    /**
     * 支付协议
     */
    var payAgreementH5: String = "",
)
