/*
 * Launch modes a NavigationRequest can pick for page navigation.
 */
package app.dranolor.dialog

enum class LaunchMode {
    STANDARD,
    SINGLE_INSTANCE
}
