/*
 * Holds the privacy, member, member-settings and payment settings in one mutable object, each
 * starting from a fresh default instance.
 */
package app.config5

/**
 * desc APP 常量配置
 */
data class AppConstantConfig(

    /**
     * 隐私相关常量
     */
    var privacyConstant: PrivacyConstant = PrivacyConstant(),

    /**
     * 会员相关常量
     */
    var memberConstant: MemberConstant = MemberConstant(),

    /**
     * 会员设置相关常量
     */
    var memberSetConstant: MemberSetConstant = MemberSetConstant(),

    /**
     * 支付相关常量
     */
    var payConstant: PayConstant = PayConstant(),
) {

    /**
     * Runs the block on the held privacyConstant in place and returns that same instance.
     */
    fun editPrivacyConstant(init: PrivacyConstant.() -> Unit): PrivacyConstant {
        return this.privacyConstant.apply(init)
    }
}
