package app.config5

/**
 * desc 会员常量
 */
data class MemberConstant(

    /**
     * 会员注销H5
     */
    var memberDeleteH5: String = "",
)
