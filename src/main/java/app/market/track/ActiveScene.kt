/*
 * Lists the activation scenes; each value is the string sent with the event.
 */
package app.market.track

enum class ActiveScene(val value: String) {
    UNKNOWN("unknown"),
    SPLASH("splash"),
    GUIDE("guide"),
    PHONE_LOGIN("phone_login"),
    JVERIFY_LOGIN("jverify_login"),
    WX_LOGIN("wechat_login"),
    AUTO_LOGIN("auto_login");

    companion object
}
