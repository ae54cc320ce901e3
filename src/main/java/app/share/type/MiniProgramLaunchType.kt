package app.share.type

/**
 * 分享小程序跳转类型
 */
enum class MiniProgramLaunchType(val value: String) {

    /** 跳转到小程序 */
    APP_TO_MINI("appToMini")
}
