/*
 * Holds the container mode and the status bar and window display settings for launches.
 */
package ui.container

class LaunchOptions(
    val mode: Int,
    val immersive: Boolean,
    val statusColor: Int,
    val lightStatus: Boolean,
    val windowColor: Int
)
