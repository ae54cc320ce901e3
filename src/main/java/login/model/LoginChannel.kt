/*
 * Login channels, each paired with its string value.
 */
package login.model

enum class LoginChannel(val value: String) {
    WECHAT("wechat"),
    JVERIFY("jguang"),
    CAPTCHA("captcha"),
    AUTO("");
}
