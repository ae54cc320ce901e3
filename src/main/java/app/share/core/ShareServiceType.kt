/*
 * Lists the share channels; events record the constant's name.
 */
package app.share.core

enum class ShareServiceType(value: Int) {

    /** 微信 */
    WECHAT(0),
    /** QQ */
    QQ(1);
}
