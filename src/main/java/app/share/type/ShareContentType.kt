package app.share.type

import oo0oOOo.o000O00O_2

/**
 * 分享文件类型
 */
enum class ShareContentType(val value: String) {

    /** 文字 */
    @o000O00O_2("text")
    TEXT("text"),

    /** 图片 */
    @o000O00O_2("img")
    IMG("img"),

    /** 链接 */
    @o000O00O_2("webpage")
    WEBPAGE("webpage"),

    /** 小程序 */
    @o000O00O_2("miniProgram")
    MINI_PROGRAM("miniProgram"),
}
