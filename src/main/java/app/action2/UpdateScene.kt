/*
 * Enumerates two update scenes, each paired with a lowercase string value.
 */
package app.action2

enum class UpdateScene(val scene: String) {
    AUTO("auto"),
    MANUAL("manual");
}
