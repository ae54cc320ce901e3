/*
 * Fingerprint providers; ALL matches every vendor rather than one.
 */
package app.device.vendor

enum class Vendor(val type: String) {
    ALI("ali"),

    IXVATEC("ixvatec"),

    ALL("all"),
}
