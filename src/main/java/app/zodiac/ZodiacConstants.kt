/*
 * Maps each of the twelve zodiac sign names to a fixed integer code.
 */
package app.zodiac

/**
 * @Description 星座相关常量
 */
object ZodiacConstants {
    private val ZODIAC_MAP = hashMapOf(
        "双鱼座" to 534,
        "白羊座" to 535,
        "金牛座" to 536,
        "双子座" to 537,
        "巨蟹座" to 538,
        "狮子座" to 539,
        "处女座" to 540,
        "天秤座" to 541,
        "天蝎座" to 542,
        "射手座" to 543,
        "摩羯座" to 544,
        "水瓶座" to 545
    )

    /**
     * Returns the same mutable map, so a caller's changes are seen by all callers.
     */
    fun getZodiacMap(): HashMap<String, Int> = ZODIAC_MAP
}
