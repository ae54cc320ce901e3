/*
 * Push vendors, each carrying a short string identifier.
 */
package push.vendor

enum class PushVendor(val value: String) {

    GETUI("getui"),
    VIVO("vivo"),
    HUAWEI("hw");

}
