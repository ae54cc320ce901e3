package color

/**
 * Colour alpha helpers.
 */
object ColorAlphaUtil {

    /**
     * The colour with its alpha set to fraction (0..1; outside values are clamped), e.g. 0.5 gives
     * half transparency.
     */
    @JvmStatic
    fun applyAlpha(color: Int, fraction: Float): Int {
        val alpha = (fraction.coerceIn(0f, 1f) * 255).toInt()
        return (color and 0x00FFFFFF) or (alpha shl 24)
    }
}
