package app.share.type

import com.google.gson.annotations.SerializedName
/**
 * 分享文件类型
 */
enum class ShareContentType(val value: String) {

    /** 文字 */
    @SerializedName("text")
    TEXT("text"),

    /** 图片 */
    @SerializedName("img")
    IMG("img"),

    /** 链接 */
    @SerializedName("webpage")
    WEBPAGE("webpage"),

    /** 小程序 */
    @SerializedName("miniProgram")
    MINI_PROGRAM("miniProgram"),
}
