package app.config5

/**
 * desc 隐私常量
 */
data class PrivacyConstant(

    /**
     * 协议文案
     */
    var serviceAgreement: String = "",
    var privacyAgreement: String = "",
    var teenAgreement: String = "",

    /**
     * 权限/sdk描述
     */
    var sdkDescription: String = "",
    var permissionDescription: String = "",

    /**
     * 许可证信息
     */
    var licenseAgreement: String = "",
)
