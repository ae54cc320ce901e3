/*
 * Pairs each payment channel constant with the lowercase string held in key.
 */
package app.pay2

enum class PayChannel(val key: String) {
    ALI("alipay"), WX("weixin"), ALISDK("alisdk"), WXSDK("wxsdk")
}
