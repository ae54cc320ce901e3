/*
 * Maps an expression type and result number to a drawable resource ID, and a type to an SVGA
 * animation file name. Types 1, 2 and 4 each have their own result table, while type 3 uses one
 * fixed drawable and has no table.
 */
package app.dranolor.mic

import com.cydanix.dranolor.dranolor_api.R

/**
 * 表情資源對應表，將表情類型與表情結果對應到實際資源。
 */
object ExpressionResources {
    /**
     * Results 1 to 8 for type 1.
     */
    private val primaryMap = mapOf(
        1 to R.drawable.expression_type1_result1,
        2 to R.drawable.expression_type1_result2,
        3 to R.drawable.expression_type1_result3,
        4 to R.drawable.expression_type1_result4,
        5 to R.drawable.expression_type1_result5,
        6 to R.drawable.expression_type1_result6,
        7 to R.drawable.expression_type1_result7,
        8 to R.drawable.expression_type1_result8,
    )

    /**
     * Results 1 to 6 for type 2.
     */
    private val secondaryMap = mapOf(
        1 to R.drawable.expression_type2_result1,
        2 to R.drawable.expression_type2_result2,
        3 to R.drawable.expression_type2_result3,
        4 to R.drawable.expression_type2_result4,
        5 to R.drawable.expression_type2_result5,
        6 to R.drawable.expression_type2_result6,
    )

    /**
     * Results 1 and 2 for type 4.
     */
    private val tertiaryMap = mapOf(
        1 to R.drawable.expression_type4_result1,
        2 to R.drawable.expression_type4_result2,
    )

    /**
     * Types 1, 2 and 4 fall back to their result-1 resource for an unlisted result, e.g.
     * mapValue(1, 9) gives expression_type1_result1. Type 3 ignores result, and any other type gives
     * 0.
     */
    fun mapValue(type: Int, result: Int): Int {
        return when (type) {
            1 -> primaryMap[result] ?: R.drawable.expression_type1_result1
            2 -> secondaryMap[result] ?: R.drawable.expression_type2_result1
            3 -> R.drawable.expression_type3_result
            4 -> tertiaryMap[result] ?: R.drawable.expression_type4_result1
            else -> 0
        }
    }

    /**
     * Gives an SVGA asset name for types 1 to 4 and an empty name for any other type, so an
     * unknown type yields no file instead of an error.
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
