package app.dranolor.mic

import com.cydanix.dranolor.dranolor_api.ResourceIds

/**
 * 表情資源對應表，將表情類型與表情結果對應到實際資源。
 */
object ExpressionResources {
    private val primaryMap = mapOf(
        1 to ResourceIds.expressionType1Result1,
        2 to ResourceIds.expressionType1Result2,
        3 to ResourceIds.expressionType1Result3,
        4 to ResourceIds.expressionType1Result4,
        5 to ResourceIds.expressionType1Result5,
        6 to ResourceIds.expressionType1Result6,
        7 to ResourceIds.expressionType1Result7,
        8 to ResourceIds.expressionType1Result8,
    )

    private val secondaryMap = mapOf(
        1 to ResourceIds.expressionType2Result1,
        2 to ResourceIds.expressionType2Result2,
        3 to ResourceIds.expressionType2Result3,
        4 to ResourceIds.expressionType2Result4,
        5 to ResourceIds.expressionType2Result5,
        6 to ResourceIds.expressionType2Result6,
    )

    /**
     * This map serves type 4; type 3 has a single resource.
     */
    private val tertiaryMap = mapOf(
        1 to ResourceIds.expressionType4Result1,
        2 to ResourceIds.expressionType4Result2,
    )

    /**
     * Types 1, 2 and 4 fall back to their result-1 resource for an unlisted result, e.g.
     * mapValue(1, 9) gives expressionType1Result1. Type 3 ignores result, and any other type gives
     * 0.
     */
    fun mapValue(type: Int, result: Int): Int {
        return when (type) {
            1 -> primaryMap[result] ?: ResourceIds.expressionType1Result1
            2 -> secondaryMap[result] ?: ResourceIds.expressionType2Result1
            3 -> ResourceIds.expressionType3Result
            4 -> tertiaryMap[result] ?: ResourceIds.expressionType4Result1
            else -> 0
        }
    }

    /**
     * An unlisted type gives an empty file name.
     */
    fun getExpressionSvga(type: Int): String {
        return when (type) {
            1 -> "random_expression_yhj.svga"
            2 -> "random_expression_tz.svga"
            3 -> "random_expression_bd.svga"
            4 -> "random_expression_zyb.svga"
            else -> ""
        }
    }
}
