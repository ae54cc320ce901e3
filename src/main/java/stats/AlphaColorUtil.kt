package stats

/** Colour helpers for fading views. */
object AlphaColorUtil {
    /** The color with its alpha set to fraction (0..1, clamped) of full opacity. */
    @JvmStatic
    fun withAlpha(color: Int, fraction: Float): Int {
        val alpha = (fraction.coerceIn(0f, 1f) * 255).toInt()
        return (color and 0x00FFFFFF) or (alpha shl 24)
    }
}
