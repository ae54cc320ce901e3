package web.urls

import ids.CreditLevels

object CreditLevelLabels {
    @JvmField
    val LEVEL_NAMES: Map<Int, String> = mapOf(
        1 to "信誉分健康",
        2 to "信誉分异常",
        3 to "信誉分严重异常"
    )

    /**
     * Uses the same keys 1 to 3 as LEVEL_NAMES, so one key gives both the label and the level.
     */
    @JvmField
    val LEVEL_VALUES: Map<Int, Int> = mapOf(
        1 to CreditLevels.HEALTHY,
        2 to CreditLevels.ABNORMAL,
        3 to CreditLevels.SEVERE
    )
}
