/*
 * Maps a random-expression game type and result value to a drawable resource, and a game type to
 * an SVGA animation file name. Types 1, 2 and 4 look the value up in their own table, type 3 has a
 * single result image, and any other type gives 0 or an empty name.
 */
package app.route.live.chat.expression

import com.cydanix.dranolor.dranolor_api.R

//随机表情
object RandomExpressionRes {
    /**
     * Type 1 results use keys 1 to 8.
     */
    val yhjResMap = mapOf(
        1 to R.drawable.expression_type1_result1,
        2 to R.drawable.expression_type1_result2,
        3 to R.drawable.expression_type1_result3,
        4 to R.drawable.expression_type1_result4,
        5 to R.drawable.expression_type1_result5,
        6 to R.drawable.expression_type1_result6,
        7 to R.drawable.expression_type1_result7,
        8 to R.drawable.expression_type1_result8
    )
    /**
     * Type 2 results use keys 1 to 6.
     */
    val tzResMap = mapOf(
        1 to R.drawable.expression_type2_result1,
        2 to R.drawable.expression_type2_result2,
        3 to R.drawable.expression_type2_result3,
        4 to R.drawable.expression_type2_result4,
        5 to R.drawable.expression_type2_result5,
        6 to R.drawable.expression_type2_result6
    )

    /**
     * Type 4 results use keys 1 and 2.
     */
    val zybResMap = mapOf(
        1 to R.drawable.expression_type4_result1,
        2 to R.drawable.expression_type4_result2
    )

    /**
     * A value missing from the table falls back to that type's first result. For example,
     * getResId(2, 9) finds no key 9 in tzResMap and returns expression_type2_result1, while
     * getResId(5, 1) returns 0.
     */
    fun getResId(gameType: Int, value: Int): Int {
        return when (gameType) {
            1 -> {
                yhjResMap[value] ?: R.drawable.expression_type1_result1
            }

            2 -> {
                tzResMap[value] ?: R.drawable.expression_type2_result1
            }

            4 -> {
                zybResMap[value] ?: R.drawable.expression_type4_result1
            }

            3 -> {
                R.drawable.expression_type3_result
            }

            else -> {
                0
            }
        }
    }

    /**
     * Type 3 gets its own file here even though it has only one result image.
     */
    fun getSvgName(gameType: Int): String {
        return when (gameType) {
            1 -> {
                "random_expression_yhj.svga"
            }

            2 -> {
                "random_expression_tz.svga"
            }

            4 -> {
                "random_expression_zyb.svga"
            }

            3 -> {
                "random_expression_bd.svga"
            }

            else -> {
                ""
            }
        }
    }
}
