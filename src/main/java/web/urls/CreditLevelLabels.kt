package web.urls

import ids.CreditLevels

object CreditLevelLabels {
    @get:JvmName("levelNamesValue")
    val levelNames: Map<Int, String> = mapOf(
        1 to "信誉分健康",
        2 to "信誉分异常",
        3 to "信誉分严重异常"
    )

    /**
     * Uses the same keys 1 to 3 as levelNames, so one key gives both the label and the level.
     */
    @get:JvmName("levelValuesValue")
    val levelValues: Map<Int, Int> = mapOf(
        1 to CreditLevels.HEALTHY,
        2 to CreditLevels.ABNORMAL,
        3 to CreditLevels.SEVERE
    )

    fun getLevelNames(): Map<Int, String> = levelNames

    fun getLevelValues(): Map<Int, Int> = levelValues
}
