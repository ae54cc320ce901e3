package member.util

/**
 * Colour helpers for fading views in and out.
 */
object ArgbEvaluator {
    /**
     * The colour with its alpha channel set to fraction (0 transparent, 1 opaque); the fraction is
     * clamped to that range.
     */
    @JvmStatic
    fun colorWithAlpha(color: Int, fraction: Float): Int {
        val alpha = (fraction.coerceIn(0f, 1f) * 255).toInt()
        return (alpha shl 24) or (color and 0x00FFFFFF)
    }
}
