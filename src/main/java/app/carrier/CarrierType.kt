/*
 * Maps the three carrier codes to the brand line, terms title and terms URL shown for their
 * authentication service, and fromVendor turns a raw vendor string into the matching constant.
 */
package app.carrier

/**
 * 三大运营商
 */
enum class CarrierType(val brandName: String, val termName: String, val url: String) {
    /**
     * 中国移动
     */
    CM(
        brandName = "中国移动提供认证服务",
        termName = "中国移动认证服务条款",
        url = "https://wap.cmpassport.com/resources/html/contract.html"
    ),

    /**
     * 中国联通
     */
    CU(
        brandName = "中国联通提供认证服务",
        termName = "中国联通认证服务协议",
        url = "https://msv6.wosms.cn/html/oauth/protocol2.html"
    ),

    /**
     * 中国电信
     */
    CT(
        brandName = "天翼账号提供认证服务",
        termName = "天翼账号服务与隐私协议",
        url = "https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey="
    );

    companion object {
        /**
         * 通过运营商标识转换为运营商类型
         */
        fun fromVendor(vendor: String?): CarrierType? {
            // Matching is exact and case-sensitive, so "cm", a padded string or null all fall to
            // else and give null, which callers must handle.
            return when (vendor) {
                "CM" -> CM
                "CU" -> CU
                "CT" -> CT
                else -> null
            }
        }
    }
}
