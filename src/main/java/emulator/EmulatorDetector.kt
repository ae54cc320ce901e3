package emulator

import android.os.Build

/**
 * Tells from the build properties whether the app runs in a PC emulator, and which one.
 * Types: 0 none, 1 an emulator that names no known maker, 2 MuMu, 3 NoxPlayer, 4 LDPlayer (雷电),
 * 5 BlueStacks, 6 the Android SDK emulator.
 */
object EmulatorDetector {

    private class Kind(val type: Int, val name: String, val markers: List<String>)

    private val kinds = listOf(
        Kind(4, "雷电模拟器", listOf("ldplayer", "leidian", "ldmnq")),
        Kind(2, "MuMu模拟器", listOf("mumu", "netease")),
        Kind(3, "夜神模拟器", listOf("nox")),
        Kind(5, "BlueStacks", listOf("bluestacks", "bst")),
        Kind(6, "Android Emulator", listOf("generic", "goldfish", "ranchu", "sdk_gphone", "emulator", "android sdk built for"))
    )

    private fun buildText(): String = listOf(
        Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER, Build.BRAND,
        Build.DEVICE, Build.PRODUCT, Build.HARDWARE, Build.BOARD
    ).joinToString(" ") { (it ?: "").lowercase() }

    private fun detectKind(): Kind? {
        val text = buildText()
        return kinds.firstOrNull { kind -> kind.markers.any { text.contains(it) } }
    }

    @JvmStatic
    fun isEmulator(): Boolean = detectKind() != null

    @JvmStatic
    fun emulatorType(): Int = detectKind()?.type ?: 0

    @JvmStatic
    fun emulatorName(): String = detectKind()?.name ?: ""
}
