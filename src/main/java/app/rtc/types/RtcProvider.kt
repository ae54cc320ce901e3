/*
 * RTC vendors, each tagged with a string code: AGORA is "1", ZEGO is "3".
 */
package app.rtc.types

enum class RtcProvider(val value: String) {
    AGORA("1"),
    ZEGO("3");
}
